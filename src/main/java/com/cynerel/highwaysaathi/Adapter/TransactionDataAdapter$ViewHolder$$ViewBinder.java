/*
 * Looks up each view of a transaction row by its resource ID and stores it into the matching field
 * of a TransactionDataAdapter.ViewHolder, and can later clear those fields again. bind creates an
 * InnerUnbinder, whose constructor does every lookup at once. The returned Unbinder's unbind may
 * be called only once, after which the holder no longer references any row view.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class TransactionDataAdapter$ViewHolder$$ViewBinder<T extends com.cynerel.highwaysaathi.Adapter.TransactionDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the holder it filled so unbind can null out the same fields; target becomes null after
   * unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.cynerel.highwaysaathi.Adapter.TransactionDataAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups throw an exception naming the field if the ID is absent or the view has
      // another type, so a row layout that drops one of these IDs breaks holder creation.
      target.tv_tollname = finder.findRequiredViewAsType(source, R.id.txt_input_toll_name, "field 'tv_tollname'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.txt_input_date, "field 'tv_time'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id.txt_input_status, "field 'tv_status'", TextView.class);
      target.tv_vallet = finder.findRequiredViewAsType(source, R.id.txt_input_order_id, "field 'tv_vallet'", TextView.class);
      target.tv_amount = finder.findRequiredViewAsType(source, R.id.txt_input_amount, "field 'tv_amount'", TextView.class);
      target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
      target.imageButton = finder.findRequiredViewAsType(source, R.id.mail_recpit, "field 'imageButton'", ImageView.class);
      target.download_recipt = finder.findRequiredViewAsType(source, R.id.download_recpit, "field 'download_recipt'", ImageView.class);
      target.print_receipt = finder.findRequiredViewAsType(source, R.id.print_receipt, "field 'print_receipt'", ImageView.class);
      // The card is the one optional view: if R.id.card is missing, cardView is left null, which
      // matches its @Nullable field in the holder.
      target.cardView = finder.findOptionalViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_tollname = null;
      target.tv_time = null;
      target.tv_status = null;
      target.tv_vallet = null;
      target.tv_amount = null;
      target.logo = null;
      target.imageButton = null;
      target.download_recipt = null;
      target.print_receipt = null;
      target.cardView = null;

      // Clearing the target last is what makes the check above fail on any later call.
      this.target = null;
    }
  }
}
