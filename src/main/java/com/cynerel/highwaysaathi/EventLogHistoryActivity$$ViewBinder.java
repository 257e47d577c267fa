/*
 * Fills the event-history screen's view fields on the activity and attaches the cancel icon's
 * click handler, then undoes both on unbind. bind only creates InnerUnbinder, whose constructor
 * looks each view up by id in the source through the Finder. The unbinder keeps its own reference
 * to the cancel view so the listener can be removed later, after the activity's field is already
 * null.
 */
package com.cynerel.highwaysaathi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EventLogHistoryActivity$$ViewBinder<T extends EventLogHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventLogHistoryActivity> implements Unbinder {
    protected T target;

    private View viewInputCancle;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar_history, "field 'toolbar'", Toolbar.class);
      target.img_eventlog = finder.findRequiredViewAsType(source, R.id.img_eventlog, "field 'img_eventlog'", ImageView.class);
      // The cancel view is fetched as a plain View first so that one reference can be cast into
      // the field, kept for unbind and given the click listener.
      view = finder.findRequiredView(source, R.id.input_cancle, "field 'input_cancle' and method 'ButtonClick'");
      target.input_cancle = finder.castView(view, R.id.input_cancle, "field 'input_cancle'");
      viewInputCancle = view;
      // DebouncingOnClickListener filters out taps that follow too closely on an earlier one, so a
      // quick burst of taps runs ButtonClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ButtonClick();
        }
      });
      target.get_image = finder.findRequiredViewAsType(source, R.id.get_image, "field 'get_image'", RelativeLayout.class);
      target.input_event = finder.findRequiredViewAsType(source, R.id.input_event, "field 'input_event'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first one clears the target reference at its
      // end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.img_eventlog = null;
      target.input_cancle = null;
      target.get_image = null;
      target.input_event = null;

      // Removing the listener drops the anonymous class's reference to the activity, which it
      // captured as target.
      viewInputCancle.setOnClickListener(null);
      viewInputCancle = null;

      this.target = null;
    }
  }
}
