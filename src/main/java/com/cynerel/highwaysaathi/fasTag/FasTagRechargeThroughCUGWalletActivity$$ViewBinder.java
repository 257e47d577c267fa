/*
 * Binds the recharge activity's views and click handlers, then releases them again. bind creates
 * an InnerUnbinder, whose constructor looks up each view by id in the source, casts it and stores
 * it in the activity's field. It also attaches debouncing click listeners to the add-vehicle and
 * recharge buttons, and both listeners forward to the activity's onClick. The unbinder keeps the
 * target and the two clickable views so that unbind can null the same fields, detach the listeners
 * and drop the target. unbind can run only once per binding.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class FasTagRechargeThroughCUGWalletActivity$$ViewBinder<T extends com.cynerel.highwaysaathi.fasTag.FasTagRechargeThroughCUGWalletActivity>
        implements ViewBinder<T> {
  /**
   * All the work happens in the InnerUnbinder constructor, so every bound field of target is set
   * by the time this returns. The returned Unbinder is the only handle that can undo the binding.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cynerel.highwaysaathi.fasTag.FasTagRechargeThroughCUGWalletActivity>
      implements Unbinder {
    /**
     * Set to null at the end of unbind; a null here is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the listener installed on this view.
     */
    private View viewBtnAddVehicle;

    private View viewBtnRecharge;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws when the id is absent from the source or the view cannot be
      // cast to the given type. A layout missing any of these ids therefore fails the whole bind
      // rather than leaving a field null. The quoted string names the field in that error message.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.txtCustomerId = finder.findRequiredViewAsType(source, R.id.text_input_customer_id, "field 'txtCustomerId'", TextView.class);
      target.txt_balance = finder.findRequiredViewAsType(source, R.id.text_input_cug_wallet_balance, "field 'txt_balance'", TextView.class);
      target.input_type_l2 = finder.findRequiredViewAsType(source, R.id.input_type_l2, "field 'input_type_l2'", LinearLayout.class);
      target.input_type_l3 = finder.findRequiredViewAsType(source, R.id.input_type_l3, "field 'input_type_l3'", LinearLayout.class);
      target.input_type_l4 = finder.findRequiredViewAsType(source, R.id.input_type_l4, "field 'input_type_l4'", LinearLayout.class);
      target.input_type_l5 = finder.findRequiredViewAsType(source, R.id.input_type_l5, "field 'input_type_l5'", LinearLayout.class);
      target.input_type_l6 = finder.findRequiredViewAsType(source, R.id.input_type_l6, "field 'input_type_l6'", LinearLayout.class);
      target.input_type_l7 = finder.findRequiredViewAsType(source, R.id.input_type_l7, "field 'input_type_l7'", LinearLayout.class);
      target.input_type_l8 = finder.findRequiredViewAsType(source, R.id.input_type_l8, "field 'input_type_l8'", LinearLayout.class);
      target.input_type_l9 = finder.findRequiredViewAsType(source, R.id.input_type_l9, "field 'input_type_l9'", LinearLayout.class);
      target.input_type_l10 = finder.findRequiredViewAsType(source, R.id.input_type_l10, "field 'input_type_l10'", LinearLayout.class);
      // The add button is both stored in a field and wired to onClick. It is looked up once, and
      // that same view is cast, remembered and given the listener.
      view = finder.findRequiredView(source, R.id.btn_add_vehicle, "field 'btn_add_vehicle' and method 'onClick'");
      target.btn_add_vehicle = finder.castView(view, R.id.btn_add_vehicle, "field 'btn_add_vehicle'");
      viewBtnAddVehicle = view;
      // The debouncing listener ignores a click that arrives while an earlier one is still being
      // handled, so a fast double tap reaches onClick once. Both buttons share the activity's
      // onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      target.text_input_vehicle_number1 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number1, "field 'text_input_vehicle_number1'", EditText.class);
      target.text_input_amount1 = finder.findRequiredViewAsType(source, R.id.text_input_amount1, "field 'text_input_amount1'", EditText.class);
      // The field named text_input_vehicle_number12 is bound to the view with id
      // text_input_vehicle_number2, the second row's vehicle number.
      target.text_input_vehicle_number12 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number2, "field 'text_input_vehicle_number12'", EditText.class);
      target.text_input_amount2 = finder.findRequiredViewAsType(source, R.id.text_input_amount2, "field 'text_input_amount2'", EditText.class);
      target.text_input_vehicle_number3 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number3, "field 'text_input_vehicle_number3'", EditText.class);
      target.text_input_amount3 = finder.findRequiredViewAsType(source, R.id.text_input_amount3, "field 'text_input_amount3'", EditText.class);
      target.text_input_vehicle_number4 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number4, "field 'text_input_vehicle_number4'", EditText.class);
      target.text_input_amount4 = finder.findRequiredViewAsType(source, R.id.text_input_amount4, "field 'text_input_amount4'", EditText.class);
      target.text_input_vehicle_number5 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number5, "field 'text_input_vehicle_number5'", EditText.class);
      target.text_input_amount5 = finder.findRequiredViewAsType(source, R.id.text_input_amount5, "field 'text_input_amount5'", EditText.class);
      target.text_input_vehicle_number6 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number6, "field 'text_input_vehicle_number6'", EditText.class);
      target.text_input_amount6 = finder.findRequiredViewAsType(source, R.id.text_input_amount6, "field 'text_input_amount6'", EditText.class);
      target.text_input_vehicle_number7 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number7, "field 'text_input_vehicle_number7'", EditText.class);
      target.text_input_amount7 = finder.findRequiredViewAsType(source, R.id.text_input_amount7, "field 'text_input_amount7'", EditText.class);
      target.text_input_vehicle_number8 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number8, "field 'text_input_vehicle_number8'", EditText.class);
      target.text_input_amount8 = finder.findRequiredViewAsType(source, R.id.text_input_amount8, "field 'text_input_amount8'", EditText.class);
      target.text_input_vehicle_number9 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number9, "field 'text_input_vehicle_number9'", EditText.class);
      target.text_input_amount9 = finder.findRequiredViewAsType(source, R.id.text_input_amount9, "field 'text_input_amount9'", EditText.class);
      target.text_input_vehicle_number10 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number10, "field 'text_input_vehicle_number10'", EditText.class);
      target.text_input_amount10 = finder.findRequiredViewAsType(source, R.id.text_input_amount10, "field 'text_input_amount10'", EditText.class);
      // The recharge button has no field on the activity, only a click binding. It is found
      // without a cast and kept here solely for unbind.
      view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
      viewBtnRecharge = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local first so that the check and the clearing below work on one reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields lets the views be collected after unbinding. Any activity
      // code that touches them afterwards gets null.
      target.toolbar = null;
      target.txtCustomerId = null;
      target.txt_balance = null;
      target.input_type_l2 = null;
      target.input_type_l3 = null;
      target.input_type_l4 = null;
      target.input_type_l5 = null;
      target.input_type_l6 = null;
      target.input_type_l7 = null;
      target.input_type_l8 = null;
      target.input_type_l9 = null;
      target.input_type_l10 = null;
      target.btn_add_vehicle = null;
      target.ll_main = null;
      target.text_input_vehicle_number1 = null;
      target.text_input_amount1 = null;
      target.text_input_vehicle_number12 = null;
      target.text_input_amount2 = null;
      target.text_input_vehicle_number3 = null;
      target.text_input_amount3 = null;
      target.text_input_vehicle_number4 = null;
      target.text_input_amount4 = null;
      target.text_input_vehicle_number5 = null;
      target.text_input_amount5 = null;
      target.text_input_vehicle_number6 = null;
      target.text_input_amount6 = null;
      target.text_input_vehicle_number7 = null;
      target.text_input_amount7 = null;
      target.text_input_vehicle_number8 = null;
      target.text_input_amount8 = null;
      target.text_input_vehicle_number9 = null;
      target.text_input_amount9 = null;
      target.text_input_vehicle_number10 = null;
      target.text_input_amount10 = null;

      // Each anonymous listener captures target, so a view that is still alive would otherwise
      // keep the activity reachable. Removing the listeners breaks that link.
      viewBtnAddVehicle.setOnClickListener(null);
      viewBtnAddVehicle = null;
      viewBtnRecharge.setOnClickListener(null);
      viewBtnRecharge = null;

      // Cleared last, so a second call fails the null check above instead of clearing the fields
      // twice.
      this.target = null;
    }
  }
}
