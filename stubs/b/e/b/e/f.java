// Stand-in for the WeBank face-verification SDK's entry (obfuscated b.e.b.e.f, the cloud face
// verify SDK), which no registry serves. It is an identity service that cannot run here (camera,
// native YouTu engine, WeBank's servers): it checks the input the app hands it as the SDK would and
// hands back a result. Unless a test sets one, that result is a failure: no face was verified.
package b.e.b.e;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

public class f {

    private static f instance;

    /** What the next verification hands back; a test may set it, the app never does. */
    public static Result nextResult;

    /** The input of the last verification started, for what the app sent. */
    public a_2 inputData;
    public Bundle settings;

    public static f e() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** Starts a verification with the "inputData" of the bundle; the listener hears its end. */
    public void a(Context context, Bundle bundle, Listener listener) {
        settings = bundle;
        inputData = (a_2) bundle.getSerializable("inputData");
        Result result = nextResult;
        nextResult = null;
        if (inputData == null || TextUtils.isEmpty(inputData.faceId) || TextUtils.isEmpty(inputData.openApiNonce)
                || TextUtils.isEmpty(inputData.openApiUserId) || TextUtils.isEmpty(inputData.openApiSign)) {
            result = Result.failed("11000", "传入参数为空");
        } else if (result == null) {
            result = Result.failed("61000", "不支持非手机环境中运行");
        }
        listener.onFinish(result);
    }

    /** Hears the end of a verification. */
    public interface Listener {
        void onFinish(Result result);
    }

    /** The end of a verification: passed with its scores, or an error. */
    public static class Result {
        public boolean success;
        public String similarity;
        public String liveRate;
        public String code;
        public String message;

        public static Result passed(String similarity, String liveRate) {
            Result result = new Result();
            result.success = true;
            result.similarity = similarity;
            result.liveRate = liveRate;
            return result;
        }

        public static Result failed(String code, String message) {
            Result result = new Result();
            result.code = code;
            result.message = message;
            return result;
        }
    }

    /** What the app hands the SDK to log in and verify. */
    public static class a_2 implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String clientIp;
        public final String gps;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final com.webank.facelight.ui.j.a_2 verifyMode;
        public final String keyLicence;

        public a_2(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                   String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                   com.webank.facelight.ui.j.a_2 verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
