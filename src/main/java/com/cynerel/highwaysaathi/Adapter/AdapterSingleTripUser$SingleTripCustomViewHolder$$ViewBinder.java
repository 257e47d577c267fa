/*
 * Attaches the four TextViews of a single-trip row to a SingleTripCustomViewHolder and later
 * detaches them. bind returns an InnerUnbinder whose constructor does the lookups and whose unbind
 * clears them, so unbind must follow bind and run only once.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class AdapterSingleTripUser$SingleTripCustomViewHolder$$ViewBinder<T extends AdapterSingleTripUser.SingleTripCustomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AdapterSingleTripUser.SingleTripCustomViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws when the id is missing or is not a TextView; the quoted field name goes
      // into that error message.
      target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
      target.dateTime = finder.findRequiredViewAsType(source, R.id.datetime, "field 'dateTime'", TextView.class);
      target.vehicle_no = finder.findRequiredViewAsType(source, R.id.vehicle_no, "field 'vehicle_no'", TextView.class);
      target.txt_input_order_id = finder.findRequiredViewAsType(source, R.id.txt_input_order_id, "field 'txt_input_order_id'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.amount = null;
      target.dateTime = null;
      target.vehicle_no = null;
      target.txt_input_order_id = null;

      this.target = null;
    }
  }
}
