package faceverify;

import android.content.Context;
import android.os.Bundle;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.face_check.net.response.GetFaceByYhzxResponse;
import com.lanbenex.face_check.ui.FaceVerifyActivity;
import com.lanbenex.susong.sz.R;

import app.config.AppConfig;
import app.handler.ActionHandler;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import result.CrashStrategy;
import verify.VerifyResult;

/**
 * Takes the result of the face-id request, stores its order number, nonce and sign on the
 * activity, then starts the face SDK with them.
 */
public class FaceIdCallback extends ChainedCallback {

    public final FaceVerifyActivity activity;

    public FaceIdCallback(FaceVerifyActivity activity, OnEventListener listener, Integer attach) {
        super(listener, attach);
        this.activity = activity;
    }

    /**
     * Expects a GetFaceByYhzxResponse or null. Any other type fails the cast.
     */
    @Override
    public void handle(Object ret) {
        // A null or unsuccessful response shows the failure tip and stops. Nothing is configured
        // in that case.
        GetFaceByYhzxResponse response = (GetFaceByYhzxResponse) ret;
        if (response == null || !response.isSuccessful()) {
            CommonResponse.dealErrTip(response, activity.getString(R.string.get_face_id_fail));
            return;
        }

        // These activity fields are read back through self when InputData is built, so they must
        // be set first.
        activity.userName = response.getData().getOrderNo();
        activity.idCardNumber = response.getData().getOpenApiNonce();
        activity.idCardNumberInput = response.getData().getOpenApiSign();

        {
            String faceId = response.getData().getFaceId();
            FaceVerifyActivity self = activity;

            Bundle bundle = new Bundle();
            b.e.b.e.f.a_2 inputData = new b.e.b.e.f.a_2(faceId, self.userName, "ip", "gps",
                    AppConfig.serverUrl, AppConfig.channelCode, self.idCardNumber, self.userId,
                    self.idCardNumberInput, com.webank.facelight.ui.j.a_2.REFLECTION, AppConfig.appId);

            // Each key is read back further down with a default. A misspelt key there silently
            // takes that default, which is true for showSuccessPage, showFailPage and videoUpload.
            bundle.putSerializable("inputData", inputData);
            bundle.putBoolean("showSuccessPage", false);
            bundle.putBoolean("showFailPage", false);
            bundle.putString("colorMode", "white");
            bundle.putString("compareType", "idCard");

            bundle.putBoolean("videoUpload", false);
            bundle.putBoolean("videoCheck", false);
            bundle.putBoolean("enableCloseEyes", false);


            Context context = self.activity;
            // Receives SDK errors and reports them on this activity.
            VerifyErrorListener verifyErrorListener = new VerifyErrorListener(self);

            // The WeBank SDK's entry (b.e.b.e.f, the stand-in that plays the SDK) checks the input
            // and hands back its verdict, which the face result handler reads.
            b.e.b.e.f.e().a(context, bundle, result -> {
                VerifyResult verifyResult = new VerifyResult();
                verifyResult.success = result.success;
                verifyResult.confidence = result.liveRate;
                verifyResult.similarity = result.similarity;
                verifyResult.error = new CrashStrategy();
                verifyResult.error.message = result.message;
                new ActionHandler(verifyErrorListener).onFaceVerifyResult(verifyResult);
            });

        }

    }
}
