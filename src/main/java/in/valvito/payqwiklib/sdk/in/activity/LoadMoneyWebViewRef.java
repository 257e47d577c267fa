/*
 * Holder that keeps a reference to a LoadMoneyWebViewActivity and has no behavior of its own.
 */
package in.valvito.payqwiklib.sdk.in.activity;

class LoadMoneyWebViewRef {

    final LoadMoneyWebViewActivity activity;

    LoadMoneyWebViewRef(final LoadMoneyWebViewActivity activity){
        this.activity = activity;
    }
}
