/*
 * Looks up each view the activity needs in the given source, writes it into the activity's fields,
 * and undoes that on unbind. bind creates an InnerUnbinder, and its constructor does every lookup.
 * Each lookup is required, so a layout missing any of these ids fails at bind time. The process
 * button also gets a click listener that forwards to the activity's onClick. The unbinder keeps
 * that view so it can detach the listener later, and unbind may run at most once per binding.
 */
package com.cynerel.highwaysaathi.fasTag.billdesk;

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

public class BillDeskFastag$$ViewBinder<T extends com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.process because that field is nulled on unbind, yet the listener must
     * still be removed from this view.
     */
    private View processView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.textorderno = finder.findRequiredViewAsType(source, R.id.order_no, "field 'textorderno'", TextView.class);
      target.textcustomerid = finder.findRequiredViewAsType(source, R.id.customer_id, "field 'textcustomerid'", TextView.class);
      target.textmobilenumber = finder.findRequiredViewAsType(source, R.id.mobile_number, "field 'textmobilenumber'", TextView.class);
      target.textamount = finder.findRequiredViewAsType(source, R.id.amount, "field 'textamount'", TextView.class);
      target.textservicecharge = finder.findRequiredViewAsType(source, R.id.service_charge, "field 'textservicecharge'", TextView.class);
      target.texttotalamount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'texttotalamount'", TextView.class);
      target.vehicle_number = finder.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicle_number'", TextView.class);
      target.text_input_vehicle_number = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number, "field 'text_input_vehicle_number'", LinearLayout.class);
      // Looked up as a plain View first so the same reference can be cast into the field and also
      // given the click listener.
      view = finder.findRequiredView(source, R.id.input_process, "field 'process'");
      target.process = finder.castView(view, R.id.input_process, "field 'process'");
      processView = view;
      // The debouncing listener lets quick repeat taps reach onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of nulling the fields again.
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

      // The anonymous listener captures target, so detaching it stops the view from keeping the
      // activity reachable.
      processView.setOnClickListener(null);
      processView = null;

      this.target = null;
    }
  }
}
