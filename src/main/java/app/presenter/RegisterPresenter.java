/*
 * Issues registration calls through netModel and routes each reply into a RequestCallback.
 * changeSmStatus and registerUserInfo use fixed fields, and getFtpSlt uses the callback passed in.
 * uploadFiles builds multipart parts from the callback's files plus form fields and reports
 * through executeList. Every method returns without acting when netModel is null.
 */
package app.presenter;

import android.app.Application;

import app.callback.ListCallback;
import app.callback.RequestCallback;
import app.net.ApiClient;
import app.upload.ProgressRequestBody;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.net.request.ChangeSmRzZtRequest;
import com.lanbenex.ssfw.root.net.request.RegisterUserInfoRequest;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.net.response.GetOrgTypeListResponse;
import com.lanbenex.ssfw.root.net.response.RegisterAccountResponse;
import com.lanbenex.ssfw.root.net.response.RegisterFrUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.RegisterUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.YhZxUploadResponse;
import com.lanbenex.ssfw.root.net.response.YhzxGetFtpSltResponse;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterPresenter extends BaseNetViewModel<ApiClient> {
    public RegisterPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<GetDxyzmResponse> dxyzmResult = new RequestCallback<>();
    public RequestCallback<RegisterAccountResponse> accountResult = new RequestCallback<>();
    public RequestCallback<RegisterUserInfoResponse> userInfoResult = new RequestCallback<>();
    public RequestCallback<RegisterFrUserInfoResponse> frUserInfoResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> changeStatusResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> commonResult = new RequestCallback<>();
    public RequestCallback<GetOrgTypeListResponse> orgTypeList = new RequestCallback<>();

    public void changeSmStatus(ChangeSmRzZtRequest rzZtInfo) {
        if (netModel == null) return;
        netModel.execute(netModel.service.setAppCheckStatus(rzZtInfo), changeStatusResult);
    }

    /**
     * 获取缩略图
     *
     * @param picUrl 图片路径
     * @param result 请求回调获取缩略图结果
     */
    public void getFtpSlt(String picUrl, RequestCallback<YhzxGetFtpSltResponse> result) {
        if (netModel == null) return;
        // The sizes 260 and 170 are fixed for every picture; callers only choose picUrl.
        netModel.execute(netModel.service.getThumbnail(picUrl, 260, 170), result);
    }

    public void uploadFiles(Map<String, String> requestData, ListCallback<YhZxUploadResponse> callback) {
        if (netModel == null) return;
        // oldFiles only decides whether parts are built: it merges callback.files and
        // callback.file. If both are empty, partList stays null and uploadFile receives null.
        List<File> oldFiles = callback.files == null ? new ArrayList<>() : new ArrayList<>(callback.files);
        if (callback.file != null) oldFiles.add(callback.file);
        List<MultipartBody.Part> partList = null;
        if (!oldFiles.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The same merged list is rebuilt for the loop. Entries that are missing or are not
            // regular files are skipped, so a list of only missing files still yields parts
            // holding just the form fields.
            List<File> newFiles = callback.files == null ? new ArrayList<>() : new ArrayList<>(callback.files);
            if (callback.file != null) newFiles.add(callback.file);
            for (File file : newFiles) {
                if (file.exists() && file.isFile()) {
                    // Each existing file becomes a form part named "files", wrapped in
                    // ProgressRequestBody with callback.progressListener. Example: files [a.jpg]
                    // plus file b.jpg, with b.jpg missing, adds only a.jpg.
                    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, callback.progressListener);
                    builder.addFormDataPart("files", file.getName(), progressRequestBody);
                }
            }
            // Text fields follow the file parts in order. requestData is read only when at least
            // one file was supplied; with no files its entries are not sent at all.
            for (Map.Entry<String, String> entry : requestData.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // Only the part list is handed on, not the built body itself.
            partList = builder.build().parts();
        }
        // The upload call is made even when partList is null, and its reply goes through
        // executeList to the ListCallback.
        netModel.executeList(netModel.service.uploadFile(partList), callback);
    }

    /**
     * 个人用户信息认证，结果给 userInfoResult
     */
    public void registerUserInfo(RegisterUserInfoRequest request) {
        if (netModel == null) return;
        netModel.execute(netModel.service.personalCertification(request), userInfoResult);
    }
}
