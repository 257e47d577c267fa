/*
 * Holds one process-wide instance that stores the details of the current payment (amount, merchant
 * id and name, transaction id, secret key, success and fail URLs) and owns a lazily created Volley
 * request queue that the activities post their calls to. init must run before getInstance, which
 * otherwise returns null. Each init call replaces the instance, dropping the stored details and
 * any queue. The static isTest flag set by init is read by the activities to choose between test
 * and live endpoints.
 */
package in.valvito.payqwiklib.sdk.in;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ValviToApp {

    private double amountToPay;
    private  long merchantID;
    private String transactionId;
    private String secretKey;
    private String merchantName;
    private String successUrl;
    private String failUrl;
    private Context context;
    /**
     * Static, so activities read it without getInstance; it keeps its value until the next init.
     */
    public static boolean isTest=false;

    private ValviToApp(Context context)
    {
        this.context=context;
    }


    public static void init(Context context,boolean test)
    {
        isTest=test;
       mInstance = new ValviToApp(context);

    }


    public void storeTransactionId(String transactionId)
    {
        this.transactionId=transactionId;
    }

    public void storeMerchantName(String merchantName)
    {
        this.merchantName=merchantName;
    }
     public String getMerchantName()
     {
         return merchantName;
     }

    public void storeAmountToPay(double amountToPay)
    {
        this.amountToPay=amountToPay;
    }

    public double  getAmountToPay()
    {
        return amountToPay;
    }

    public String getTransactionID()
    {
        return transactionId;
    }

    public String getSecretKey()
    {
        return secretKey;
    }

    public void storeMerchantId(long merchantID)
    {
        this.merchantID=merchantID;
    }

    public void storeSecretKey(String secretKey)
    {
        this.secretKey=secretKey;
    }

    public void storeFailUrl(String failUrl)
    {
        this.failUrl=failUrl;
    }

    public void storeSuccessUrl(String successUrl)
    {
        this.successUrl=successUrl;
    }

    public String getFailUrl()
    {
        return failUrl;
    }

    public String getSuccessUrl()
    {
        return successUrl;
    }

    public long getMerchantID()
    {
        return merchantID;
    }

    public static final String TAG = ValviToApp.class
            .getSimpleName();

    private static ValviToApp mInstance = null;


    public static synchronized ValviToApp getInstance() {

        return mInstance;
    }



    private RequestQueue mRequestQueue=null;

    public RequestQueue getRequestQueue()
    {
        // Created on first use with the context given to init, so the queue lives as long as this
        // instance.
        if (mRequestQueue == null)
        {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {

        // A null or empty tag falls back to TAG, so every queued request carries a tag that
        // cancelPendingRequests can match.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req)
    {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If nothing was ever queued the queue does not exist, so cancelling is a no-op and no
        // queue is created just to cancel.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

}
