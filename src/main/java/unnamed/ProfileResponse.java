package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in account's profile: {"user_id", "name", "email"}. */
public class ProfileResponse {

    private final String userId;
    private final String name;
    private final String email;

    public ProfileResponse(HttpResponse httpResponse) {
        try {
            JSONObject profile = new JSONObject(EntityUtils.toString(httpResponse.getEntity(), "UTF-8"));
            userId = profile.getString("user_id");
            name = profile.getString("name");
            email = profile.getString("email");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable profile", e);
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
