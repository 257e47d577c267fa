/*
 * Connects the activity's layout views to its fields and routes clicks on the add-vehicle and
 * search buttons to the activity's onClick. It also undoes all of this when asked. bind creates an
 * InnerUnbinder, and that constructor does every lookup against source through the Finder. It
 * keeps the two clicked views so that unbind can detach their listeners later. unbind nulls each
 * field it set, clears both listeners and drops the target, so a second call fails.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.support.v7.widget.RecyclerView;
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

@SuppressWarnings("unchecked")
public class FasTagBlacklistVehiclesActivity$$ViewBinder<T extends com.cynerel.highwaysaathi.fasTag.FasTagBlacklistVehiclesActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder already holds a fully bound target, because all lookups happen in its
   * constructor.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns one bound target from construction until unbind, and holds the references needed to
   * reverse the binding.
   */
  protected static class InnerUnbinder<T extends FasTagBlacklistVehiclesActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept separately from target.btn_search so the listener can still be cleared after the
     * target's fields are nulled.
     */
    private View viewBtnSearch;

    private View viewBtnAddVehicle;

    /**
     * Each findRequired call fails if the id is absent from source or has the wrong type, so
     * binding stops at the first bad view and later fields stay unset. The quoted strings only
     * name the field or method in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.txtCustomerId = finder.findRequiredViewAsType(source, R.id.text_input_customer_id, "field 'txtCustomerId'", TextView.class);
      target.input_type_l2 = finder.findRequiredViewAsType(source, R.id.input_type_l2, "field 'input_type_l2'", LinearLayout.class);
      target.input_type_l3 = finder.findRequiredViewAsType(source, R.id.input_type_l3, "field 'input_type_l3'", LinearLayout.class);
      target.input_type_l4 = finder.findRequiredViewAsType(source, R.id.input_type_l4, "field 'input_type_l4'", LinearLayout.class);
      target.input_type_l5 = finder.findRequiredViewAsType(source, R.id.input_type_l5, "field 'input_type_l5'", LinearLayout.class);
      target.input_type_l6 = finder.findRequiredViewAsType(source, R.id.input_type_l6, "field 'input_type_l6'", LinearLayout.class);
      target.input_type_l7 = finder.findRequiredViewAsType(source, R.id.input_type_l7, "field 'input_type_l7'", LinearLayout.class);
      target.input_type_l8 = finder.findRequiredViewAsType(source, R.id.input_type_l8, "field 'input_type_l8'", LinearLayout.class);
      target.input_type_l9 = finder.findRequiredViewAsType(source, R.id.input_type_l9, "field 'input_type_l9'", LinearLayout.class);
      target.input_type_l10 = finder.findRequiredViewAsType(source, R.id.input_type_l10, "field 'input_type_l10'", LinearLayout.class);
      target.ll_main = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
      // The button is fetched once as a plain View, so the same object becomes the typed field,
      // the stored reference and the listener host.
      View view = finder.findRequiredView(source, R.id.btn_add_vehicle, "field 'btn_add_vehicle' and method 'onClick'");
      target.btn_add_vehicle = finder.castView(view, R.id.btn_add_vehicle, "field 'btn_add_vehicle'");
      viewBtnAddVehicle = view;
      // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
      // been handled, so a quick double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both buttons share this one handler, and onClick tells them apart by the id of the
          // view passed in.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
      target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
      viewBtnSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The list view is bound here even though it stays hidden until a search succeeds.
      target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
      target.text_input_vehicle_number1 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number1, "field 'text_input_vehicle_number1'", EditText.class);
      // The field named text_input_vehicle_number12 is bound to the layout id
      // text_input_vehicle_number2, so it is the second vehicle input row.
      target.text_input_vehicle_number12 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number2, "field 'text_input_vehicle_number12'", EditText.class);
      target.text_input_vehicle_number3 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number3, "field 'text_input_vehicle_number3'", EditText.class);
      target.text_input_vehicle_number4 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number4, "field 'text_input_vehicle_number4'", EditText.class);
      target.text_input_vehicle_number5 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number5, "field 'text_input_vehicle_number5'", EditText.class);
      target.text_input_vehicle_number6 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number6, "field 'text_input_vehicle_number6'", EditText.class);
      target.text_input_vehicle_number7 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number7, "field 'text_input_vehicle_number7'", EditText.class);
      target.text_input_vehicle_number8 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number8, "field 'text_input_vehicle_number8'", EditText.class);
      target.text_input_vehicle_number9 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number9, "field 'text_input_vehicle_number9'", EditText.class);
      target.text_input_vehicle_number10 = finder.findRequiredViewAsType(source, R.id.text_input_vehicle_number10, "field 'text_input_vehicle_number10'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, after which every field would already be null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding views once it is unbound.
      target.toolbar = null;
      target.txtCustomerId = null;
      target.input_type_l2 = null;
      target.input_type_l3 = null;
      target.input_type_l4 = null;
      target.input_type_l5 = null;
      target.input_type_l6 = null;
      target.input_type_l7 = null;
      target.input_type_l8 = null;
      target.input_type_l9 = null;
      target.input_type_l10 = null;
      target.ll_main = null;
      target.btn_add_vehicle = null;
      target.btn_search = null;
      target.recycler_view = null;
      target.text_input_vehicle_number1 = null;
      target.text_input_vehicle_number12 = null;
      target.text_input_vehicle_number3 = null;
      target.text_input_vehicle_number4 = null;
      target.text_input_vehicle_number5 = null;
      target.text_input_vehicle_number6 = null;
      target.text_input_vehicle_number7 = null;
      target.text_input_vehicle_number8 = null;
      target.text_input_vehicle_number9 = null;
      target.text_input_vehicle_number10 = null;

      // The anonymous listeners capture target, so clearing them releases that reference from the
      // views.
      viewBtnSearch.setOnClickListener(null);
      viewBtnSearch = null;
      viewBtnAddVehicle.setOnClickListener(null);
      viewBtnAddVehicle = null;

      // Cleared last, so that the guard above only trips once all cleanup has finished.
      this.target = null;
    }
  }
}
