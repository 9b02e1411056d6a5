/*
 * Constants for face-verification HTTP requests: a base URL, app identifiers, OAuth2 endpoint
 * paths with their grant and ticket types, and face-ID paths; there is no logic here.
 */
package com.lanbenex.biometricprompt.faceverify.utils;

/**
 * Des：人脸核身接口
 */
public class HttpUtils {
    /**
     * Webank账号信息
     */
    public static final String BASE_FACE_URL = "https://idasc.webank.com/api";
    public static final String FACE_APP_ID = "YOUR_FACE_APP_ID";
    public static final String FACE_APP_SECRET = "YOUR_FACE_APP_SECRET";
    public static final String FACE_KEY_LINCENCE = "YOUR_FACE_KEY_LICENCE";
    /**
     * These paths begin with a slash and BASE_FACE_URL has no trailing one, so plain concatenation
     * gives a full URL.
     */
    public static final String FACE_ACCESS_TOKEN = "/oauth2/access_token";
    public static final String FACE_NONCE_TICKET = "/oauth2/api_ticket";
    public static final String FACE_GRANT_TYPE = "client_credential";
    public static final String FACE_TICKET_TYPE = "NONCE";
    public static final String FACE_APP_VERSION = "1.0.0";
    public static final String GET_FACE_ID = "/server/getfaceid";
    public static final String GET_FACE_BY_MMP = "/tencentFace/getFaceId";
}
