/*
 * Binds the layout of UpdateProfileOTP to its annotated fields and click methods. The binder looks
 * up five views by id, stores them in the activity's fields, and attaches debounced listeners that
 * call SubmitClick and TextClick. bind returns an unbinder that keeps the two clickable views. Its
 * unbind detaches those listeners and nulls every bound field. A second unbind throws
 * IllegalStateException, because the target reference is cleared at the end of the first.
 */
package com.cynerel.highwaysaathi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UpdateProfileOTP$$ViewBinder<T extends UpdateProfileOTP> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateProfileOTP> implements Unbinder {
    protected T target;

    private View viewRippleViewVerification;

    private View viewBtnResend;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Fails with an error that names the quoted field if the id is missing from the layout or
      // has a different view type.
      target.editText_verification_code = finder.findRequiredViewAsType(source, R.id.varification_code, "field 'editText_verification_code'", EditText.class);
      target.imageCheck = finder.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
      target.progressWheelLayout_Activation = finder.findRequiredViewAsType(source, R.id.progressWheelLayout_Activation, "field 'progressWheelLayout_Activation'", RelativeLayout.class);
      // The view is looked up once and then reused for the typed field, the saved reference and
      // the click listener.
      View view = finder.findRequiredView(source, R.id.rippleViewVerification, "field 'rippleViewVerification' and method 'SubmitClick'");
      target.rippleViewVerification = finder.castView(view, R.id.rippleViewVerification, "field 'rippleViewVerification'");
      viewRippleViewVerification = view;
      // The debouncing listener ignores repeat clicks until the main thread posts its reset, so a
      // double tap calls SubmitClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.SubmitClick();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_resend, "field 'btn_resendOtp' and method 'TextClick'");
      target.btn_resendOtp = finder.castView(view, R.id.btn_resend, "field 'btn_resendOtp'");
      viewBtnResend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.TextClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so this check turns a second call into an
      // explicit error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editText_verification_code = null;
      target.imageCheck = null;
      target.progressWheelLayout_Activation = null;
      target.rippleViewVerification = null;
      target.btn_resendOtp = null;

      // Removing the listeners means the views no longer hold the anonymous listeners, which refer
      // to the activity.
      viewRippleViewVerification.setOnClickListener(null);
      viewRippleViewVerification = null;
      viewBtnResend.setOnClickListener(null);
      viewBtnResend = null;

      this.target = null;
    }
  }
}
