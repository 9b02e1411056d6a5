/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the converted reply. Paths have no leading slash, so Retrofit resolves them against its base
 * URL. AuthInterceptor treats them in groups: lawsuit/gateway and tdh-ftp paths get a
 * Bearer-prefixed token, while JSON bodies posted to lawsuit/api/function/out paths are
 * AES-encrypted and their JSON replies decrypted. Form-encoded and multipart endpoints are
 * excluded from encryption, and several return a raw String that callers parse themselves.
 */
package app.net;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.net.request.AddSdDzRequest;
import com.lanbenex.ssfw.root.net.request.ChangeSmRzZtRequest;
import com.lanbenex.ssfw.root.net.request.ChangeYhSfRequest;
import com.lanbenex.ssfw.root.net.request.CheckYzmRequest;
import com.lanbenex.ssfw.root.net.request.GetAppMenuRequest;
import com.lanbenex.ssfw.root.net.request.GetDxyzmRequest;
import com.lanbenex.ssfw.root.net.request.GetDzQmPathRequest;
import com.lanbenex.ssfw.root.net.request.GetHasLsPjRequest;
import com.lanbenex.ssfw.root.net.request.GetMainConfigRequest;
import com.lanbenex.ssfw.root.net.request.LoginRequest;
import com.lanbenex.ssfw.root.net.request.QrZhRequest;
import com.lanbenex.ssfw.root.net.request.RegisterAccountRequest;
import com.lanbenex.ssfw.root.net.request.RegisterFrUserInfoRequest;
import com.lanbenex.ssfw.root.net.request.RegisterUserInfoRequest;
import com.lanbenex.ssfw.root.net.request.SaveDzqmRequest;
import com.lanbenex.ssfw.root.net.request.SzMmRequest;
import com.lanbenex.ssfw.root.net.request.TsXzQhListRequest;
import com.lanbenex.ssfw.root.net.request.WjMmRequest;
import com.lanbenex.ssfw.root.net.request.XgSjhRequest;
import com.lanbenex.ssfw.root.net.response.CheckYzmResponse;
import com.lanbenex.ssfw.root.net.response.GetAppMenuResponse;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.net.response.GetDzQmPathResponse;
import com.lanbenex.ssfw.root.net.response.GetHasLsPjResponse;
import com.lanbenex.ssfw.root.net.response.GetMainConfigResponse;
import com.lanbenex.ssfw.root.net.response.GetOrgTypeListResponse;
import com.lanbenex.ssfw.root.net.response.GetUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.GetXzQhListResponse;
import com.lanbenex.ssfw.root.net.response.GetYhSfzHmResponse;
import com.lanbenex.ssfw.root.net.response.LoginResponse;
import com.lanbenex.ssfw.root.net.response.NewsResponse;
import com.lanbenex.ssfw.root.net.response.QrZhResponse;
import com.lanbenex.ssfw.root.net.response.RegisterAccountResponse;
import com.lanbenex.ssfw.root.net.response.RegisterFrUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.RegisterUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;
import com.lanbenex.ssfw.root.net.response.TsXzQhListResponse;
import com.lanbenex.ssfw.root.net.response.YhZxUploadResponse;
import com.lanbenex.ssfw.root.net.response.YhzxGetFtpSltResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The path lies under lawsuit/api/function/out and the call has a JSON body, so
     * AuthInterceptor sends it AES-encrypted and Base64-encoded with a clientId header, then
     * decrypts the reply before Retrofit converts it to GetMainConfigResponse.
     */
    @POST("lawsuit/api/function/out/app/systemMaintenance")
    Observable<GetMainConfigResponse> getSystemMaintenance(@Body GetMainConfigRequest getMainConfigRequest);

    /**
     * This is on the same encrypted path group as the maintenance check, so both the request body
     * and the JSON reply pass through AuthInterceptor's AES step.
     */
    @POST("lawsuit/api/function/out/app/getAppMenu")
    Observable<GetAppMenuResponse> getAppMenu(@Body GetAppMenuRequest GetAppMenuRequest);

    /**
     * A GET with only query parameters has no request body, so it is never encrypted; when a token
     * is stored it is sent without the Bearer prefix, because the path is neither gateway nor
     * tdh-ftp.
     */
    @GET("court/interface/appService")
    Observable<NewsResponse> getNews(@Query("column") String column, @Query("queryDate") String queryDate);

    /**
     * Both login calls share LoginRequest and LoginResponse. While no token is stored,
     * AuthInterceptor sends them without an Authorization header and never checks their replies
     * for the expiry codes.
     */
    @POST("lawsuit/gateway/oauth/auth/uaa/loginBySms")
    Observable<LoginResponse> loginBySms(@Body LoginRequest loginRequest);

    @POST("lawsuit/gateway/oauth/auth/uaa/loginByPassword")
    Observable<LoginResponse> loginByPassword(@Body LoginRequest loginRequest);

    /**
     * The call takes no body and no parameters, so the user is identified only by the Bearer token
     * that AuthInterceptor adds to gateway paths.
     */
    @GET("lawsuit/gateway/yhzx/user/getUserZjNum")
    Observable<GetYhSfzHmResponse> getUserIdNumber();

    /**
     * Personal and corporate certification both post to ucaccount under the gateway, so they carry
     * the Bearer token and travel as plain JSON.
     */
    @POST("lawsuit/gateway/yhzx/ucaccount/personalCertification")
    Observable<RegisterUserInfoResponse> personalCertification(@Body RegisterUserInfoRequest registerUserInfoRequest);

    @POST("lawsuit/gateway/yhzx/ucsms/sendVerificationCode")
    Observable<GetDxyzmResponse> sendVerificationCode(@Body GetDxyzmRequest getDxyzmRequest);

    @POST("lawsuit/gateway/yhzx/ucaccount/register")
    Observable<RegisterAccountResponse> registerAccount(@Body RegisterAccountRequest registerAccountRequest);

    @POST("lawsuit/gateway/yhzx/ucaccount/corporationCertification")
    Observable<RegisterFrUserInfoResponse> corporationCertification(@Body RegisterFrUserInfoRequest registerFrUserInfoRequest);

    @POST("lawsuit/gateway/yhzx/ucsms/checkSecurityVerificationCode")
    Observable<CheckYzmResponse> checkVerificationCode(@Body CheckYzmRequest request);

    @POST("lawsuit/gateway/yhzx/ucaccount/updatePasswordByMobilePhone")
    Observable<CommonResponse> resetPasswordByPhone(@Body WjMmRequest wjMmRequest);

    /**
     * NullRequest gives a body to POST endpoints that take no parameters. The same type is reused
     * by getOrgTypeList, logout, getAllRegions and listSdDz, and the last two fall in the
     * encrypted group because their body is non-null JSON.
     */
    @POST("lawsuit/gateway/yhzx/user/getUserInfo")
    Observable<GetUserInfoResponse> getUserInfo(@Body NullRequest nullRequest);

    /**
     * Retrofit matches the path literally, so the spelling in the annotation, not the method name,
     * decides the URL.
     */
    @POST("lawsuit/gateway/yhzx/ucaccount/modifyMobilehone")
    Observable<CommonResponse> modifyMobilePhone(@Body XgSjhRequest xgSjhRequest);

    @POST("lawsuit/gateway/yhzx/ucaccount/modifyPassword")
    Observable<CommonResponse> modifyPassword(@Body SzMmRequest szMmRequest);

    /**
     * On gateway calls like this one, when a token is stored, AuthInterceptor parses every 200
     * JSON reply for code 401 or 4 and posts a logout if either appears.
     */
    @POST("lawsuit/gateway/yhzx/ucaccount/setDzqm")
    Observable<CommonResponse> setSignature(@Body SaveDzqmRequest saveDzqmRequest);


    /**
     * The reply is converted into a GetDzQmPathResponse object like the other JSON calls, rather
     * than returned as a raw stream.
     */
    @POST("lawsuit/gateway/yhzx/file/downloadImg")
    Observable<GetDzQmPathResponse> downloadSignatureImage(@Body GetDzQmPathRequest GetDzQmPathRequest);


    @POST("lawsuit/gateway/yhzx/ucaccount/confirmAccount")
    Observable<QrZhResponse> confirmAccount(@Body QrZhRequest request);

    /**
     * 接口切换用户身份
     */
    @POST("lawsuit/gateway/yhzx/ucaccount/switchRole")
    Observable<CommonResponse> switchRole(@Body ChangeYhSfRequest changeYhSfRequest);

    @POST("lawsuit/gateway/yhzx/orgType/getOrgTypelist")
    Observable<GetOrgTypeListResponse> getOrgTypeList(@Body NullRequest nullRequest);

    @POST("lawsuit/gateway/yhzx/user/setAppCheckStatus")
    Observable<CommonResponse> setAppCheckStatus(@Body ChangeSmRzZtRequest changeSmRzZtRequest);

    /**
     * 退出登陆
     */
    @POST("lawsuit/gateway/oauth/auth/uaa/logout")
    Observable<CommonResponse> logout(@Body NullRequest nullRequest);

    /**
     * 获取地区列表
     */
    @POST("lawsuit/gateway/yhzx/tsXzqh/list")
    Observable<TsXzQhListResponse> listTsXzQh(@Body TsXzQhListRequest tsXzQhListRequest);

    /**
     * 获取所有地区列表
     */
    @POST("lawsuit/api/function/out/system-cache/getAllXzqh")
    Observable<GetXzQhListResponse> getAllRegions(@Body NullRequest nullRequest);

    /**
     * 获取所有送达地址列表
     */
    @POST("lawsuit/api/function/out/sddz/list")
    Observable<SdDzListResponse> listSdDz(@Body NullRequest nullRequest);

    /**
     * 添加当事人送达地址
     */
    @POST("lawsuit/api/function/out/sddz/add")
    Observable<CommonResponse> addSdDz(@Body AddSdDzRequest addSdDzRequest);

    /**
     * 编辑当事人送达地址
     */
    @POST("lawsuit/api/function/out/sddz/edit")
    Observable<CommonResponse> editSdDz(@Body AddSdDzRequest addSdDzRequest);

    /**
     * 判断是否需要评价
     */
    @POST("lawsuit/api/function/out/dcwj/needEvaluate")
    Observable<GetHasLsPjResponse> checkNeedEvaluate(@Body GetHasLsPjRequest request);


    /**
     * The call is form-encoded with one field named app and returns a String, so the reply reaches
     * the caller unparsed. A FormBody is never encrypted, whatever the path.
     */
    @FormUrlEncoded
    @POST("mmp/app/service/getVersion")
    Observable<String> getVersion(@Field("app") String app);


    /**
     * Each MultipartBody.Part is sent as given, because multipart bodies are excluded from
     * encryption. The tdh-ftp path makes AuthInterceptor add the Bearer token.
     */
    @Multipart
    @POST("tdh-ftp/api/v1/http/upload")
    Observable<YhZxUploadResponse> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * The payment calls from here to closeOrder all post a single form field named arg0 that
     * carries the whole order string, and they return the raw response text. Callers therefore own
     * both building that string and parsing the reply.
     */
    @FormUrlEncoded
    @POST("ssfkpayzy/fk/GetDdh")
    Observable<String> getOrderNumber(@Field("arg0") String order);

    @FormUrlEncoded
    @POST("ssfkpayzy/app/order")
    Observable<String> createOrder(@Field("arg0") String order);

    @FormUrlEncoded
    @POST("ssfkpayzy/app/pay")
    Observable<String> pay(@Field("arg0") String order);

    @FormUrlEncoded
    @POST("ssfkpayzy/fk/GetWjYjDzf")
    Observable<String> getDocumentPayment(@Field("arg0") String order);

    @FormUrlEncoded
    @POST("ssfkpayzy/fk/GetPaylist")
    Observable<String> getPayList(@Field("arg0") String order);


    @FormUrlEncoded
    @POST("ssfkpayzy/app/closeCqDd")
    Observable<String> closeOrder(@Field("arg0") String order);


    /**
     * objectId goes out as the filePath query parameter and the two ints as weight and height. As
     * a GET under tdh-ftp it carries the Bearer token and has no body to encrypt.
     */
    @GET("tdh-ftp/api/v1/http/dowThumbnail")
    Observable<YhzxGetFtpSltResponse> getThumbnail(@Query("filePath") String objectId, @Query("weight") int weight, @Query("height") int height);


}
