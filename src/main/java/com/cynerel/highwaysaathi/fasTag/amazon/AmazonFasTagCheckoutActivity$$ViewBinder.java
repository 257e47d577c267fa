/*
 * Wires the checkout screen's views into the activity's fields, sends clicks on its process button
 * to the activity's onClick, and undoes all of this on request. bind creates an InnerUnbinder, and
 * its constructor does every lookup through the Finder against the given source. The unbinder
 * keeps the activity and the button view so that unbind can null each bound field and detach the
 * listener.
 */
package com.cynerel.highwaysaathi.fasTag.amazon;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class AmazonFasTagCheckoutActivity$$ViewBinder<T extends AmazonFasTagCheckoutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {

    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AmazonFasTagCheckoutActivity> implements Unbinder {
    protected T target;

    private View viewInputProcess;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id or a view of the wrong class fails
      // during binding rather than when the field is first used.
      target.textorderno = finder.findRequiredViewAsType(source, R.id.order_no, "field 'textorderno'", TextView.class);
      target.textcustomerid = finder.findRequiredViewAsType(source, R.id.customer_id, "field 'textcustomerid'", TextView.class);
      target.textmobilenumber = finder.findRequiredViewAsType(source, R.id.mobile_number, "field 'textmobilenumber'", TextView.class);
      target.textamount = finder.findRequiredViewAsType(source, R.id.amount, "field 'textamount'", TextView.class);
      target.textservicecharge = finder.findRequiredViewAsType(source, R.id.service_charge, "field 'textservicecharge'", TextView.class);
      target.texttotalamount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'texttotalamount'", TextView.class);

      target.vehicle_number = finder.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicle_number'", TextView.class);
      target.text_input_vehicle_number = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number, "field 'text_input_vehicle_number'", LinearLayout.class);

      // The button is fetched as a plain View first so the same reference can be kept in
      // viewInputProcess for unbind, then cast for the activity's field.
      View view = finder.findRequiredView(source, R.id.input_process, "field 'process'");
      target.process = (Button) finder.castView(view, R.id.input_process, "field 'process'");
      viewInputProcess = view;
      // DebouncingOnClickListener filters rapid repeat taps, so a fast double tap reaches onClick
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textorderno = null;
      target.textcustomerid = null;
      target.textmobilenumber = null;
      target.textamount = null;
      target.textservicecharge = null;
      target.texttotalamount = null;
      target.vehicle_number = null;
      target.text_input_vehicle_number = null;
      target.process = null;
      target.toolbar = null;

      // Removing the listener drops the anonymous class's hold on target, so the button no longer
      // keeps the activity reachable.
      viewInputProcess.setOnClickListener(null);
      viewInputProcess = null;

      this.target = null;
    }
  }
}
