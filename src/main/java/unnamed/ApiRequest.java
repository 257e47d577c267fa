package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * A GET to the sign-in service: the subclass gives the path, headers and query parameters and parses a 2xx reply; the
 * host is the sandbox one when {@link #getSandboxMode()} says so.
 */
public abstract class ApiRequest<T> {

    private final Context context;
    private final ResponseListener responseListener;

    public ApiRequest(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    protected abstract T parseResponse(HttpResponse httpResponse);

    protected abstract String getPath();

    protected abstract List<Header> buildHeaders();

    protected abstract boolean getSandboxMode();

    protected abstract List<BasicNameValuePair> buildParams();

    protected abstract void logRequest();

    /** Sends the request on a worker thread; the listener hears the result on the main thread. */
    public void execute() {
        final Handler main = new Handler(context.getMainLooper());
        new Thread(() -> {
            logRequest();
            try {
                HttpResponse response = send();
                int status = response.getStatusLine().getStatusCode();
                if (status / 100 == 2) {
                    T result = parseResponse(response);
                    main.post(() -> responseListener.onSuccess(result));
                } else {
                    String body = EntityUtils.toString(response.getEntity(), "UTF-8");
                    main.post(() -> responseListener.onError(status, body));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> responseListener.onError(0, e.toString()));
            }
        }).start();
    }

    private HttpResponse send() throws IOException {
        StringBuilder url = new StringBuilder(getSandboxMode() ? ApiConstants.SANDBOX_HOST : ApiConstants.HOST).append(getPath());
        List<BasicNameValuePair> params = buildParams();
        for (int i = 0; i < params.size(); i++) {
            url.append(i == 0 ? '?' : '&').append(URLEncoder.encode(params.get(i).getName(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(params.get(i).getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            for (Header header : buildHeaders()) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
            int status = connection.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, connection.getResponseMessage());
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.setEntity(new ByteArrayEntity(in == null ? new byte[0] : in.readAllBytes()));
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
