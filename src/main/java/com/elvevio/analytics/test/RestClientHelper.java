/*
 * Sends analytics events to a remote HTTP analytics service, queries it, and exports query results
 * as paged CSV, all through static state and static methods. init() sets things up in order: it
 * turns posting on, builds the Gson instance with a Date adapter, creates a cached thread pool
 * with a shutdown hook, and builds the shared OkHttpClient from the timeout, TLS and proxy
 * settings held in static fields. postEvent serializes an event to a JSON POST and runs it either
 * on the pool or on the caller's thread, tallying outcomes in two atomic counters. The query
 * methods post an AnalyticsQuery synchronously and decode the reply with Gson, returning null or 0
 * on HTTP or I/O failure. analyticsCsv pages through queryEvent and hands each event to a
 * caller-supplied CsvHelper.
 */
package com.elvevio.analytics.test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.elvevio.analytics.entiry.AnalyticsEvent;
import com.elvevio.analytics.pojo.AnalyticsDash;
import com.elvevio.analytics.pojo.AnalyticsFunnelMis;
import com.elvevio.analytics.pojo.AnalyticsQuery;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestClientHelper {

    private static final Logger logger = Logger.getLogger(RestClientHelper.class.getName());

    /**
     * Base URL. Each request appends an endpoint path to it, such as /analytics-event/query or
     * /analytics-event/dash.
     */
    private static String serverDomain = "https://analytics-uat.example";
    /**
     * Sent as the x-api-key header on every request. apiUser goes out as x-api-user.
     */
    private static String apiKey = "YOUR_API_KEY";
    private static String apiUser = "TEST_BACKEND";

    /**
     * Default product name. postEvent and dashBoard fill it into events and queries whose product
     * name is null.
     */
    private static String productName = "Test";

    /**
     * Stays null until initOkHttp or setClient runs. Every request goes through getClient(), so a
     * request made before then fails with a NullPointerException.
     */
    private static OkHttpClient client = null;
    /**
     * When true, initOkHttp builds trust managers and a socket factory from the platform default
     * store. When false, both fields stay null, since nothing else here assigns them, and OkHttp
     * uses its own TLS defaults.
     */
    private static boolean useDummyTrust = true;
    private static TrustManager[] trustManagers = null;
    private static SSLSocketFactory sslSocketFactory = null;
    /**
     * Null until initThreadPool. Asynchronous posts and waitTillDone both submit to it or shut it
     * down.
     */
    private static ExecutorService executor = null;

    private static String proxyHost = null;
    /**
     * Used only when proxyHost is non-null.
     */
    private static int proxyPort = 8080;
    private static Authenticator proxyAuthenticator = null;

    private static boolean debug = false;
    /**
     * Sent verbatim as the x-async header ("true" or "false"), and only on event posts.
     */
    private static boolean reqAsyncAtAnalyticsServer = true;
    /**
     * Gates postEvent only. The query, count, funnel and dashboard methods send requests
     * regardless.
     */
    private static boolean enabled = false;

    /**
     * Atomic because pool threads increment these while other threads read or reset them.
     */
    private static AtomicLong errorCount = new AtomicLong();
    private static AtomicLong postedCount = new AtomicLong();

    private static HostnameVerifier dummyHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Null until initGson. toJson creates it on demand, but the reply-decoding steps read this
     * field directly, so queries need initGson or init to have run first.
     */
    private static Gson gson = null;
    /**
     * Formats dates like 2020-01-31T14:05:09.123+0000, in the JVM's default time zone with a
     * numeric offset. It is shared by every adapter call.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Callbacks used by analyticsCsv. getNoRecordsRow is used when the first page is empty.
     * Otherwise getTitle and getHeader are called once each, then generateCSVRow once per exported
     * event. The framework appends a CRLF after each returned string.
     */
    public static interface CsvHelper {

        public String generateCSVRow(AnalyticsEvent eventResponse, boolean isGeneric);

        public String getHeader(List<AnalyticsEvent> eventResponses, boolean isGeneric);

        public String getTitle(AnalyticsQuery analyticsQuery);

        public String getNoRecordsRow();
    }

    /**
     * Posts asynchronously. It fills the default product name and logs the operation and event ids
     * in debug mode before delegating with sync set to false.
     */
    public static void postEvent(AnalyticsEvent event, String operation) {
        if (enabled) {
            if (event.getProductName() == null) {
                event.setProductName(productName);
            }

            if (isDebug()) {
                logger.log(Level.INFO, "{0} {1} {2}",
                        new Object[]{operation, event.getEventTxnId(), event.getEventName()});
            }

            postEvent(event, operation, false);
        }
    }

    /**
     * The operation string becomes the last path segment of /analytics-event/. When sync is true,
     * the HTTP call runs on the caller's thread; otherwise it runs on the pool.
     */
    public static void postEvent(final AnalyticsEvent event, final String operation, boolean sync) {
        if (enabled) {
            if (event.getProductName() == null) {
                event.setProductName(productName);
            }

            // The event is serialized inside run(), not here. Changes made to the event after this
            // call but before the pool thread runs will therefore be sent.
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    MediaType mediaType = MediaType.parse("application/json");
                    RequestBody body = RequestBody.create(mediaType, toJson(event));
                    Request request = new Request.Builder()
                            .url(getServerDomain() + "/analytics-event/" + operation)
                            .post(body)
                            .addHeader("x-api-key", getApiKey())
                            .addHeader("x-api-user", RestClientHelper.getApiUser())
                            .addHeader("x-async", "" + reqAsyncAtAnalyticsServer)
                            .addHeader("content-type", "application/json")
                            .addHeader("cache-control", "no-cache")
                            .build();

                    long stime = System.currentTimeMillis();
                    try {
                        // execute() blocks whichever thread runs the task, subject to the 30 s
                        // connect and write and 90 s read timeouts set in initOkHttp.
                        Response response = getClient().newCall(request).execute();
                        long etime = System.currentTimeMillis() - stime;
                        if (response.isSuccessful()) {
                            String resbody = response.body().string();
                            if (isDebug()) {
                                logger.log(Level.INFO, "ok time {0} ms {1} {2} resbody: {3}",
                                        new Object[]{etime, operation, event.getEventTxnId(), resbody});
                            }
                        } else {
                            // Produces text such as "500; Internal Server Error; " followed by the
                            // server's body. The warning is logged, but the exchange is still
                            // counted as posted.
                            String errorBodyString = response.code() + "; " + response.message() + "; " + response.body().string();
                            logger.log(Level.WARNING, "error time {0} ms {1} {2} resbody: {3}",
                                    new Object[]{etime, operation, event.getEventTxnId(), errorBodyString});
                        }

                        // Counts every completed HTTP exchange, including non-2xx replies.
                        // errorCount counts I/O failures and unchecked exceptions of async posts.
                        postedCount.incrementAndGet();
                    } catch (IOException e) {
                        // An I/O failure leaves postedCount unchanged and adds one to errorCount.
                        logger.log(Level.WARNING, "We had error [" + event.getEventTxnId() + "]: " + e, e);
                        errorCount.incrementAndGet();
                    }
                }

            };

            // On the synchronous path, an unchecked exception from the task reaches the caller
            // directly and is not counted in errorCount. Only the pool wrapper counts it.
            if (!sync) {
                run(r);
            } else {
                r.run();
            }
        }
    }

    /**
     * Requires a query with a product name and throws IllegalArgumentException otherwise. Returns
     * the decoded event list on a 2xx reply, and null on any non-2xx reply or IOException. Callers
     * such as analyticsCsv must therefore check for null as well as empty.
     */
    public static List<AnalyticsEvent> queryEvent(AnalyticsQuery eventQuery) {
        if (eventQuery == null) {
            throw new IllegalArgumentException("AnalyticsQuery needs to be passed!");
        } else if (eventQuery.getProductName() == null) {
            throw new IllegalArgumentException("productName needs to be passed!");
        }
        if (isDebug()) {
            logger.log(Level.INFO, "{0} {1} {2}/analytics-event/query",
                    new Object[]{eventQuery.getEventName(), eventQuery.getProductName(), getServerDomain()});
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, toJson(eventQuery));
        Request request = new Request.Builder()
                .url(getServerDomain() + "/analytics-event/query")
                .post(body)
                .addHeader("x-api-key", getApiKey())
                .addHeader("x-api-user", getApiUser())
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        long stime = System.currentTimeMillis();
        try {
            Response response = getClient().newCall(request).execute();
            long etime = System.currentTimeMillis() - stime;
            if (response.isSuccessful()) {
                String resbody = response.body().string();
                if (isDebug()) {
                    logger.log(Level.INFO, "ok time {0} ms {1}  resbody: {2}",
                            new Object[]{etime, eventQuery.getEventTxnId(), resbody});
                }
                // The anonymous subclass keeps the generic List<AnalyticsEvent> type available at
                // runtime, so Gson builds AnalyticsEvent elements rather than generic maps.
                TypeToken<List<AnalyticsEvent>> token = new TypeToken<List<AnalyticsEvent>>() {
                };
                return gson.fromJson(resbody, token.getType());
            } else {
                String errorBodyString = response.code() + "; " + response.message() + "; " + response.body().string();
                logger.log(Level.WARNING, "error time {0} ms {1} resbody: {2}",
                        new Object[]{etime, eventQuery.getEventTxnId(), errorBodyString});
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "We had error [" + eventQuery.getEventTxnId() + "]: " + e, e);
        }

        return null;
    }

    /**
     * Same request and failure contract as queryEvent, but it posts to /analytics-event/funnel-mis
     * and decodes a list of AnalyticsFunnelMis. Debug output shows the product name and funnel id.
     */
    public static List<AnalyticsFunnelMis> funnelMis(AnalyticsQuery eventQuery) {
        if (eventQuery == null) {
            throw new IllegalArgumentException("AnalyticsQuery needs to be passed!");
        } else if (eventQuery.getProductName() == null) {
            throw new IllegalArgumentException("productName needs to be passed!");
        }
        if (isDebug()) {
            logger.log(Level.INFO, "{0} {1}",
                    new Object[]{eventQuery.getProductName(), eventQuery.getFunnelId()});
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, toJson(eventQuery));
        Request request = new Request.Builder()
                .url(getServerDomain() + "/analytics-event/funnel-mis")
                .post(body)
                .addHeader("x-api-key", getApiKey())
                .addHeader("x-api-user", getApiUser())
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        long stime = System.currentTimeMillis();
        try {
            Response response = getClient().newCall(request).execute();
            long etime = System.currentTimeMillis() - stime;
            if (response.isSuccessful()) {
                String resbody = response.body().string();
                if (isDebug()) {
                    logger.log(Level.INFO, "ok time {0} ms resbody: {1}",
                            new Object[]{etime, resbody});
                }
                TypeToken<List<AnalyticsFunnelMis>> token = new TypeToken<List<AnalyticsFunnelMis>>() {
                };
                return gson.fromJson(resbody, token.getType());
            } else {
                String errorBodyString = response.code() + "; " + response.message() + "; " + response.body().string();
                logger.log(Level.WARNING, "error time {0} ms {1} resbody: {2}",
                        new Object[]{etime, eventQuery.getEventTxnId(), errorBodyString});
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "We had error [" + eventQuery.getEventTxnId() + "]: " + e, e);
        }

        return null;
    }

    /**
     * Starts from 0 and keeps it on a non-2xx reply or IOException, so a failed call looks the
     * same as a genuine zero count.
     */
    public static long countMis(AnalyticsQuery eventQuery) {
        long result = 0;
        if (eventQuery == null) {
            throw new IllegalArgumentException("AnalyticsQuery needs to be passed!");
        } else if (eventQuery.getProductName() == null) {
            throw new IllegalArgumentException("productName needs to be passed!");
        }
        if (isDebug()) {
            logger.log(Level.INFO, "{0} {1} {2}/analytics-event/count-mis",
                    new Object[]{eventQuery.getEventName(), eventQuery.getProductName(), getServerDomain()});
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, toJson(eventQuery));
        Request request = new Request.Builder()
                .url(getServerDomain() + "/analytics-event/count-mis")
                .post(body)
                .addHeader("x-api-key", getApiKey())
                .addHeader("x-api-user", getApiUser())
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        long stime = System.currentTimeMillis();
        try {
            Response response = getClient().newCall(request).execute();
            long etime = System.currentTimeMillis() - stime;
            if (response.isSuccessful()) {
                String resbody = response.body().string();
                // A body of "42" yields 42. A non-numeric body throws NumberFormatException out of
                // this method, since only IOException is caught here.
                result = Long.parseLong(resbody);
                if (isDebug()) {
                    logger.log(Level.INFO, "ok time {0} ms {1} resbody: {2}",
                            new Object[]{etime, eventQuery.getEventTxnId(), resbody});
                }
            } else {
                String errorBodyString = response.code() + "; " + response.message() + "; " + response.body().string();
                logger.log(Level.WARNING, "error time {0} ms {1} resbody: {2}",
                        new Object[]{etime, eventQuery.getEventTxnId(), errorBodyString});
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "We had error [" + eventQuery.getEventTxnId() + "]: " + e, e);
        }

        return result;
    }

    /**
     * Unlike the other query methods, a missing product name is filled from the default, which
     * changes the caller's query object instead of rejecting it. Returns null on failure.
     */
    public static AnalyticsDash dashBoard(AnalyticsQuery eventQuery, String duration) {
        if (eventQuery == null) {
            throw new IllegalArgumentException("AnalyticsQuery needs to be passed!");
        } else if (eventQuery.getProductName() == null) {
            eventQuery.setProductName(productName);
        }
        if (isDebug()) {
            logger.log(Level.INFO, "{0} {1} {2}/analytics-event/dash",
                    new Object[]{eventQuery.getEventName(), eventQuery.getProductName(), getServerDomain()});
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, toJson(eventQuery));
        // The duration argument is sent as the X-Time header, and X-Detail-Req is always "true".
        Request request = new Request.Builder()
                .url(getServerDomain() + "/analytics-event/dash")
                .post(body)
                .addHeader("x-api-key", getApiKey())
                .addHeader("x-api-user", getApiUser())
                .addHeader("X-Time", duration)
                .addHeader("X-Detail-Req", "true")
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        long stime = System.currentTimeMillis();
        try {
            Response response = getClient().newCall(request).execute();
            long etime = System.currentTimeMillis() - stime;
            if (response.isSuccessful()) {
                String resbody = response.body().string();
                if (isDebug()) {
                    logger.log(Level.INFO, "ok time {0} ms {1}  resbody: {2}",
                            new Object[]{etime, eventQuery.getEventTxnId(), resbody});
                }
                // The reply is a single JSON object, not a list, so it decodes directly into
                // AnalyticsDash.
                return gson.fromJson(resbody, AnalyticsDash.class);
            } else {
                String errorBodyString = response.code() + "; " + response.message() + "; " + response.body().string();
                logger.log(Level.WARNING, "error time {0} ms {1} resbody: {2}",
                        new Object[]{etime, eventQuery.getEventTxnId(), errorBodyString});
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "We had error [" + eventQuery.getEventTxnId() + "]: " + e, e);
        }

        return null;
    }

    /**
     * The order matters. The client must exist before any request, and the pool before any
     * asynchronous post. Posting is switched on first, so posts made while init is still running
     * can reach an unfinished client or pool.
     */
    public static void init() throws Exception {
        setEnabled(true);
        initGson();
        initThreadPool();
        initOkHttp();
    }

    /**
     * Wrapping the task lets unchecked exceptions be logged and counted. Otherwise submit() would
     * capture them in a Future that nobody reads.
     */
    public static void run(final Runnable r) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (RuntimeException e) {
                    logger.log(Level.WARNING, "Async task failed: " + e, e);
                    errorCount.incrementAndGet();
                }
            }
        });
    }

    /**
     * After shutdown() the pool accepts no new tasks, so later asynchronous posts are rejected by
     * submit(). The loop waits in slices of min minutes until every queued task has finished. A
     * second call, such as from the shutdown hook, finds the pool already terminated and returns
     * after one pass.
     */
    public static void waitTillDone(int min) throws Exception {
        System.out.println("Waiting for Acme Analytics to be posted..");
        executor.shutdown();
        do {
            executor.awaitTermination(min, TimeUnit.MINUTES);
            System.out.println("Done " + executor.isTerminated());
        } while (!executor.isTerminated());

        System.out.println("Done Acme Anlytics posting");
    }

    /**
     * The cached pool creates threads on demand and has no upper bound. The hook gives pending
     * posts a chance to finish at JVM exit, waiting in two-minute slices.
     */
    public static void initThreadPool() {
        executor = Executors.newCachedThreadPool();

        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                try {
                    waitTillDone(2);
                } catch (Exception ex) {
                    System.out.println("Error: " + ex);
                }
            }
        });
    }

    /**
     * Timeouts are 30 s to connect, 30 s to write and 90 s to read. TLS and proxy choices come
     * from the static fields, so they must be set before this runs. Later changes need another
     * call, which replaces the shared client.
     */
    public static void initOkHttp() throws Exception {
        logger.log(Level.INFO, "Url: {0}", getServerDomain());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS);

        if (isUseDummyTrust()) {
            initDefaultTrustManagers();
        }

        // The first trust manager from the factory is cast to X509TrustManager, and that pair is
        // handed to OkHttp.
        X509TrustManager trustManagerX509 = null;
        if (trustManagers != null) {
            trustManagerX509 = (X509TrustManager) trustManagers[0];
        }

        // The two-argument form gives OkHttp both the socket factory and its trust manager. The
        // one-argument form applies only when a factory exists without trust managers.
        if (trustManagerX509 != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManagerX509);
        } else if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory);
        }


        if (getProxyHost() != null) {
            logger.log(Level.INFO, "Using proxy : {0}:{1}", new Object[]{getProxyHost(), getProxyPort()});
            builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(getProxyHost(), getProxyPort())));

            if (proxyAuthenticator != null) {
                builder.proxyAuthenticator(proxyAuthenticator);
            }
        } else {
            // With no proxy host, NO_PROXY makes connections go direct and bypasses the JVM's
            // default proxy selector.
            builder.proxy(Proxy.NO_PROXY);
        }

        setClient(builder.build());
    }

    /**
     * Fills the trustManagers and sslSocketFactory fields that initOkHttp reads right after.
     */
    private static void initDefaultTrustManagers() throws Exception {
        //Server CA is verified against the platform's default trust store
        SSLContext sslContext = SSLContext.getInstance("TLS");
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);

        trustManagers = trustManagerFactory.getTrustManagers();
        // The empty KeyManager array means no client certificate is offered during the handshake.
        sslContext.init(new KeyManager[0], trustManagers, new SecureRandom());
        sslSocketFactory = sslContext.getSocketFactory();
    }

    public static void initGson() {
        setGson(new GsonBuilder()
                .registerTypeAdapter(Date.class, new gsonUTCdateAdapter())
                .disableHtmlEscaping()
                .create());
    }

    /**
     * Creates Gson lazily, so events and queries can be serialized even when only the client was
     * initialized.
     */
    public static String toJson(Object object) {
        if (getGson() == null) {
            initGson();
        }

        return getGson().toJson(object);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static void setClient(OkHttpClient aClient) {
        client = aClient;
    }

    public static Gson getGson() {
        return gson;
    }

    public static void setGson(Gson aGson) {
        gson = aGson;
    }

    public static String getServerDomain() {
        return serverDomain;
    }

    public static void setServerDomain(String aServerDomain) {
        serverDomain = aServerDomain;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String aApiKey) {
        apiKey = aApiKey;
    }

    public static String getApiUser() {
        return apiUser;
    }

    public static void setApiUser(String aApiUser) {
        apiUser = aApiUser;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean aDebug) {
        debug = aDebug;
    }

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String aProductName) {
        productName = aProductName;
    }

    public static String getProxyHost() {
        return proxyHost;
    }

    public static void setProxyHost(String aProxyHost) {
        proxyHost = aProxyHost;
    }

    public static int getProxyPort() {
        return proxyPort;
    }

    public static void setProxyPort(int aProxyPort) {
        proxyPort = aProxyPort;
    }

    public static Authenticator getProxyAuthenticator() {
        return proxyAuthenticator;
    }

    public static void setProxyAuthenticator(Authenticator aProxyAuthenticator) {
        proxyAuthenticator = aProxyAuthenticator;
    }

    public static boolean isReqAsyncAtAnalyticsServer() {
        return reqAsyncAtAnalyticsServer;
    }

    public static void setReqAsyncAtAnalyticsServer(boolean reqAsyncAtAnalyticsServer) {
        RestClientHelper.reqAsyncAtAnalyticsServer = reqAsyncAtAnalyticsServer;
    }

    public static long getErrorCount() {
        return errorCount.longValue();
    }

    public static void resetErrorCount() {
        errorCount.set(0);
    }

    public static long getPostedCount() {
        return postedCount.longValue();
    }

    public static void resetPostedCount() {
        postedCount.set(0);
    }

    /**
     * Writes CSV to out, which it flushes only in the empty case and never closes, so the caller
     * owns the stream. It fetches recsLimit records per page through queryEvent, changing the
     * limit and offset fields of the caller's query as it goes.
     */
    public static void analyticsCsv(AnalyticsQuery eventQuery, OutputStream out, CsvHelper csvHelper, boolean isGeneric, int recsLimit) {
        int limit = recsLimit;
        int offset = 0;

        // one extra record is requested to detect whether another page follows
        eventQuery.setLimit(limit + 1);
        eventQuery.setOffset(offset);
        List<AnalyticsEvent> analyticsResponse = queryEvent(eventQuery);
        int listSize = 0;
        int lim = 0;
        try {
            // An empty or failed first page produces only the no-records row and a CRLF, with no
            // title or header.
            if (analyticsResponse == null || analyticsResponse.isEmpty()) {
                out.write(csvHelper.getNoRecordsRow().getBytes("utf-8"));
                out.write("\r\n".getBytes("utf-8"));
                out.flush();
                return;
            }
            listSize = analyticsResponse.size();
            boolean hasNext = false;
            lim = listSize;
            // With recsLimit 100, a first reply of 101 rows means another page follows, and only
            // 100 are written. A reply of 100 or fewer is written whole, and paging stops.
            if (listSize > limit) {
                hasNext = true;
                lim = limit;
            }
            out.write(csvHelper.getTitle(eventQuery).getBytes("utf-8"));
            out.write("\r\n".getBytes("utf-8"));
            // The header is built from the first page alone, so columns appearing only in later
            // pages are not reflected in it.
            out.write((csvHelper.getHeader(analyticsResponse, isGeneric)).getBytes("utf-8"));
            out.write("\r\n".getBytes("utf-8"));
            generateCSV(analyticsResponse, lim, out, csvHelper, isGeneric);
            while (hasNext) {
                // The offset advances by limit, not limit+1. The extra record seen on the previous
                // page is therefore the first row of this one, neither skipped nor duplicated. For
                // example, a second reply of 40 rows writes all 40, for 140 in total.
                offset = offset + limit;
                eventQuery.setLimit(limit + 1);
                eventQuery.setOffset(offset);
                analyticsResponse = queryEvent(eventQuery);
                listSize = analyticsResponse.size();
                lim = listSize;
                if (listSize > limit) {
                    hasNext = true;
                    lim = limit;
                } else {
                    hasNext = false;
                }
                generateCSV(analyticsResponse, lim, out, csvHelper, isGeneric);
            }
        } catch (Exception e) {
            // Any failure while querying or writing is logged and ends the export without
            // rethrowing. Rows already written stay in the stream.
            logger.log(Level.WARNING, "Error: " + e, e);
        }
    }

    /**
     * Writes the first lim events as rows, each followed by a CRLF. lim must not exceed
     * result.size(), which the caller ensures by capping it at the list size.
     */
    private static void generateCSV(List<AnalyticsEvent> result,
            int lim, OutputStream out,
            RestClientHelper.CsvHelper csvHelper, boolean isGeneric) throws IOException {
        for (int i = 0; i < lim; i++) {
            AnalyticsEvent res = result.get(i);
            out.write(csvHelper.generateCSVRow(res, isGeneric).getBytes("utf-8"));
            out.write("\r\n".getBytes("utf-8"));
        }
    }

    /**
     * @return the enabled
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * @param aEnabled the enabled to set
     */
    public static void setEnabled(boolean aEnabled) {
        enabled = aEnabled;
    }

    public static boolean isUseDummyTrust() {
        return useDummyTrust;
    }

    public static void setUseDummyTrust(boolean aUseDummyTrust) {
        useDummyTrust = aUseDummyTrust;
    }

    /**
     * Converts Dates to and from strings using the shared sdf pattern, in both directions. Both
     * methods are synchronized because SimpleDateFormat keeps mutable state while it formats or
     * parses.
     */
    static class gsonUTCdateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        public gsonUTCdateAdapter() {
        }

        @Override
        public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(sdf.format(date));
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                // ParseException and any other failure are wrapped in JsonParseException, so Gson
                // reports them as a JSON error for the enclosing object.
                return sdf.parse(jsonElement.getAsString());
            } catch (Exception e) {
                throw new JsonParseException(e);
            }
        }
    }
}
