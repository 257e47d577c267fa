/*
 * Hosts a two-tab pager for login and registration, and on opening verifies the merchant passed in
 * the intent by posting an MD5 hash of its details to the merchant-auth endpoint, test or live by
 * ValviToApp.isTest. On Android M and later the request waits for the READ_PHONE_STATE permission:
 * it is sent at once if already granted, after a grant in onRequestPermissionsResult, and not at
 * all if denied. A local sign-up receiver is registered in onCreate and removed in onDestroy. The
 * response and errors go to MerchantVerifyListener and LoginErrorListener.
 */
package in.valvito.payqwiklib.sdk.in.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import in.valvito.payqwiklib.R;
import in.valvito.payqwiklib.sdk.constants.JsonKeys;
import in.valvito.payqwiklib.sdk.custom.LoadingDialog;
import in.valvito.payqwiklib.sdk.custom.TitledMessageDialog;
import in.valvito.payqwiklib.sdk.in.ValviToApp;
import in.valvito.payqwiklib.sdk.model.Merchant;

import java.math.BigInteger;
import java.security.MessageDigest;

public class LoginActivity extends AppCompatActivity {

    ViewPager viewPager;
    /**
     * Created with the activity so the same instance is registered and later unregistered.
     */
    private BroadcastReceiver signUpReceiver=new LoginTabReceiver(this);
    CharSequence [] tabTitles={"Login","Registration"};
    /**
     * Matches the two titles in tabTitles handed to the pager adapter.
     */
    int pageCount=2;
    LoadingDialog progressDialog;
    String authUrl;
    Merchant merchant;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog=new LoadingDialog(this,"Please wait Verifying..");
        if(ValviToApp.isTest)
        {
            authUrl="http://test.payment-api.example:8034/ws/api/mauth";
        }else
        {
            authUrl="https://www.payment-api.example/ws/api/mauth";
        }

       FragmentManager fragmentManager=getSupportFragmentManager();
        setContentView(R.layout.activity_tab_layout);
        viewPager=(ViewPager)findViewById(R.id.mainPager);
        TabLayout tabLayout=(TabLayout)findViewById(R.id.sliding_tabs_home);
        LoginPagerAdapter pagerAdapter=new LoginPagerAdapter(this, fragmentManager,tabTitles,pageCount);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        LocalBroadcastManager.getInstance(this).registerReceiver(signUpReceiver,new IntentFilter("sign-up"));
        // The MerchantInfo extra is required: buildHashString reads its fields without a null
        // check.
        merchant=getIntent().getParcelableExtra("MerchantInfo");


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestPhonePermissionAndLogin();
        }else
        {
            sendLoginRequest(buildHashString());
        }

    }
    /**
     * Joins the trimmed secret key, the amount text, the merchant id and the trimmed transaction
     * id with a pipe, then hashes the result. For key abc, amount text 250.0, id 7 and transaction
     * T9 the input is abc|250.0|7|T9. Any failure inside md5 is caught and an empty hash is
     * returned, so the request is still sent.
     */
    private String buildHashString() {
        String secretKey = merchant.secretKey;
        String amount = String.valueOf(merchant.payableAmount);
        long merchantID = merchant.merchantId;
        String tranID = merchant.transactionId;
        String STR = secretKey.trim() + "|" + amount.toString().trim() + "|" + merchantID + "|" + tranID.trim();

        String hashKey = "";
        try {
            hashKey = md5(STR);
            System.err.println(hashKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashKey;
    }
    /**
     * Hashes the default-charset bytes of s with MD5 and prints the digest as 32 uppercase hex
     * digits. Signum 1 keeps the BigInteger positive, and the %032X width restores leading zeros
     * it drops: a digest starting with byte 0x0A would otherwise print only 31 digits. Any
     * throwable, checked or not, is rethrown through sneakyThrow without being wrapped.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = s.getBytes();
            digest.update(bytes, 0, bytes.length);
            return String.format("%1$032X", new BigInteger(1, digest.digest()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }



    public void sendLoginRequest(String requestHash) {
        progressDialog.show();
        StringRequest verifyReq=new MerchantVerifyRequest(this,Request.Method.POST,authUrl, new MerchantVerifyListener(this), new LoginErrorListener(this),requestHash);
        // 60-second timeout and no retries, so the verification is posted only once.
        verifyReq.setRetryPolicy(new DefaultRetryPolicy(60000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with the pay key so cancelPendingRequests can drop it.
        ValviToApp.getInstance().addToRequestQueue(verifyReq,JsonKeys.payJsonKey);
    }



    private void requestPhonePermissionAndLogin()
    {
        // The repeated version check keeps checkSelfPermission and requestPermissions, added in
        // API 23, from being reached on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)  !=
                    PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the code onRequestPermissionsResult matches.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},1);
            }else{
                sendLoginRequest(buildHashString());
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // An empty result array, as when the request is interrupted, counts as a denial; a
                // denial only shows a toast, and no verification is sent.
                if (grantResults.length > 0 && grantResults[0]  == PackageManager.PERMISSION_GRANTED) {
                    sendLoginRequest(buildHashString());
                } else {
                    Toast.makeText(this,"Permission Denied",Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                // Any other code gets the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    public void showErrorDialog(String errorMessage)
    {
        TitledMessageDialog messageDialog=new TitledMessageDialog(this,R.string.dialog_title,errorMessage);
        // Ok is the only button and goes to LoginDismissClickListener.
        messageDialog.setPositiveButton("Ok",new LoginDismissClickListener(this));
        messageDialog.show();

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signUpReceiver);
        super.onDestroy();
    }






}
