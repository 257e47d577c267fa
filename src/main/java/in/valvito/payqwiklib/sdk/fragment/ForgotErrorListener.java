/*
 * Volley error callback for the forgot-password request: it dismisses the loading dialog, prints
 * the stack trace and toasts the message that NetworkErrorHandler builds from the error.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.util.NetworkErrorHandler;

class ForgotErrorListener implements Response.ErrorListener {

    final LoginFragment fragment;

         ForgotErrorListener (LoginFragment loginFragment)
    {
        this.fragment=loginFragment;
    }
        @Override
        public void onErrorResponse(VolleyError error) {
            fragment.progressDialog.dismiss();
            error.printStackTrace();
            ToastHelper.showToast(fragment.getActivity(), NetworkErrorHandler.getMessage(error, fragment.getActivity()));
        }
    }
