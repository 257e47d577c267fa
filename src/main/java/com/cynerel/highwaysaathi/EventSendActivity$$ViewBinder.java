/*
 * Attaches EventSendActivity's views and button handlers, and later detaches them. bind passes the
 * work to a new InnerUnbinder. Its constructor looks up each view by id in the source through the
 * Finder, stores it in the matching activity field, and gives the two buttons debouncing click
 * listeners that call SendClick and CancelClick. unbind undoes all of this: it nulls the fields,
 * removes both listeners and drops the target, so it can run only once per bind.
 */
package com.cynerel.highwaysaathi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EventSendActivity$$ViewBinder<T extends EventSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventSendActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View sendClickView;

    private View cancelClickView;

    protected InnerUnbinder(final T target, Finder finder,
        Object source) {
      this.target = target;

      // Each lookup fails with the quoted description if the id is missing or the view has a
      // different type.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.iv_event_image, "field 'imageView'", ImageView.class);
      target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
      target.phoneNumber = finder.findRequiredViewAsType(source, R.id.number, "field 'phoneNumber'", EditText.class);
      target.suggestion = finder.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
      target.occurrence = finder.findRequiredViewAsType(source, R.id.occurrence, "field 'occurrence'", EditText.class);
      // One lookup serves both the field and the click handler, which is why the description names
      // both.
      View view = finder.findRequiredView(source, R.id.button3, "field 'send' and method 'SendClick'");
      target.send = finder.castView(view, R.id.button3, "field 'send'");
      sendClickView = view;
      // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
      // double tap does not start two sends.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.SendClick();
        }
      });
      view = finder.findRequiredView(source, R.id.button2, "field 'cancel' and method 'CancelClick'");
      target.cancel = finder.castView(view, R.id.button2, "field 'cancel'");
      cancelClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.CancelClick();
        }
      });
      target.eventSpinner = finder.findRequiredViewAsType(source, R.id.Spinner01, "field 'eventSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
      final T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.imageView = null;
      target.description = null;
      target.name = null;
      target.phoneNumber = null;
      target.suggestion = null;
      target.occurrence = null;
      target.send = null;
      target.cancel = null;
      target.eventSpinner = null;

      // Removing the listeners lets the anonymous handlers, which hold the target, be released.
      sendClickView.setOnClickListener(null);
      sendClickView = null;
      cancelClickView.setOnClickListener(null);
      cancelClickView = null;

      this.target = null;
    }
  }
}
