package com.hfd.common.net;

/**
 * The backend addresses. HOST is only the default: the system property
 * "backend.url" (e.g. http://127.0.0.1:8080, the stand-in backend of stubs/) takes its place in every
 * URL that goes out through resolve.
 */
public class ApiConfig {

    public static final String HOST = "http://203.0.113.10";
    public static final String CHANNEL_CONFIG = HOST + "/android-api/channel/config";
    public static final String VERSION_CHECK = HOST + "/android-api/version/check";
    public static final String DEVICE_REPORT = HOST + "/android-api/device/report";
    public static final String adReportUrl = HOST + "/android-api/ad/report";
    public static final String FEEDBACK_URL = HOST + "/android-api/feedback/submit";
    /** The agreement page; query linkFlag (UserAgreement, PrivacyPolicy, SDKAgreement) picks it. */
    public static final String AGREEMENT_URL = HOST + "/android-api/agreement";

    public static String resolve(String url) {
        String base = System.getProperty("backend.url");
        return base != null && url.startsWith(HOST) ? base + url.substring(HOST.length()) : url;
    }
}
