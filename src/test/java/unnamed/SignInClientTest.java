/*
 * Tests the sign-in client in an AppTestBase context. One test runs the PKCE flow end to end:
 * PkceHelper builds an S256 challenge, a helper posts form data to the authorize and token
 * endpoints under ApiConstants.HOST, and the token goes to ProfileRequest, whose listener result
 * is captured. Standin.last exposes the host and headers of the last profile request. Another test
 * checks that the sandbox extra switches the host, and a third binds
 * ThirdPartyAuthorizationService to a service registered with Robolectric's shadow application.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.cynerel.highwaysaathi.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.Standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in client: the PKCE challenge, the profile request against the sign-in service's stand-in, binding the authorization service. */
public class SignInClientTest extends AppTestBase {

    /** Posts the form to the sign-in service, as the vendor's sign-in page does, and returns its JSON answer. */
    private static JSONObject post(String path, String form) throws Exception {
        // HttpURLConnection throws from getInputStream on an error status, so this helper only
        // parses successful answers.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.HOST + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writing a body with doOutput set makes the request a POST.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Runs a profile request and returns what its listener heard: the ProfileResponse, or "status body". */
    private static Object profile(Bundle extras, String token) {
        // A one-element array lets the anonymous listener hand its result out, since only
        // effectively final locals can be captured.
        Object[] heard = new Object[1];
        new ProfileRequest(extras, token, context(), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                heard[0] = response;
            }

            @Override
            public void onError(int status, String message) {
                // Errors come back as "status message", for example "401
                // {\"error\":\"invalid_token\"}" in the sandbox test.
                heard[0] = status + " " + message;
            }
        }).execute();
        // Fails the test if the listener has not been called within the 200 passed to idleUntil.
        assertTrue(idleUntil(() -> heard[0] != null, 200));
        return heard[0];
    }

    @Test
    public void theChallengesVerifierEarnsATokenThatReadsTheProfile() throws Exception {
        // The verifier fetched later from the same PkceHelper instance must belong to this
        // challenge, or the token exchange has nothing to match.
        Bundle challenge = PkceHelper.getInstance().buildChallengeBundle();
        assertEquals("S256", challenge.getString("code_challenge_method"));
        String code = post("/auth/authorize", "email=asha.rao%40example.com&password=highway-2024&code_challenge_method=S256&code_challenge="
                + challenge.getString("code_challenge")).getString("code");
        // The code from authorize is traded for a token by proving the verifier behind the
        // challenge.
        String token = post("/auth/token", "grant_type=authorization_code&code=" + code + "&code_verifier="
                + PkceHelper.getInstance().getCodeVerifier()).getString("access_token");

        // Null extras make the request go to the regular host, as the host assertion below checks.
        ProfileResponse profile = (ProfileResponse) profile(null, token);
        assertEquals("u-1001 Asha Rao asha.rao@example.com", profile.getUserId() + " " + profile.getName() + " " + profile.getEmail());
        assertEquals("signin.service.example", Standin.last("/user/profile").host);
        assertEquals("Bearer " + token, Standin.last("/user/profile").headers.get("authorization"));
    }

    @Test
    public void aTokenTheServiceDidNotIssueIsRefusedOnTheSandboxHost() {
        Bundle sandbox = new Bundle();
        // The SANDBOX extra moves the profile request to the sandbox host, checked after the call.
        sandbox.putBoolean(ApiConstants.ExtraKey.SANDBOX.value, true);
        assertEquals("401 {\"error\":\"invalid_token\"}", profile(sandbox, "made-up"));
        assertEquals("signin-sandbox.service.example", Standin.last("/user/profile").host);
    }

    @Test
    public void bindingHandsOnTheAuthorizationServicesInterface() {
        ThirdPartyAuthorizationInterface.Stub served = new ThirdPartyAuthorizationInterface.Stub() {
        };
        Intent intent = new Intent(ThirdPartyAuthorizationInterface.class.getName()).setPackage("com.example.signin");
        // Registers the empty stub so that a bind with this intent and package connects to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.example.signin", "com.example.signin.AuthorizationService"), served);
        ThirdPartyAuthorizationService service = new ThirdPartyAuthorizationService();

        assertTrue(service.bind(context(), "com.example.signin"));
        // The interface arrives asynchronously, once the connection callback has run while idling.
        assertTrue(idleUntil(() -> service.getInterface() != null, 10));
        assertSame(served, service.getInterface());
        // Unbinding must clear the interface that was held.
        service.unbind(context());
        assertNull(service.getInterface());
    }
}
