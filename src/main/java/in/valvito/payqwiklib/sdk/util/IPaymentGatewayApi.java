/*
 * Contract for starting a payment from merchant details, returning a boolean.
 */
package in.valvito.payqwiklib.sdk.util;

import in.valvito.payqwiklib.sdk.model.Merchant;

public interface IPaymentGatewayApi {

    public boolean payment(Merchant merchantDetails);

}
