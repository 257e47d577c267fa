/*
 * Connects SingleTripFareActivity's fields and click handlers to views found in source through
 * ButterKnife, and later undoes it. bind builds an InnerUnbinder whose constructor does every
 * lookup and sets up the listeners. The returned Unbinder's unbind clears the same fields and
 * listeners. Pay clicks go to PayClick and the change-wallet button to ChangeWallet.
 */
package com.cynerel.highwaysaathi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SingleTripFareActivity$$ViewBinder<T extends SingleTripFareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SingleTripFareActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View viewPay;

    private View viewBtnChangeWallet;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired call fails if the id is missing from source, and the quoted text names
      // the field in that error.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.plazaName = finder.findRequiredViewAsType(source, R.id.plaza_name, "field 'plazaName'", TextView.class);
      target.wallet = finder.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", TextView.class);
      target.vehicleNumber = finder.findRequiredViewAsType(source, R.id.vehicle_no, "field 'vehicleNumber'", TextView.class);
      target.serviceCharge = finder.findRequiredViewAsType(source, R.id.service_charges, "field 'serviceCharge'", TextView.class);
      target.totalAmount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
      target.fare_list = finder.findRequiredViewAsType(source, R.id.fare, "field 'fare_list'", Spinner.class);
      target.recharge_type = finder.findRequiredViewAsType(source, R.id.recharge_type, "field 'recharge_type'", TextView.class);
      view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'PayClick'");
      target.pay = (Button) finder.castView(view, R.id.pay, "field 'pay'");
      viewPay = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
      // PayClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.PayClick();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_change_wallet, "field 'btn_change_wallet' and method 'ChangeWallet'");
      target.btn_change_wallet = (Button) finder.castView(view, R.id.btn_change_wallet, "field 'btn_change_wallet'");
      viewBtnChangeWallet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ChangeWallet();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.plazaName = null;
      target.wallet = null;
      target.vehicleNumber = null;
      target.serviceCharge = null;
      target.totalAmount = null;
      target.fare_list = null;
      target.recharge_type = null;
      target.pay = null;
      target.btn_change_wallet = null;

      // Clearing the listeners stops the anonymous classes from keeping the activity reachable
      // after unbinding.
      viewPay.setOnClickListener(null);
      viewPay = null;
      viewBtnChangeWallet.setOnClickListener(null);
      viewBtnChangeWallet = null;

      this.target = null;
    }
  }
}
