/*
 * Starts the payment flow by opening the login screen from the context held in the supplied init
 * object, passing the merchant details as the MerchantInfo extra.
 */
package in.valvito.payqwiklib.sdk.util;

import android.content.Intent;

import in.valvito.payqwiklib.sdk.in.activity.LoginActivity;
import in.valvito.payqwiklib.sdk.model.Merchant;
import in.valvito.payqwiklib.sdk.model.ValviToInit;

public class PaymentGatewayApi implements IPaymentGatewayApi {

    private ValviToInit init;

    public PaymentGatewayApi(ValviToInit init) {
        this.init = init;
    }

    @Override
    public boolean payment(Merchant merchantDetails) {
        Intent loginIntent = new Intent(init.getContext(), LoginActivity.class);
        loginIntent.putExtra("MerchantInfo", merchantDetails);
        init.getContext().startActivity(loginIntent);
        // Always returns false right after starting the activity; the flow's outcome is not
        // reported through this value.
        return false;
    }

}
