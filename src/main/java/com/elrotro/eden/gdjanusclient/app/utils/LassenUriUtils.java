/*
 * Holds the court server's host and builds full request URLs by joining the https scheme, the
 * host, a fixed path and a token or trial code. getBaseUri supplies the Retrofit base URL, which a
 * system property can override. The other builders use YASUR_HOST directly and ignore that
 * property.
 */
package com.elrotro.eden.gdjanusclient.app.utils;

public class LassenUriUtils {
    private static final String JOIN_TRIAL_URI = "/api/mobileTrial/getTrialCodeRecord.json?trialCode="; //GET
    private static final String TRIAL_INFO_URI = "/api/trial/getInitialState.json?tk="; //GET
    private static final String TRIAL_SENTENCE_REC_URI = "/api/trial/getRecentSentence.json?tk="; //GET
    private static final String TRIAL_TRIAL_REC_URI = "/api/trial/getTrialRecord.json?tk="; //GET
    private static final String TRIAL_SAVE_COURTMESSAGE_URI = "/api/trial/saveCourtMessage.json"; //POST
    private static final String TRIAL_COURT_MESSAGE_URI = "/api/trial/getCourtMessage.json?tk="; //GET

    private static final String HTTPS_SCHEMA = "https://";

    public static String DEFAULT_SOURCE = "default";
    public static String LOGIN_URL = "https://court-host.example/view/mobile/index";

    /**
     * Public and non-final, so the value the builders below read can be reassigned at run time.
     */
    public static String YASUR_HOST = "court-host.example";

    public static String getBaseUri() {
        // The setting court.service.ip (the court server's address) points the hearing calls at it.
        return System.getProperty("court.service.ip", HTTPS_SCHEMA + YASUR_HOST);
    }

    public static String getTrialUri(String trialCode) {
        // The trial code is appended as is; for example, code 123 ends the URL with
        // trialCode=123&source=android.
        return HTTPS_SCHEMA + YASUR_HOST + JOIN_TRIAL_URI + trialCode + "&source=android";
    }

    public static String getCaseInfoUri(String token) {
        return HTTPS_SCHEMA + YASUR_HOST + TRIAL_INFO_URI + token;
    }

    public static String getSentenceRecUri(String token) {
        return HTTPS_SCHEMA + YASUR_HOST + TRIAL_SENTENCE_REC_URI + token;
    }

    public static String getTrialRecordUri(String token) {
        return HTTPS_SCHEMA + YASUR_HOST + TRIAL_TRIAL_REC_URI + token;
    }

    public static String getTrialSaveCourtmessageUri() {
        return HTTPS_SCHEMA + YASUR_HOST + TRIAL_SAVE_COURTMESSAGE_URI;
    }

    public static String getTrialCourtMesageUri(String tk) {
        return HTTPS_SCHEMA + YASUR_HOST + TRIAL_COURT_MESSAGE_URI + tk;
    }
}
