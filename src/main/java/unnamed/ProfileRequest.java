/*
 * Builds the authenticated profile request by filling in the generic ApiRequest base through
 * overrides: a fixed path, a Bearer authorization header made from the stored access token, an
 * empty parameter list, a sandbox flag, and a parser that wraps the raw HTTP response in a
 * ProfileResponse. The token and flag are set once in the constructor and only read afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * A class which will perform the necessary request to obtain the Profile info
 *
 */
public class ProfileRequest extends ApiRequest<ProfileResponse> {

    private static final String tag = ProfileRequest.class.getName();
    private String accessToken;
    private boolean sandboxMode;

    public ProfileRequest(Bundle extras, String accessToken, Context context, ResponseListener responseListener) {
        super(context, responseListener);
        this.accessToken = accessToken;
        // When extras is null the flag keeps its field default of false, the same result as a
        // missing SANDBOX key.
        if (extras != null)
            this.sandboxMode = extras.getBoolean(ApiConstants.ExtraKey.SANDBOX.value, false);
    }


    @Override
    protected ProfileResponse parseResponse(HttpResponse httpResponse) {
        return new ProfileResponse(httpResponse);
    }

    @Override
    protected String getPath() {
        return "/user/profile";
    }

    @Override
    protected List<Header> buildHeaders() {
        List<Header> headers = new ArrayList<Header>();
        // String concatenation turns a null token into the header value "Bearer null".
        headers.add(new BasicHeader("Authorization", "Bearer " + accessToken));
        return headers;
    }


    @Override
    protected boolean getSandboxMode() {
        return sandboxMode;
    }

    @Override
    protected List<BasicNameValuePair> buildParams() {
        // The list is returned empty because the token goes in the header rather than here.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        return params;
    }


    @Override
    protected void logRequest() {
        // The tag is the fully qualified class name, taken from getName.
        DebugLog.log(tag, "Executing profile request", "accessToken=" + accessToken);
    }
}
