/*
 * Binds the views of a blacklist row to their ViewHolder fields by resource id and clears them
 * again afterwards. bind delegates to InnerUnbinder, whose constructor performs the lookups. The
 * four text views hold the vehicle, account, blacklisted flag, message and date values, while the
 * four LinearLayouts are the containers and borders the adapter shows or hides. Its unbind method
 * resets all nine fields to null and forgets the target.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class FasTagGetBlackListAdapter$ViewHolder$$ViewBinder<T extends FasTagGetBlackListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FasTagGetBlackListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // vehicle_no is the one optional lookup, so a layout without text_input_vehicle_number
      // leaves it null. The eight required lookups fail with the quoted field name when their id
      // is absent.
      target.vehicle_no = finder.findOptionalViewAsType(source, R.id.text_input_vehicle_number, "field 'vehicle_no'", TextView.class);
      target.tag_account_id = finder.findRequiredViewAsType(source, R.id.text_input_tag_account_id, "field 'tag_account_id'", TextView.class);
      target.tag_black_list = finder.findRequiredViewAsType(source, R.id.text_input_tag_black_listed, "field 'tag_black_list'", TextView.class);
      target.tag_message = finder.findRequiredViewAsType(source, R.id.text_input_tag_message, "field 'tag_message'", TextView.class);
      target.dateTime = finder.findRequiredViewAsType(source, R.id.text_input_tag_date_time, "field 'dateTime'", TextView.class);
      target.input_datetime = finder.findRequiredViewAsType(source, R.id.input_datetime, "field 'input_datetime'", LinearLayout.class);
      target.input_message = finder.findRequiredViewAsType(source, R.id.input_message, "field 'input_message'", LinearLayout.class);
      target.input_message_above_border = finder.findRequiredViewAsType(source, R.id.input_message_above_border, "field 'input_message_above_border'", LinearLayout.class);
      target.input_data_time_above_border = finder.findRequiredViewAsType(source, R.id.input_data_time_above_border, "field 'input_data_time_above_border'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of the first unbind, so any further call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vehicle_no = null;
      target.tag_account_id = null;
      target.tag_black_list = null;
      target.tag_message = null;
      target.dateTime = null;
      target.input_datetime = null;
      target.input_message = null;
      target.input_message_above_border = null;
      target.input_data_time_above_border = null;

      this.target = null;
    }
  }
}
