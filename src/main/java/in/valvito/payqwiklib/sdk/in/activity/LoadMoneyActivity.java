/*
 * Shows the amount to load and lets the user pick a payment mode. startLoadMoney then either posts
 * the amount, rounded up to a whole number, to the validation endpoint, or first shows a
 * disclaimer whose Accept button continues the flow. Responses, errors and dialog buttons are
 * handled by listener classes that receive this activity, and the dialogs here present the
 * session-expired notice and result messages.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.SessionMessages;
import in.valvito.payqwiklib.sdk.custom.DisclaimerDialog;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.custom.TitledMessageDialog;
import in.valvito.payqwiklib.sdk.custom.ToastHelper;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.UserModel;

public class LoadMoneyActivity extends AppCompatActivity {

    double amountToLoad;
    UserModel userModel=UserModel.getInstance();
    /**
     * Starts true, so startLoadMoney takes the direct validation path unless the flag is cleared
     * before then.
     */
    boolean isVBank=true;

    LoadingDialog progressDialog;
    String resultMessage="";

    private String loadMoneyTag="load_money";
    private String verifyUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(ValviToApp.isTest)
        {
            verifyUrl="http://test.payment-api.example:8034/Api/v1/User/Android/en/validateTransactionRequest";
        }else
        {
            verifyUrl="https://www.payment-api.example/Api/v1/User/Android/en/validateTransactionRequest";
        }

        setContentView(R.layout.activity_load_money);
        // A missing extra gives 0.
        amountToLoad=getIntent().getDoubleExtra("LoadMoneyAmount",0);
        progressDialog=new LoadingDialog(this,"Please wait..");
        Button  loadMoneyBtn=(Button)findViewById(R.id.btnLoadMoney);
       TextView amountTv=(TextView)findViewById(R.id.tvLoadMoneyAmount);
        RadioButton vBankRadio=(RadioButton) findViewById(R.id.rbLoadMoneyVBank);
        RadioButton otherBankRadio=(RadioButton)findViewById(R.id.rbLoadMoneyOther);
        // The double prints in Java's default form, so an amount of 250 shows as 250.0.
        String amountMessage="Load  "+getResources().getString(R.string.rupease)+" "+amountToLoad;
        amountTv.setText(String.valueOf(amountMessage));

        loadMoneyBtn.setOnClickListener(new PaymentModeClickListener(this,vBankRadio,otherBankRadio) );

    }



    final void startLoadMoney()
    {
        if(isVBank)
        {
            // Rounds up before converting: 100.25 becomes 101 and is sent as the text 101, while
            // 100.0 stays 100.
            verifyTransaction((long)Math.ceil(amountToLoad)+"");
        }else
        {
            showAcceptDialog();
        }
    }

    public void showAcceptDialog()
    {

        DisclaimerDialog disclaimerDialog=new DisclaimerDialog(this);
        disclaimerDialog.setPositiveButton("Accept",new AmountConfirmClickListener(this));
        disclaimerDialog.setNegativeButton("Dismiss",new DismissDialogClickListener(this));
        disclaimerDialog.show();
    }

    final void verifyTransaction(String amountToPay)
    {
        progressDialog.show();
        Log.i("url Verify",verifyUrl);
        ToastHelper.showToast(this,amountToPay);
        // The same amount string goes to both the request and the response listener.
        StringRequest loadMoneyReq=new LoadMoneyRequest(this,Request.Method.POST,verifyUrl, new LoadMoneyResponseListener(this,amountToPay),new LoadMoneyErrorListener(this),amountToPay);
        // 60-second timeout and no retries, so the validation is posted only once.
        loadMoneyReq.setRetryPolicy(new DefaultRetryPolicy(60000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ValviToApp.getInstance().addToRequestQueue(loadMoneyReq, loadMoneyTag);


    }

    public void showInfoDialog()
    {

        // Ok is wired to RetryClickListener and Dismiss to CancelDialogClickListener; the HTML
        // body comes from SessionMessages.
        TitledMessageDialog titledDialog=new TitledMessageDialog(this, R.string.app_name, Html.fromHtml(SessionMessages.getSessionExpiredHtml()));
        titledDialog.setPositiveButton("Ok",new RetryClickListener(this));
        titledDialog.setNegativeButton("Dismiss",new CancelDialogClickListener(this));
        titledDialog.show();

    }

    final void doNothing()
    {

    }

    final void showMessageDialog()
    {
        // Shows resultMessage as it stands when called, so callers set the message first.
        TitledMessageDialog titledDialog=new TitledMessageDialog(this, R.string.app_name, resultMessage);
        titledDialog.setNegativeButton("Dismiss",new CloseDialogClickListener(this));
        titledDialog.show();
    }
}
