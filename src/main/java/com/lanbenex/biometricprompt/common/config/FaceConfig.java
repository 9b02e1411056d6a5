package com.lanbenex.biometricprompt.common.config;

import com.lanbenex.biometricprompt.faceverify.utils.HttpUtils;

/**
 * The face SDK's account settings, as HttpUtils holds them.
 */
public class FaceConfig {
    public static final String APP_ID = HttpUtils.FACE_APP_ID;
    public static final String APP_VERSION = HttpUtils.FACE_APP_VERSION;
    public static final String KEY_LICENCE = HttpUtils.FACE_KEY_LINCENCE;
}
