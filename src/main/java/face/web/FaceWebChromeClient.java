/*
 * Connects a WebView page to its hosting activity. Console messages go to the logger. A JavaScript
 * prompt reading action:agree makes the client post an upload request, start the face verification
 * screen and finish the activity. Every prompt is answered with an empty string and reported as
 * handled.
 */
package face.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.http.Http;

import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.facelight.ui.FaceVerifyActivity;

import logging.Logger;

import request.AuthParams;
import request.OrderParams;
import request.RequestParams;
import request.UploadResult;

import callback.UploadCallback;

public class FaceWebChromeClient extends WebChromeClient {

    /**
     * Serves as the upload callback's target and as the context for the intent, and is finished
     * after navigation.
     */
    public FaceProtocalActivity activity;

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Messages with null text are skipped by the logger but still passed to the default
        // handling.
        if(consoleMessage.message() != null)
            Logger.log("FaceWebChromeClient", String.format("%s: Line %d : %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.message()));
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    public FaceWebChromeClient(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Logger.log("FaceWebChromeClient","plugin onJsPrompt called:" + message);
        String jsonStr = null;
        if(message != null){
            // Braces and quotes are stripped instead of parsed, so {"action":"agree"} becomes
            // action:agree; any extra key leaves text that fails the equality check.
            jsonStr = message.replaceAll("\\{","").replaceAll("\\}","").replaceAll("\"","");
            Logger.log("FaceWebChromeClient","jsonStr=" + jsonStr);

            if(jsonStr.startsWith("action:")){
                Logger.log("FaceWebChromeClient","jsonStr action right");
                // Seven is the length of the action: prefix.
                jsonStr = jsonStr.substring(7);
                if(jsonStr.equals("agree")){
                    Logger.log("FaceWebChromeClient","user agreed protocal!");
                    // 上传授权信息后进入人脸验证页
                    Logger.log("FaceProtocalActivity", "uploadAuthInfo");
                    boolean flag = activity.b.O;
                    UploadCallback callback = new UploadCallback(activity);
                    RequestParams params;
                    StringBuilder builder;
                    String orderNo;
                    // Both branches build the same URL and differ only in which parameter object
                    // is the body and supplies the appended order number.
                    if (flag) {
                        OrderParams orderParams = new OrderParams();
                        params = orderParams;
                        builder = androidx.appcompat.widget.c_2.a("api/auth/upload?version=1.0.0", "&Tag_orderNo=");
                        orderNo = orderParams.orderNo;
                    } else {
                        AuthParams authParams = new AuthParams();
                        params = authParams;
                        builder = androidx.appcompat.widget.c_2.a("api/auth/upload?version=1.0.0", "&Tag_orderNo=");
                        orderNo = authParams.orderNo;
                    }
                    Http.post(builder.append(orderNo).toString()).body(params).execute(UploadResult.class, callback);
                    Logger.log("FaceProtocalActivity", "start go to FaceVerify from AuthPage!");
                    Intent intent = new Intent();
                    intent.setClass(activity.getApplicationContext(), FaceVerifyActivity.class);
                    activity.startActivity(intent);
                    // Finishing removes the agreement page, so going back from verification does
                    // not return to it.
                    activity.finish();
                }
            }
        }
        // Confirming ends the page's prompt call, and returning true keeps the WebView from
        // showing its own dialog.
        result.confirm("");
        return true;
    }

}
