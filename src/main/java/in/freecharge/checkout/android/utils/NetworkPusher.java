/*
 * Runs one HTTPS request on its own thread, described by the SdkServiceRequest set before start,
 * and reports the outcome through that request's network handler. A 200 answer yields
 * onSuccessRtnRequest with the sent params for analytics pushes, or onSuccessRtnResponse with the
 * body otherwise; a bad URL, cancellation, any other status or a caught exception yields onFailed.
 * Cancellation is a flag that another thread sets and run checks before connecting and after the
 * response code arrives.
 */
package in.freecharge.checkout.android.utils;

import in.freecharge.checkout.android.commons.SdkServiceRequest;
import in.freecharge.checkout.android.commons.SdkTasks;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class NetworkPusher extends Thread {


    private String TAG = getClass().getName();

    /**
     * Volatile so a cancel from another thread is seen by run; it does not interrupt I/O already
     * in progress.
     */
    private volatile Boolean isCancelled = false;
    private SdkServiceRequest sdkServiceRequest;

    public void setSdkServiceRequest(SdkServiceRequest sdkServiceRequest) {
        this.sdkServiceRequest = sdkServiceRequest;
    }

    public Boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(Boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public void run() {

        URL getUrl;
        try {
            try {
                getUrl = new URL(sdkServiceRequest.getRequestUrl());
            } catch (MalformedURLException e) {
                FreechargeSdkLogs.e(TAG, e.getMessage());
                sdkServiceRequest.getNetworkHandler().onFailed();
                return ;
            }

            if (isCancelled()) {
                sdkServiceRequest.getNetworkHandler().onFailed();
                return ;
            }

            HttpsURLConnection c;

                // A non-HTTPS URL fails this cast and ends in the ClassCastException handler with
                // onFailed.
                c = (HttpsURLConnection) getUrl.openConnection();
                setSocketFactory();
                // Milliseconds; 0 means no connect or read limit.
                c.setConnectTimeout(sdkServiceRequest.getRequestTimeout());
                c.setReadTimeout(sdkServiceRequest.getRequestTimeout());
                c.setRequestMethod(sdkServiceRequest.getRequestMethod());

                // Only POST gets headers and a body; other methods are sent without either.
                if (sdkServiceRequest.getRequestMethod().equals("POST")) {

                    String[] headerName = sdkServiceRequest.getRequestHeaderNames();
                    String[] headerValue = sdkServiceRequest.getRequestHeaderValues();

                    // Names and values are paired by index; a null names array sends no extra
                    // headers.
                    if (headerName != null) {
                        for (int i = 0 ; i < headerName.length ; i++) {
                            c.setRequestProperty(headerName[i], headerValue[i]);
                        }

                    }

                    c.setDoInput(true);
                    c.setDoOutput(true);
                    c.connect();
                    DataOutputStream localDataOutputStream = new DataOutputStream(c.getOutputStream());
                    // writeBytes keeps only the low byte of each char, so the params must be
                    // ASCII, as form-encoded text is.
                    localDataOutputStream.writeBytes(sdkServiceRequest.getRequestParams());
                    localDataOutputStream.flush();
                    localDataOutputStream.close();
                }

                int responseCode = c.getResponseCode();
                // Checked after the blocking response wait, so a cancel during it still ends in
                // onFailed rather than success.
                if (isCancelled()) {
                    sdkServiceRequest.getNetworkHandler().onFailed();
                    return ;
                }

                switch (responseCode) {

                // Only 200 counts as success; any other code, 204 included, is reported as
                // failure.
                case 200:

                    // Analytics pushes skip the body and hand back the sent params, so the handler
                    // knows which payload went out.
                    if (sdkServiceRequest.getTasks().equals(SdkTasks.PUSH_ANALYTICS)) {
                        sdkServiceRequest.getNetworkHandler().onSuccessRtnRequest(sdkServiceRequest.getRequestParams());
                        return ;
                    }

                    InputStream is = c.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    StringBuffer response = new StringBuffer();
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                        // Line breaks become \r: a body a\nb\n is returned as a\rb\r.
                        response.append('\r');
                    }
                    br.close();
                    sdkServiceRequest.getNetworkHandler().onSuccessRtnResponse(response.toString());
                    return ;

                default:

                    sdkServiceRequest.getNetworkHandler().onFailed();
                    return ;

            }
        } catch (IOException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
            sdkServiceRequest.getNetworkHandler().onFailed();
        } catch (ClassCastException e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
            sdkServiceRequest.getNetworkHandler().onFailed();
        } catch (Exception e) {
            FreechargeSdkLogs.e(TAG, e.getMessage());
            sdkServiceRequest.getNetworkHandler().onFailed();
        }
    }

    /**
     * Builds an SSL context on the platform default trust store (the null KeyStore) and installs
     * it as the default socket factory for every HttpsURLConnection in the process.
     */
    private void setSocketFactory() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory
                .getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, tmf.getTrustManagers(), new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }
}
