package base.common.api.file.upload;

import com.lanbenex.app.api.ssfw.request.WjscNewRequest;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.ssfw_business.common.BusinessInit;

import java.util.HashMap;
import java.util.Map;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import lib.core.common.net.HttpClient;

/**
 * Sends one file to the court's file store (/ssfw_app/app/wjsc_new) as the multipart part "wjnr",
 * with the request's cid and fydm; the answer carries the stored file's id.
 */
public class FileUploadManager {
    private static final FileUploadManager INSTANCE = new FileUploadManager();

    public static FileUploadManager getInstance() {
        return INSTANCE;
    }

    public void uploadFile(WjscNewRequest request, String path, BaseHttpRequestCallback<WjscNewResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", request.getCid());
        params.put("fydm", request.getFydm());
        HttpClient.uploadFile(BusinessInit.B_SERVICE_URL + "/ssfw_app/app/wjsc_new", "wjnr", path, params, callback);
    }
}
