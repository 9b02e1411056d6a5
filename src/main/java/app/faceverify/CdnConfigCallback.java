/*
 * Applies a face-verification config response to the owning FaceVerifySdk and then resumes its
 * start-up. onConfigLoaded copies each non-empty string field of the CdnConfig onto an owner field
 * whose name often differs from the source field, so the pairing must be read line by line. Empty
 * fields leave the owner's existing value in place. Both response paths set owner.emulatorChecked
 * and then call FaceVerifySdk.canStartFaceVerify with the owner and context held since
 * construction.
 */
package app.faceverify;

import android.content.Context;
import android.text.TextUtils;

import app.http.HttpRequest;
import config.CdnConfig;
import logging.Logger;

import java.io.IOException;

/**
 * Both outcomes of the config request end in canStartFaceVerify, so verification goes on whether
 * or not the config arrives. onCancel and onFinish do nothing, so a cancelled request never
 * continues from here.
 */
public class CdnConfigCallback implements HttpRequest.ResponseCallback {
    /**
     * Shared with the SDK: its threshold fields and its emulatorChecked flag are written here, and
     * it is the instance handed to canStartFaceVerify.
     */
    public final FaceVerifySdk owner;
    /**
     * Kept only to pass on to canStartFaceVerify; this class reads nothing from it itself.
     */
    public final Context context;

    public CdnConfigCallback(FaceVerifySdk faceVerifySdk, Context context) {
        owner = faceVerifySdk;
        this.context = context;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish(HttpRequest httpRequest) {
    }

    @Override
    public void onConfigLoaded(HttpRequest httpRequest, Object obj) {
        // The cast assumes the response object is a CdnConfig or null; any other type throws
        // ClassCastException here, before emulatorChecked is set or canStartFaceVerify runs.
        CdnConfig data = (CdnConfig) obj;
        Logger.info("WbCloudFaceVerifySdk", "cdn拉取设置信息 onSuccess");
        // A null response skips every field update but still reaches emulatorChecked and
        // canStartFaceVerify below.
        if (data != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank field only logs
            // and keeps the owner's previous value. Each field is handled on its own: a response
            // carrying only faceYawMax changes yawMaxLimit and nothing else.
            if (TextUtils.isEmpty(data.lightScore)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的lightScore为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的lightScore=" + data.lightScore);
                // Values are copied as raw strings with no numeric check, so a value such as "abc"
                // is stored unchanged.
                owner.lowThreshold = data.lightScore;
            }
            if (TextUtils.isEmpty(data.faceAreaMax)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMax为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMax=" + data.faceAreaMax);
                // faceAreaMax lands in eyeThreshold, and below faceAreaMin lands in
                // faceAngleThreshold; the owner field names do not follow the config names.
                owner.eyeThreshold = data.faceAreaMax;
            }
            if (TextUtils.isEmpty(data.faceAreaMin)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMin为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMin=" + data.faceAreaMin);
                owner.faceAngleThreshold = data.faceAreaMin;
            }
            if (TextUtils.isEmpty(data.faceYawMax)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceYawMax为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMax=" + data.faceYawMax);
                owner.yawMaxLimit = data.faceYawMax;
            }
            if (TextUtils.isEmpty(data.faceYawMin)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceYawMin为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMin=" + data.faceYawMin);
                owner.yawMinLimit = data.faceYawMin;
            }
            if (TextUtils.isEmpty(data.facePitchMax)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的facePitchMax为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMax=" + data.facePitchMax);
                owner.pitchMaxLimit = data.facePitchMax;
            }
            if (TextUtils.isEmpty(data.facePitchMin)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的facePitchMin为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMin=" + data.facePitchMin);
                owner.pitchMinLimit = data.facePitchMin;
            }
            if (TextUtils.isEmpty(data.faceRollMax)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceRollMax为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMax=" + data.faceRollMax);
                owner.rollMaxLimit = data.faceRollMax;
            }
            if (TextUtils.isEmpty(data.faceRollMin)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceRollMin为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMin=" + data.faceRollMin);
                owner.rollMinLimit = data.faceRollMin;
            }
            if (TextUtils.isEmpty(data.facePointsVis)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的facePointsVis为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的facePointsVis=" + data.facePointsVis);
                // In the same way, facePointsVis goes to blurThreshold, facePointsPercent to
                // brightnessThreshold, faceEmulatorScore to emulatorScoreLimit and faceLux to
                // sensorCountLimit.
                owner.blurThreshold = data.facePointsVis;
            }
            if (TextUtils.isEmpty(data.facePointsPercent)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的facePointsPercent为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的facePointsPercent=" + data.facePointsPercent);
                owner.brightnessThreshold = data.facePointsPercent;
            }
            if (TextUtils.isEmpty(data.faceEmulatorScore)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceEmulatorScore为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceEmulatorScore=" + data.faceEmulatorScore);
                owner.emulatorScoreLimit = data.faceEmulatorScore;
            }
            if (TextUtils.isEmpty(data.faceLux)) {
                Logger.info("WbCloudFaceVerifySdk", "cdn拉取的faceLux为空！");
            } else {
                Logger.debug("WbCloudFaceVerifySdk", "cdn拉取到的faceLux=" + data.faceLux);
                owner.sensorCountLimit = data.faceLux;
            }
            // These two lines only log; nothing about the 720P choice or a grey list is read from
            // the response or set on the owner.
            Logger.debug("WbCloudFaceVerifySdk", "不需要使用720P");
            Logger.info("WbCloudFaceVerifySdk", "cdn cant get greyList");
        }
        // Set before canStartFaceVerify, so the flag is already true when that runs. The error
        // path below does the same.
        owner.emulatorChecked = true;
        Logger.debug("WbCloudFaceVerifySdk", "isGetConfig true");
        FaceVerifySdk.canStartFaceVerify(owner, context);
    }

    @Override
    public void onConfigError(HttpRequest httpRequest, int requestId, int statusCode, String responseBody, IOException throwable) {
        // Only statusCode and responseBody are logged, and no owner threshold is touched, so every
        // value set before the request stays in effect.
        Logger.info("WbCloudFaceVerifySdk", "cdn拉取设置信息失败，code=" + statusCode + "; msg=" + responseBody);
        owner.emulatorChecked = true;
        FaceVerifySdk.canStartFaceVerify(owner, context);
    }
}
