/*
 * Connects the views of the login layout to FasTagLoginActivity's fields and routes taps on four
 * of them to its onClick. bind returns an InnerUnbinder whose constructor does every lookup at
 * once. Its unbind later clears each field and detaches the four listeners. The unbinder must then
 * be discarded, because a second unbind throws.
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

public class FasTagLoginActivity$$ViewBinder<T extends FasTagLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FasTagLoginActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep the clickable views so that unbind can detach their listeners after
     * the target's own fields have already been nulled.
     */
    private View viewInputLogin;

    private View viewInputGetOtp;

    private View viewFasTagBankListView;

    private View viewBtnResend;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout; the quoted text names the
      // field and method only for that failure message.
      view = finder.findRequiredView(source, R.id.input_login, "field 'btnLogin' and method 'onClick'");
      target.btnLogin = (Button) finder.castView(view, R.id.input_login, "field 'btnLogin'");
      viewInputLogin = view;
      // The debouncing listener drops taps that arrive while an earlier click is still being
      // handled, so a quick double tap reaches onClick once. All four listeners forward to the
      // same onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // findRequiredViewAsType looks up the view and casts it in one step, and fails if the view
      // is missing or is of another type.
      target.customerid = finder.findRequiredViewAsType(source, R.id.input_customer_id, "field 'customerid'", EditText.class);
      target.mobilenumber = finder.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'mobilenumber'", EditText.class);
      target.inputotp = finder.findRequiredViewAsType(source, R.id.input_otp, "field 'inputotp'", EditText.class);
      view = finder.findRequiredView(source, R.id.input_get_otp, "field 'getotp' and method 'onClick'");
      target.getotp = (Button) finder.castView(view, R.id.input_get_otp, "field 'getotp'");
      viewInputGetOtp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.cutomeridmobilelayout = finder.findRequiredViewAsType(source, R.id.cutomerid_mobile_layout, "field 'cutomeridmobilelayout'", LinearLayout.class);
      target.otplayout = finder.findRequiredViewAsType(source, R.id.otp_layout, "field 'otplayout'", LinearLayout.class);
      target.submitlayout = finder.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitlayout'", LinearLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.timer = finder.findRequiredViewAsType(source, R.id.otp_timer, "field 'timer'", TextView.class);
      target.input_bank_id = finder.findRequiredViewAsType(source, R.id.input_bank_id, "field 'input_bank_id'", TextView.class);
      // The bank picker is a LinearLayout, not a button, yet it gets the same click routing as the
      // buttons.
      view = finder.findRequiredView(source, R.id.fas_tag_bank_list_view, "field 'fas_tag_bank_list_view' and method 'onClick'");
      target.fas_tag_bank_list_view = (LinearLayout) finder.castView(view, R.id.fas_tag_bank_list_view, "field 'fas_tag_bank_list_view'");
      viewFasTagBankListView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.resetotp_layout = finder.findRequiredViewAsType(source, R.id.otp_layout_buttom, "field 'resetotp_layout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'onClick'");
      target.btn_resend = (TextView) finder.castView(view, R.id.btn_resend, "field 'btn_resend'");
      viewBtnResend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means the bindings were already released, so a repeated unbind throws
      // here instead of failing on the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnLogin = null;
      target.customerid = null;
      target.mobilenumber = null;
      target.inputotp = null;
      target.getotp = null;
      target.cutomeridmobilelayout = null;
      target.otplayout = null;
      target.submitlayout = null;
      target.toolbar = null;
      target.timer = null;
      target.input_bank_id = null;
      target.fas_tag_bank_list_view = null;
      target.resetotp_layout = null;
      target.btn_resend = null;

      // Listeners are detached before the references are dropped so the views no longer hold
      // listeners that capture the target.
      viewInputLogin.setOnClickListener(null);
      viewInputLogin = null;
      viewInputGetOtp.setOnClickListener(null);
      viewInputGetOtp = null;
      viewFasTagBankListView.setOnClickListener(null);
      viewFasTagBankListView = null;
      viewBtnResend.setOnClickListener(null);
      viewBtnResend = null;

      // Nulling target last is what the guard at the top of unbind checks on a repeated call.
      this.target = null;
    }
  }
}
