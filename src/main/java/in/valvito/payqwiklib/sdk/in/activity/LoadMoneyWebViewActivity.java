/*
 * Opens the payment page in a WebView by posting a form-encoded body to the load-money process
 * endpoint, test or live by ValviToApp.isTest. The body mixes values from the UserModel singleton,
 * the amount and bank-mode extras from the intent, and fixed strings, and the bank mode also
 * selects the return URL. JavaScript is enabled and a LoadMoneyWebViewRef is exposed to the page
 * as HTMLOUT, while page progress and navigation go to WebProgressListener and
 * LoadMoneyWebViewClient. sendResultBroadcast reports a boolean outcome to local receivers.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.UserModel;
import in.valvito.payqwiklib.sdk.util.ServiceUtility;

import org.apache.http.util.EncodingUtils;

public class LoadMoneyWebViewActivity extends AppCompatActivity {

    private String processUrl;
    LoadingDialog progressDialog;

    WebView  paymentWebView;
    LinearLayout loadingLayout;
    LinearLayout errorLayout;
    TextView errorText;
    private String amount;
    private boolean isVBank;

    private UserModel userModel=UserModel.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(ValviToApp.isTest)
        {

            processUrl="http://test.payment-api.example:8034/Api/v1/User/Android/en/LoadMoney/Process";
        }else
        {
            processUrl="https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/Process";
        }
        progressDialog=new LoadingDialog(this,"Loading page please wait..");
        setContentView(R.layout.activity_ebs_web);
        paymentWebView=(WebView)findViewById(R.id.webview);
        loadingLayout=(LinearLayout)findViewById(R.id.llLoadMoneyWebViewLoading);
        errorLayout=(LinearLayout)findViewById(R.id.llWebError);
        errorText=(TextView)findViewById(R.id.tvWebError);
        // Read as a string and passed to the form unchanged.
        amount=getIntent().getStringExtra("amountToLoad");
        // A missing extra counts as the non-bank mode.
        isVBank=getIntent().getBooleanExtra("isVBank",false);
       loadPaymentForm();
    }

    public void loadPaymentForm()
    {
        // The bridge and both clients are set before postUrl, so they are in place for the first
        // page load.
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.addJavascriptInterface(new LoadMoneyWebViewRef(this),"HTMLOUT");
        paymentWebView.setWebChromeClient(new WebProgressListener(this));
        paymentWebView.setWebViewClient(new LoadMoneyWebViewClient(this));
        StringBuffer combinePostData=new StringBuffer();
        // Parameters enter the body in the order appended; each fragment comes from
        // ServiceUtility.addToPostParams.
        combinePostData.append(ServiceUtility.addToPostParams("sessionId",userModel.getUserSessionId()));
        combinePostData.append(ServiceUtility.addToPostParams("channel","0"));
        combinePostData.append(ServiceUtility.addToPostParams("accountId","YOUR_ACCOUNT_ID"));
        combinePostData.append(ServiceUtility.addToPostParams("referenceNo","lkdfjsldkfjsdf"));
        combinePostData.append(ServiceUtility.addToPostParams("amount",amount));
        combinePostData.append(ServiceUtility.addToPostParams("mode","LIVE"));
        combinePostData.append(ServiceUtility.addToPostParams("currency","INR"));
        combinePostData.append(ServiceUtility.addToPostParams("description","jdslkfsd"));
        // Bank mode picks the VRedirect return path, any other mode the Redirect path.
        if(isVBank)
        {
            Log.i("return URL","https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/VRedirect");
            combinePostData.append(ServiceUtility.addToPostParams("returnUrl","https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/VRedirect"));
        }else
        {
            combinePostData.append(ServiceUtility.addToPostParams("returnUrl","https://www.payment-api.example/Api/v1/User/Android/en/LoadMoney/Redirect"));
        }
        // First and last names are joined with one space; a null part appears as the text null.
        combinePostData.append(ServiceUtility.addToPostParams("name",userModel.getUserFirstName()+" "+userModel.getUserLastName()));
        combinePostData.append(ServiceUtility.addToPostParams("address","lfjks"));
        combinePostData.append(ServiceUtility.addToPostParams("city","fdsf"));
        combinePostData.append(ServiceUtility.addToPostParams("state","fds"));
        combinePostData.append(ServiceUtility.addToPostParams("country","IND"));
        combinePostData.append(ServiceUtility.addToPostParams("postalCode","dsff"));
        combinePostData.append(ServiceUtility.addToPostParams("phone",userModel.getUserMobileNo()));
        combinePostData.append(ServiceUtility.addToPostParams("email",userModel.getUserEmail()));
        combinePostData.append(ServiceUtility.addToPostParams("shipName","fdsf"));
        combinePostData.append(ServiceUtility.addToPostParams("shipAddress","fsdf"));
        combinePostData.append(ServiceUtility.addToPostParams("shipCity","sdf"));
        combinePostData.append(ServiceUtility.addToPostParams("shipState","sdf"));
        combinePostData.append(ServiceUtility.addToPostParams("shipCountry","IND"));
        combinePostData.append(ServiceUtility.addToPostParams("shipPostalCode","387773"));
        combinePostData.append(ServiceUtility.addToPostParams("shipPhone",userModel.getUserMobileNo()));
        // Sent as the text true or false.
        combinePostData.append(ServiceUtility.addToPostParams("useVnet",String.valueOf(isVBank)));

        // Drop the trailing separator left by the last parameter
        String postData=combinePostData.substring(0,combinePostData.length()-1);
        Log.i("Load Money URL",processUrl);

        // The body is encoded as UTF-8 bytes, and postUrl sends it as a POST to processUrl.
        paymentWebView.postUrl(processUrl,EncodingUtils.getBytes(postData,"UTF-8"));
    }

    /**
     * Only receivers registered through LocalBroadcastManager in this process get the result,
     * under action vpayqwik-load_money with the boolean extra loadmoney-result.
     */
    final void sendResultBroadcast(boolean result)
    {
        Intent resultIntent=new Intent("vpayqwik-load_money");
        resultIntent.putExtra("loadmoney-result",result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);

    }


}
