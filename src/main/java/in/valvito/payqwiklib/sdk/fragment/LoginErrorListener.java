/*
 * Volley error callback for the login request: it dismisses the loading dialog that requestLogin
 * showed, toasts the text NetworkErrorHandler builds from the error and activity, and prints the
 * stack trace.
 */
package in.valvito.payqwiklib.sdk.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.util.NetworkErrorHandler;

//*****************************************************************************Login Error Response

class LoginErrorListener implements Response.ErrorListener {
    final LoginFragment fragment;

         LoginErrorListener(LoginFragment fragment)
    {
        this.fragment=fragment;
    }
        @Override
        public void onErrorResponse(VolleyError error) {
            fragment.progressDialog.dismiss();
            ToastHelper.showToast(fragment.getActivity(), NetworkErrorHandler.getMessage(error, fragment.getActivity()));
            error.printStackTrace();
        }
    }
