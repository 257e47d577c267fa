/*
 * Binds OxigenLogin's views in the form of a ButterKnife ViewBinder. bind creates an
 * InnerUnbinder, whose constructor looks up two text inputs, the retry text and five buttons in
 * source. It stores them in the target's fields and routes every button click to target.onClick
 * through a DebouncingOnClickListener. unbind reverses this: it clears the target's fields,
 * removes each click listener and drops its own references. It may be called once only; a second
 * call throws.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerel.highwaysaathi.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OxigenLogin$$ViewBinder<T extends OxigenLogin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder, which the caller keeps in order to undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OxigenLogin> implements Unbinder {
    /**
     * Non-null while bound and null after unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The button views are kept here as well as on the target, so unbind can still remove their
     * listeners after it has nulled the target's fields.
     */
    private View btnChangeNumberView;
    private View btnLoginView;
    private View btnResendView;
    private View btnSendOtpView;
    private View btnCancelView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class. The quoted text names the field in that error.
      target.edit_number = finder.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
      target.edit_otp = finder.findRequiredViewAsType(source, R.id.edit_otp, "field 'edit_otp'", EditText.class);
      target.retry = finder.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
      // Each button follows the same pattern: find the view once, cast it into the target field,
      // keep it for unbind and attach a listener. All five buttons call the same target.onClick,
      // which must tell them apart by the view it receives.
      view = finder.findRequiredView(source, R.id.btn_change_Number, "field 'btn_change_Number' and method 'onClick'");
      target.btn_change_Number = finder.castView(view, R.id.btn_change_Number, "field 'btn_change_Number'");
      btnChangeNumberView = view;
      // A DebouncingOnClickListener drops a click that comes before the previous one has been
      // released, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
      target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      btnLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_resend, "field 'btn_resend' and method 'onClick'");
      target.btn_resend = finder.castView(view, R.id.btn_resend, "field 'btn_resend'");
      btnResendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_sendOtp, "field 'btn_sendOtp' and method 'onClick'");
      target.btn_sendOtp = finder.castView(view, R.id.btn_sendOtp, "field 'btn_sendOtp'");
      btnSendOtpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_Cancel, "field 'btn_Cancel' and method 'onClick'");
      target.btn_Cancel = finder.castView(view, R.id.btn_Cancel, "field 'btn_Cancel'");
      btnCancelView = view;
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
      // A second unbind finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The target's fields are cleared so the activity no longer holds views after unbinding.
      target.edit_number = null;
      target.edit_otp = null;
      target.retry = null;
      target.btn_change_Number = null;
      target.btnLogin = null;
      target.btn_resend = null;
      target.btn_sendOtp = null;
      target.btn_Cancel = null;

      // The listeners are removed too, because each anonymous listener holds the target and would
      // keep it reachable from its view.
      btnChangeNumberView.setOnClickListener(null);
      btnChangeNumberView = null;
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      btnResendView.setOnClickListener(null);
      btnResendView = null;
      btnSendOtpView.setOnClickListener(null);
      btnSendOtpView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;

      this.target = null;
    }
  }
}
