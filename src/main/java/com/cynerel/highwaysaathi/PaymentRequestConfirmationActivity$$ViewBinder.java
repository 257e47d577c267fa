/*
 * Connects the payment confirmation layout to its activity. bind creates an InnerUnbinder whose
 * constructor looks up each required view in source, stores it in the activity's fields, and wires
 * the change-wallet and pay buttons to ChangeWallet and PayClick. The unbinder keeps both
 * clickable views so unbind can detach their listeners and clear every field it set. unbind can
 * succeed only once per bind.
 */
package com.cynerel.highwaysaathi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PaymentRequestConfirmationActivity$$ViewBinder<T extends PaymentRequestConfirmationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside this constructor, so the views must already exist in source when
    // bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentRequestConfirmationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View btnChangeWalletView;

    private View payView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.plazaName = finder.findRequiredViewAsType(source, R.id.plaza_name, "field 'plazaName'", TextView.class);
      target.wallet = finder.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", TextView.class);
      target.vehicleNumber = finder.findRequiredViewAsType(source, R.id.vehicle_no, "field 'vehicleNumber'", TextView.class);
      target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
      target.serviceCharge = finder.findRequiredViewAsType(source, R.id.service_charges, "field 'serviceCharge'", TextView.class);
      target.totalAmount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
      target.recharge_type = finder.findRequiredViewAsType(source, R.id.recharge_type, "field 'recharge_type'", TextView.class);
      // The button is fetched as a plain View and cast separately because the same view also gets
      // the click listener below. The description names both uses for the library's missing-view
      // report.
      View view = finder.findRequiredView(source, R.id.btn_change_wallet, "field 'btn_change_wallet' and method 'ChangeWallet'");
      target.btn_change_wallet = (Button) finder.castView(view, R.id.btn_change_wallet, "field 'btn_change_wallet'");
      btnChangeWalletView = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
      // main thread, so a fast double tap calls ChangeWallet once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.ChangeWallet();
        }
      });
      view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'PayClick'");
      target.pay = (Button) finder.castView(view, R.id.pay, "field 'pay'");
      payView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.PayClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The last step of unbind sets target to null, so a second call fails here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

      target.toolbar = null;
      target.plazaName = null;
      target.wallet = null;
      target.vehicleNumber = null;
      target.amount = null;
      target.serviceCharge = null;
      target.totalAmount = null;
      target.recharge_type = null;
      target.btn_change_wallet = null;
      target.pay = null;

      btnChangeWalletView.setOnClickListener(null);
      btnChangeWalletView = null;
      payView.setOnClickListener(null);
      payView = null;

      this.target = null;
    }
  }
}
