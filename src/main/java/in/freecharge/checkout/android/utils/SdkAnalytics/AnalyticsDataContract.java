package in.freecharge.checkout.android.utils.SdkAnalytics;

import java.util.Map;

/**
 * Queue of analytics events waiting to be posted, oldest first.
 */
public interface AnalyticsDataContract {

    long insertData(Map<String, Object> analyticsParams) throws Exception;

    String getData() throws Exception;

    int deleteData(String timeStamp) throws Exception;
}
