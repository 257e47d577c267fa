/*
 * Handles a failed registration request: NetworkErrorHandler turns the Volley error into a
 * message, which is shown as a toast, and then the loading dialog that submitForm opened is
 * dismissed.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.util.NetworkErrorHandler;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;
    RegisterErrorListener(RegisterFragment registerFragment) {
        fragment=registerFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper.showToast(fragment.getActivity(),NetworkErrorHandler.getMessage(error,fragment.getActivity()));
        fragment.progressDialog.dismiss();
    }
}
