package in.freecharge.checkout.android.commons;

/**
 * What a request run by NetworkPusher is for; an analytics push reports the request it sent, a
 * config fetch the response it got.
 */
public enum SdkTasks {
    GET_CONFIG,
    PUSH_ANALYTICS
}
