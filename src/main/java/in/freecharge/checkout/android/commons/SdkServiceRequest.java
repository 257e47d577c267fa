package in.freecharge.checkout.android.commons;

import in.freecharge.checkout.android.utils.NetworkHandler;

/**
 * One request for NetworkPusher: where and how to send it, what to send, and whom to tell.
 */
public class SdkServiceRequest {

    private NetworkHandler networkHandler;
    private String requestMethod;
    private String requestUrl;
    private int requestTimeout;
    private SdkTasks tasks;
    private String requestParams;
    private String[] requestHeaderNames;
    private String[] requestHeaderValues;

    public NetworkHandler getNetworkHandler() {
        return networkHandler;
    }

    public void setNetworkHandler(NetworkHandler networkHandler) {
        this.networkHandler = networkHandler;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public SdkTasks getTasks() {
        return tasks;
    }

    public void setTasks(SdkTasks tasks) {
        this.tasks = tasks;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Null unless headers were given; NetworkPusher then sends none.
     */
    public String[] getRequestHeaderNames() {
        return requestHeaderNames;
    }

    public String[] getRequestHeaderValues() {
        return requestHeaderValues;
    }
}
