/*
 * Binds BasicInfoActivity's view fields to the views found by id in a source, wires two buttons to
 * the activity's click handlers, and undoes all of it on unbind. bind only builds an
 * InnerUnbinder. That object's constructor does every lookup and listener setup at once, then
 * keeps the target and the two clickable views. unbind nulls each bound field, detaches both
 * listeners and clears target last, so it can run only once per binding.
 */
package com.cynerel.highwaysaathi;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BasicInfoActivity$$ViewBinder<T extends com.cynerel.highwaysaathi.BasicInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Nothing is deferred: all eleven views are looked up and both listeners attached before this
    // returns.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cynerel.highwaysaathi.BasicInfoActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the click listener set on this view; the typed field on the
     * activity is cleared separately.
     */
    private View nextButtonView;
private View cancelButtonView;
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // The quoted description names the field and is used in the finder's message when a required
      // id is absent from the source.
      target.input_name = finder.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);          //input_name field
      target.input_phoneNumber = finder.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phoneNumber'", EditText.class);          //input_phoneNumber field
      target.input_emailId = finder.findRequiredViewAsType(source, R.id.input_email, "field 'input_emailId'", EditText.class);          //input_emailId field
      View view;
      // The view is fetched untyped once because it serves two uses: the cast into the input_next
      // field and the click listener below.
      view = finder.findRequiredView(source, R.id.input_next, "field 'input_next' and method 'ButtonClick'");                        //input_next field
      target.input_next = finder.castView(view, R.id.input_next, "field 'input_next'");
      nextButtonView = view;
      // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
      // before calling doClick, so one tap triggers ButtonClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.ButtonClick();
        }
      }); 
      // Same pattern as the next button: one lookup feeds both the input_cancel field and the
      // listener that calls ButtonClickCancel.
      view = finder.findRequiredView(source, R.id.input_cancel, "field 'input_cancel' and method 'ButtonClickCancel'");                       //input_cancel field
      target.input_cancel = finder.castView(view, R.id.input_cancel, "field 'input_cancel'");
      cancelButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.ButtonClickCancel();
        }
      });
      target.input_password = finder.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);          //input_password field
      target.input_cnfrm_password = finder.findRequiredViewAsType(source, R.id.input_cnfrm_password, "field 'input_cnfrm_password'", EditText.class);          //input_cnfrm_password field
      target.input_last = finder.findRequiredViewAsType(source, R.id.input_last, "field 'input_last'", EditText.class);          //input_last field
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);          //toolbar field
      target.ll_lastname = finder.findRequiredViewAsType(source, R.id.ll_lastname, "field 'll_lastname'", LinearLayout.class);          //ll_lastname field
      target.txtinput_name = finder.findRequiredViewAsType(source, R.id.txtinput_name, "field 'txtinput_name'", TextInputLayout.class);          //txtinput_name field
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.input_name = null;          //input_name field
      target.input_phoneNumber = null;          //input_phoneNumber field
      target.input_emailId = null;          //input_emailId field
      target.input_next = null;          //input_next field
      target.input_cancel = null;          //input_cancel field
      target.input_password = null;          //input_password field
      target.input_cnfrm_password = null;          //input_cnfrm_password field
      target.input_last = null;          //input_last field
      target.toolbar = null;          //toolbar field
      target.ll_lastname = null;          //ll_lastname field
      target.txtinput_name = null;          //txtinput_name field
      // Both anonymous listeners capture target, so removing them drops the views' references to
      // the activity.
      nextButtonView.setOnClickListener(null);
      nextButtonView = null;
      cancelButtonView.setOnClickListener(null);
      cancelButtonView = null;
      // Cleared last so that the guard above rejects any later call.
      this.target = null;
    }
  }
}
