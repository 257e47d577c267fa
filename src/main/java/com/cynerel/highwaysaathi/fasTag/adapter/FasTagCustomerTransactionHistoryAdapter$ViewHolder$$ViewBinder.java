/*
 * Binds each view of a transaction-history row to its ViewHolder field by resource id, and clears
 * those fields again afterwards. bind hands all the work to InnerUnbinder: its constructor does
 * the lookups, and its unbind method sets the same seven fields back to null and drops its own
 * target. Each bind is therefore meant to be paired with a single unbind.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class FasTagCustomerTransactionHistoryAdapter$ViewHolder$$ViewBinder<T extends FasTagCustomerTransactionHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FasTagCustomerTransactionHistoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // input_date is the only optional lookup, so a row layout without txt_input_date leaves it
      // null rather than failing. The six lookups after it are required, and the quoted field name
      // is the label used when one of them is missing.
      target.input_date = finder.findOptionalViewAsType(source, R.id.txt_input_date, "field 'input_date'", TextView.class);
      target.cch_id = finder.findRequiredViewAsType(source, R.id.txt_cch_id, "field 'cch_id'", TextView.class);
      target.order_id = finder.findRequiredViewAsType(source, R.id.txt_input_order_id, "field 'order_id'", TextView.class);
      target.vehicle_no = finder.findRequiredViewAsType(source, R.id.txt_vehicle_no, "field 'vehicle_no'", TextView.class);
      target.amount = finder.findRequiredViewAsType(source, R.id.txt_input_amount, "field 'amount'", TextView.class);
      target.status = finder.findRequiredViewAsType(source, R.id.txt_input_status, "field 'status'", TextView.class);
      target.download_recpit = finder.findRequiredViewAsType(source, R.id.download_recpit, "field 'download_recpit'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the stored target is null, so a second call lands here and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.input_date = null;
      target.cch_id = null;
      target.order_id = null;
      target.vehicle_no = null;
      target.amount = null;
      target.status = null;
      target.download_recpit = null;

      this.target = null;
    }
  }
}
