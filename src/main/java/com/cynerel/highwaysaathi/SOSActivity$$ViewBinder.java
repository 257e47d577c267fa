package com.cynerel.highwaysaathi;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the annotated views of SOSActivity and routes clicks on the bottom sheet button to
 * CallClick.
 */
public class SOSActivity$$ViewBinder<T extends SOSActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SOSActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener; named after the resource id.
     */
    private View viewBottomSheetFab;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookups fail when a view is absent, so activity_sos must contain every one of
      // these ids.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.view = finder.findRequiredViewAsType(source, R.id.coordinatorlayout_sos, "field 'view'", CoordinatorLayout.class);
      target.popName = finder.findRequiredViewAsType(source, R.id.input_name, "field 'popName'", TextView.class);
      target.input_phone = finder.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", TextView.class);
      target.popDistance = finder.findRequiredViewAsType(source, R.id.input_distance, "field 'popDistance'", TextView.class);
      view = finder.findRequiredView(source, R.id.bottom_sheet_fab, "field 'bottom_sheet_fab' and method 'CallClick'");
      target.bottom_sheet_fab = (FloatingActionButton) finder.castView(view, R.id.bottom_sheet_fab, "field 'bottom_sheet_fab'");
      viewBottomSheetFab = view;
      // The debouncing listener ignores rapid repeated taps, so a double tap starts CallClick only
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.CallClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.view = null;
      target.popName = null;
      target.input_phone = null;
      target.popDistance = null;
      target.bottom_sheet_fab = null;

      viewBottomSheetFab.setOnClickListener(null);
      viewBottomSheetFab = null;

      this.target = null;
    }
  }
}
