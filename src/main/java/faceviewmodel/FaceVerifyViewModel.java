// The face_check screen's view model: posts the name, id number and user id to the face-id address and hands the answer (null on failure) to faceIdResult.
package faceviewmodel;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.lanbenex.biometricprompt.faceverify.model.GetFaceByYhzxRequest;
import com.lanbenex.face_check.net.response.GetFaceByYhzxResponse;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

import app.callback.ResultData;
import app.viewmodel.BaseViewModel;
import lib.core.common.net.HttpClient;

/**
 * Declares no fields of its own; the face-id answer lives only in faceIdResult.
 */
public class FaceVerifyViewModel extends BaseViewModel {

    /**
     * Gets the answer once each request ends: the parsed response on success or null on any
     * failure, so observers must check for null before reading it.
     */
    public final ResultData<GetFaceByYhzxResponse> faceIdResult = new ResultData<>();

    public FaceVerifyViewModel(@NotNull Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    @Override
    public void initialize() {
    }

    /**
     * Returns at once and the answer arrives later through faceIdResult. Each call sends a new
     * request, so two quick clicks post twice.
     */
    public void getFaceId(String url, String name, String zjNum, String userId) {
        GetFaceByYhzxRequest request = new GetFaceByYhzxRequest();
        request.setName(name);
        request.setZjNum(zjNum);
        request.setId(userId);
        // The request is turned into JSON with fastjson and sent by HttpClient as a POST body, and
        // the callback runs on the main thread.
        HttpClient.postJson(url, JSON.toJSONString(request), new CommonHttpRequestCallback<GetFaceByYhzxResponse>() {
            @Override
            public void onHttpSuccess(GetFaceByYhzxResponse response) {
                faceIdResult.i(response);
            }

            @Override
            public void onHttpFail(int errorCode, String msg) {
                // The error code and message are dropped, so every failure looks the same to
                // observers.
                faceIdResult.i(null);
            }
        });
    }
}
