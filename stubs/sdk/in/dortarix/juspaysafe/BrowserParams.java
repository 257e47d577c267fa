// Stand-in for the Dortarix safe browser's start parameters: the page to open, its POST body and extra headers.
package in.dortarix.juspaysafe;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BrowserParams {

    private String url;
    private String postData;
    private Map<String, String> customHeaders;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setCustomHeaders(Map<String, String> customHeaders) {
        this.customHeaders = customHeaders;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("postData", postData);
        if (customHeaders != null) {
            bundle.putSerializable("customHeaders", new HashMap<>(customHeaders));
        }
        return bundle;
    }
}
