/*
 * Binds EventsLogActivity's views with Butter Knife: bind creates an InnerUnbinder, whose
 * constructor looks up five plain views and nine clickable ones by id, stores each in the
 * activity's field and routes every click to the activity's onClick. The InnerUnbinder keeps its
 * own references to the clickable views so unbind can take their listeners off after nulling the
 * activity's fields. A second unbind throws.
 */
package com.cynerel.highwaysaathi;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EventsLogActivity$$ViewBinder<T extends EventsLogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Hold the returned Unbinder to release these bindings; its unbind is the only way this code
    // clears them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EventsLogActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept here rather than read back from target, since unbind nulls the target's fields before
     * it clears these listeners.
     */
    private View travelGuideView;
    private View singleclickpayView;
    private View tollServicesView;
    private View incidentReportView;
    private View emergencyServicesView;
    private View contactusView;
    private View zomatoView;
    private View btnFasTagView;
    private View adsViewView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable id in turn.
      View view;
      // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
      // from the layout or the view has another type, so a layout change shows up at bind time
      // rather than as a later null.
      target.drawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
      target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
      target.map_touch = finder.findRequiredViewAsType(source, R.id.map_touch, "field 'map_touch'", LinearLayout.class);
      target.navRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'navRecyclerView'", RecyclerView.class);
      target.ads_layout = finder.findRequiredViewAsType(source, R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
      // findRequiredView and castView are split so the raw View can be kept for unbind while the
      // field gets the declared type.
      view = finder.findRequiredView(source, R.id.travel_guide, "field 'travel_guide' and method 'onClick'");
      target.travel_guide = finder.castView(view, R.id.travel_guide, "field 'travel_guide'");
      travelGuideView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the main thread resets it
      // after the first, so a double tap runs onClick once; it passes the clicked view, as each of
      // the nine listeners does, so one onClick serves all nine.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.singleclickpay, "field 'singleclickpay' and method 'onClick'");
      target.singleclickpay = finder.castView(view, R.id.singleclickpay, "field 'singleclickpay'");
      singleclickpayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.toll_services, "field 'toll_services' and method 'onClick'");
      target.toll_services = finder.castView(view, R.id.toll_services, "field 'toll_services'");
      tollServicesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.incident_report, "field 'incident_report' and method 'onClick'");
      target.incident_report = finder.castView(view, R.id.incident_report, "field 'incident_report'");
      incidentReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.emergency_services, "field 'emergency_services' and method 'onClick'");
      target.emergency_services = finder.castView(view, R.id.emergency_services, "field 'emergency_services'");
      emergencyServicesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.contactus, "field 'contactus' and method 'onClick'");
      target.contactus = finder.castView(view, R.id.contactus, "field 'contactus'");
      contactusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.zomato, "field 'zomato' and method 'onClick'");
      target.zomato = finder.castView(view, R.id.zomato, "field 'zomato'");
      zomatoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_fasTag, "field 'btn_fasTag' and method 'onClick'");
      target.btn_fasTag = finder.castView(view, R.id.btn_fasTag, "field 'btn_fasTag'");
      btnFasTagView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ads_view, "field 'ads_view' and method 'onClick'");
      target.ads_view = finder.castView(view, R.id.ads_view, "field 'ads_view'");
      adsViewView = view;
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
      // Calling unbind twice throws here, before anything is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields drops its hold on the views and makes any later use show up
      // as a NullPointerException.
      target.drawer = null;
      target.coordinatorLayout = null;
      target.map_touch = null;
      target.navRecyclerView = null;
      target.ads_layout = null;
      target.travel_guide = null;
      target.singleclickpay = null;
      target.toll_services = null;
      target.incident_report = null;
      target.emergency_services = null;
      target.contactus = null;
      target.zomato = null;
      target.btn_fasTag = null;
      target.ads_view = null;

      // Each listener holds the target, so removing them breaks the link from the view tree back
      // to the activity.
      travelGuideView.setOnClickListener(null);
      travelGuideView = null;
      singleclickpayView.setOnClickListener(null);
      singleclickpayView = null;
      tollServicesView.setOnClickListener(null);
      tollServicesView = null;
      incidentReportView.setOnClickListener(null);
      incidentReportView = null;
      emergencyServicesView.setOnClickListener(null);
      emergencyServicesView = null;
      contactusView.setOnClickListener(null);
      contactusView = null;
      zomatoView.setOnClickListener(null);
      zomatoView = null;
      btnFasTagView.setOnClickListener(null);
      btnFasTagView = null;
      adsViewView.setOnClickListener(null);
      adsViewView = null;

      // Cleared last; it marks that unbinding completed.
      this.target = null;
    }
  }
}
