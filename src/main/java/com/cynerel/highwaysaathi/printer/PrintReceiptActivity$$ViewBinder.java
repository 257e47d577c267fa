/*
 * Connects the view fields of a PrintReceiptActivity to views found by id and later clears them.
 * bind does all lookups at once inside the InnerUnbinder constructor and returns that object.
 * Calling unbind on it sets every field back to null; the cleared target reference then makes a
 * second unbind throw.
 */
package com.cynerel.highwaysaathi.printer;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class PrintReceiptActivity$$ViewBinder<T extends PrintReceiptActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder already holds a fully bound target, because the constructor assigns
    // every field before returning.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The stored target lets unbind clear the same fields, and its null value marks that bindings
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends PrintReceiptActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source
      // or the view is not of the given class, so a layout missing any of these ids stops binding
      // at that field.
      target.offline_and_online = finder.findRequiredViewAsType(source, R.id.offline_and_online, "field 'offline_and_online'", TextView.class);
      target.deviceInfo = finder.findRequiredViewAsType(source, R.id.deviceInfo, "field 'deviceInfo'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.device_info_layout = finder.findRequiredViewAsType(source, R.id.device_info_layout, "field 'device_info_layout'", LinearLayout.class);
      // The field progressBar maps to the id progress_bar; the description string names the field,
      // not the id.
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.plaza_name_value = finder.findRequiredViewAsType(source, R.id.plaza_name_value, "field 'plaza_name_value'", TextView.class);
      target.pass_type_value = finder.findRequiredViewAsType(source, R.id.pass_type_value, "field 'pass_type_value'", TextView.class);
      target.account_id_value = finder.findRequiredViewAsType(source, R.id.account_id_value, "field 'account_id_value'", TextView.class);
      target.vechicle_no_value = finder.findRequiredViewAsType(source, R.id.vechicle_no_value, "field 'vechicle_no_value'", TextView.class);
      target.trips_value = finder.findRequiredViewAsType(source, R.id.trips_value, "field 'trips_value'", TextView.class);
      target.vehicale_type_value = finder.findRequiredViewAsType(source, R.id.vehicale_type_value, "field 'vehicale_type_value'", TextView.class);
      target.issued_by_value = finder.findRequiredViewAsType(source, R.id.issued_by_value, "field 'issued_by_value'", TextView.class);
      target.issue_date_value = finder.findRequiredViewAsType(source, R.id.issue_date_value, "field 'issue_date_value'", TextView.class);
      target.valid_from_value = finder.findRequiredViewAsType(source, R.id.valid_from_value, "field 'valid_from_value'", TextView.class);
      target.valid_upto_value = finder.findRequiredViewAsType(source, R.id.valid_upto_value, "field 'valid_upto_value'", TextView.class);
      target.print_date_value = finder.findRequiredViewAsType(source, R.id.print_date_value, "field 'print_date_value'", TextView.class);
      // The view with this id must be a FloatingActionButton or a subclass for the typed lookup to
      // succeed.
      target.print_receipt_fab = finder.findRequiredViewAsType(source, R.id.print_receipt_fab, "field 'print_receipt_fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, because the final step below clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity no longer refers to its views, so any later use of
      // these fields throws NullPointerException.
      target.offline_and_online = null;
      target.deviceInfo = null;
      target.toolbar = null;
      target.device_info_layout = null;
      target.progressBar = null;
      target.plaza_name_value = null;
      target.pass_type_value = null;
      target.account_id_value = null;
      target.vechicle_no_value = null;
      target.trips_value = null;
      target.vehicale_type_value = null;
      target.issued_by_value = null;
      target.issue_date_value = null;
      target.valid_from_value = null;
      target.valid_upto_value = null;
      target.print_date_value = null;
      target.print_receipt_fab = null;

      this.target = null;
    }
  }
}
