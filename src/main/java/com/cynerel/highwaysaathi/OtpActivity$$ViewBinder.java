/*
 * Binds OtpActivity's mobile number field and submit button from the given source, and routes taps
 * on the button to SubmitClick through a listener that drops rapid repeat taps. bind returns an
 * InnerUnbinder that keeps the target and the button view, so unbind can later null both fields
 * and detach the listener.
 */
package com.cynerel.highwaysaathi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OtpActivity$$ViewBinder<T extends OtpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * After unbind, target is null, so a second unbind call throws IllegalStateException instead of
   * clearing anything twice.
   */
  protected static class InnerUnbinder<T extends OtpActivity> implements Unbinder {
    protected T target;

    private View btnSubmitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The findRequired lookups fail with the quoted field description when the id is absent from
      // the source's layout, so a layout without mobile_number or btn_submit stops binding at
      // once.
      target.editText_mobile_number = finder.findRequiredViewAsType(source, R.id.mobile_number, "field 'editText_mobile_number'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'SubmitClick'");
      target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
      // Kept apart from target.btn_submit because unbind nulls that field first but still needs
      // the view to detach its listener.
      btnSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.SubmitClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editText_mobile_number = null;
      target.btn_submit = null;

      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;

      this.target = null;
    }
  }
}
