/*
 * Binds the views of a transaction-detail row to their ViewHolder fields by resource id, and
 * clears them on unbind. bind delegates to InnerUnbinder, whose constructor looks up nine
 * TextViews and two LinearLayouts. The adapter hides those two layouts when the plaza or lane code
 * is missing. Its unbind method nulls all eleven fields and its stored target, which limits it to
 * one call per bind.
 */
package com.cynerel.highwaysaathi.fasTag.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class FasTagGetTransactionDetailsAdapter$ViewHolder$$ViewBinder<T extends FasTagGetTransactionDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FasTagGetTransactionDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // trans_date is looked up as optional, so a layout without txt_trans_date leaves it null.
      // The ten required lookups fail with the quoted field name as the label when their id is
      // absent.
      target.trans_date = finder.findOptionalViewAsType(source, R.id.txt_trans_date, "field 'trans_date'", TextView.class);
      target.trans_id = finder.findRequiredViewAsType(source, R.id.txt_trans_id, "field 'trans_id'", TextView.class);
      target.reference_no = finder.findRequiredViewAsType(source, R.id.txt_reference_no, "field 'reference_no'", TextView.class);
      target.trans_status = finder.findRequiredViewAsType(source, R.id.txt_trans_status, "field 'trans_status'", TextView.class);
      target.plaza_name = finder.findRequiredViewAsType(source, R.id.txt_plaza_name, "field 'plaza_name'", TextView.class);
      target.process_date = finder.findRequiredViewAsType(source, R.id.txt_process_date, "field 'process_date'", TextView.class);
      target.amount = finder.findRequiredViewAsType(source, R.id.txt_input_amount, "field 'amount'", TextView.class);
      target.plaza_code = finder.findRequiredViewAsType(source, R.id.txt_plaza_code, "field 'plaza_code'", TextView.class);
      target.lane_code = finder.findRequiredViewAsType(source, R.id.txt_lane_code, "field 'lane_code'", TextView.class);
      target.ll_lane_code = finder.findRequiredViewAsType(source, R.id.ll_lane_code, "field 'll_lane_code'", LinearLayout.class);
      target.ll_plaza_code = finder.findRequiredViewAsType(source, R.id.ll_plaza_code, "field 'll_plaza_code'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.trans_date = null;
      target.trans_id = null;
      target.reference_no = null;
      target.trans_status = null;
      target.plaza_name = null;
      target.process_date = null;
      target.amount = null;
      target.plaza_code = null;
      target.lane_code = null;
      target.ll_lane_code = null;
      target.ll_plaza_code = null;

      // Dropping the target reference is what makes the null check above catch a second call.
      this.target = null;
    }
  }
}
