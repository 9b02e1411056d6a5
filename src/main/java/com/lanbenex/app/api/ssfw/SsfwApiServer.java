package com.lanbenex.app.api.ssfw;

import com.lanbenex.api.common.net.request.BaseRequest;
import com.lanbenex.app.api.ssfw.response.BzdmResponse;
import com.lanbenex.app.api.ssfw.response.DxyzResponse;
import com.lanbenex.app.api.ssfw.response.FydmResponse;
import com.lanbenex.app.api.ssfw.response.GetAyListResponse;
import com.lanbenex.app.api.ssfw.response.GetDsrDlrGlajListResponse;
import com.lanbenex.app.api.ssfw.response.GetEncryptionInfoResponse;
import com.lanbenex.app.api.ssfw.response.GetJxListResponse;
import com.lanbenex.app.api.ssfw.response.GetSsfwywlbListResponse;
import com.lanbenex.app.api.ssfw.response.GetXxtxListResponse;
import com.lanbenex.app.api.ssfw.response.GetXzqhNodesResponse;
import com.lanbenex.app.api.ssfw.response.KtggListResponse;
import com.lanbenex.app.api.ssfw.response.PtsqdjResponse;
import com.lanbenex.app.api.ssfw.response.PtsqxqResponse;
import com.lanbenex.app.api.ssfw.response.SsfwclzjcxResponse;
import com.lanbenex.app.api.ssfw.response.SsfwclzjsqResponse;
import com.lanbenex.app.api.ssfw.response.SsfwhqgaxxResponse;
import com.lanbenex.app.api.ssfw.response.SsfwwsjflbResponse;
import com.lanbenex.app.api.ssfw.response.SsfwwssdqsResponse;
import com.lanbenex.app.api.ssfw.response.SsfwwssdwsxzResponse;
import com.lanbenex.app.api.ssfw.response.SsfwwssdxqResponse;
import com.lanbenex.app.api.ssfw.response.SsfwwsyjsqResponse;
import com.lanbenex.app.api.ssfw.response.SsfwzcyhdlResponse;
import com.lanbenex.app.api.ssfw.response.TsdmResponse;
import com.lanbenex.app.api.ssfw.response.WajajxxResponse;
import com.lanbenex.app.api.ssfw.response.WajjbxxResponse;
import com.lanbenex.app.api.ssfw.response.WjmmResponse;
import com.lanbenex.app.api.ssfw.response.WjscNewResponse;
import com.lanbenex.app.api.ssfw.response.WjxzDzResponse;
import com.lanbenex.app.api.ssfw.response.WslaSqEditResponse;
import com.lanbenex.app.api.ssfw.response.WslacxResponse;
import com.lanbenex.app.api.ssfw.response.WslalshhqResponse;
import com.lanbenex.app.api.ssfw.response.WsyjxqResponse;
import com.lanbenex.app.api.ssfw.response.XxtxdqResponse;
import com.lanbenex.app.api.ssfw.response.YbDsrGlajResponse;
import com.lanbenex.app.api.ssfw.response.YbGlajResponse;
import com.lanbenex.app.api.ssfw.response.YyfgsqResponse;
import com.lanbenex.app.api.ssfw.response.YyfgxqResponse;
import com.lanbenex.app.api.ssfw.response.ZcyhzcResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 诉讼服务接口
 */

public interface SsfwApiServer {

    /**
     * 受理申请提交
     *
     * @param editJsonUrl 请求路径
     * @param params      参数
     * @return 申请结果
     */
    @FormUrlEncoded
    @POST
    Observable<WslaSqEditResponse> wslasq(@Url String editJsonUrl, @FieldMap Map<String, Object> params);

    /**
     * 受理申请更新
     *
     * @param url    请求路径
     * @param params 参数
     * @return 申请结果
     */
    @FormUrlEncoded
    @POST
    Observable<WslaSqEditResponse> wslabj(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 受理申请查询
     *
     * @param url    请求接口
     * @param params 参数
     * @return 申请单列表
     */
    @FormUrlEncoded
    @POST
    Observable<WslacxResponse> wslacx(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 受理申请流水号获取
     *
     * @param url    请求路径
     * @param params 参数
     * @return 流水号信息
     */
    @FormUrlEncoded
    @POST
    Observable<WslalshhqResponse> wslalshhq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 预约法官申请
     *
     * @param url    请求路径
     * @param params 参数
     * @return 申请结果
     */
    @FormUrlEncoded
    @POST
    Observable<YyfgsqResponse> yyfgsq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 预约法官详情
     *
     * @param url    请求路径
     * @param params 参数
     * @return 详情
     */
    @FormUrlEncoded
    @POST
    Observable<YyfgxqResponse> yyfgxq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 网上阅卷详情
     *
     * @param url    请求路径
     * @param params 参数
     * @return 详情
     */
    @FormUrlEncoded
    @POST
    Observable<WsyjxqResponse> wsyjxq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 网上阅卷申请
     *
     * @param url    请求路径
     * @param params 参数
     * @return 申请结果
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwwsyjsqResponse> ssfwwsyjsq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取登录信息
     *
     * @param url    后缀的url
     * @param params 参数
     * @return 登录信息
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwzcyhdlResponse> ssfwzcyhdl(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 注册用户注册
     *
     * @param url    后缀的url
     * @param params 参数
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST
    Observable<ZcyhzcResponse> zcyhzc(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 账号找回/密码重置
     *
     * @param url    后缀的url
     * @param params 参数
     * @return 接口的返回信息
     */
    @FormUrlEncoded
    @POST
    Observable<WjmmResponse> wjmm(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取当事人关联案件列表
     *
     * @param url     拼接好的url
     * @param request 提交的数据
     */
    @FormUrlEncoded
    @POST
    Observable<GetDsrDlrGlajListResponse> getDsrGlajList(@Url String url, @FieldMap Map<String, Object> request);

    /**
     * 获取代理人关联案件列表
     *
     * @param url     拼接好的url
     * @param request 提交的数据
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<GetDsrDlrGlajListResponse> getDlrGlajList(@Url String url, @Body BaseRequest request);

    /**
     * 关联案件
     *
     * @param url    拼接好的url
     * @param params 提交的数据
     */
    @FormUrlEncoded
    @POST
    Observable<YbGlajResponse> ybglaj(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 当事人关联案件
     *
     * @param url    拼接好的url
     * @param params 提交的数据
     */
    @FormUrlEncoded
    @POST
    Observable<YbDsrGlajResponse> ybdsrglaj(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取加密信息
     *
     * @param url     拼接好的url
     * @param request 提交的数据
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<GetEncryptionInfoResponse> getEncryptionInfo(@Url String url, @Body BaseRequest request);

    /**
     * 获取文件下载地址
     *
     * @param url    拼接好的url
     * @param params 提交的数据
     */
    @FormUrlEncoded
    @POST
    Observable<WjxzDzResponse> wjxzdz(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取公安信息
     *
     * @param url    拼接好的url
     * @param params 参数
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwhqgaxxResponse> ssfwhqgaxx(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取案件基本信息
     *
     * @param url    拼接好的url
     * @param params 参数
     */
    @FormUrlEncoded
    @POST
    Observable<WajjbxxResponse> wajjbxx(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取案件信息
     *
     * @param url    拼接好的url
     * @param params 参数
     */
    @FormUrlEncoded
    @POST
    Observable<WajajxxResponse> wajajxx(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 诉讼服务查询
     *
     * @param url    拼接好的url
     * @param params 参数
     * @return 查询结果
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwclzjcxResponse> ssfwclzjcx(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 诉讼服务申请
     *
     * @param url    拼接好的url
     * @param params 参数
     * @return 申请结果
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwclzjsqResponse> ssfwclzjsq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 信息提醒读取
     *
     * @param url    拼接好的url
     * @param params 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST
    Observable<XxtxdqResponse> xxtxdq(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 网上缴费列表
     *
     * @param url     拼接好的url
     * @param request 参数
     * @return 查询结果
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<SsfwwsjflbResponse> wsjflb(@Url String url, @Body BaseRequest request);

    /**
     * 获取信息提醒列表
     *
     * @param url    拼接好的url
     * @param params 参数
     * @return 信息提醒列表
     */
    @FormUrlEncoded
    @POST
    Observable<GetXxtxListResponse> getXxtxList(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 简讯列表
     *
     * @param url    拼接好的url
     * @param params 参数
     * @return 查询结果
     */
    @FormUrlEncoded
    @POST
    Observable<GetJxListResponse> getJianxunList(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 诉讼服务业务列表
     * @param url     拼接好的url
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<GetSsfwywlbListResponse> getSsfwywlbList(@Url String url, @Body BaseRequest request);




//=================================================选项工具




    /**选项获取标准代码*/
    @FormUrlEncoded
    @POST
    Observable<BzdmResponse> getBzdm(@Url String url, @FieldMap Map<String, Object> params);
    /**获取短信验证码*/
    @FormUrlEncoded
    @POST
    Observable<DxyzResponse> getDxyz(@Url String url, @FieldMap Map<String, Object> params);
    /**选项获取代码*/
    @FormUrlEncoded
    @POST
    Observable<TsdmResponse> getTsdm(@Url String url, @FieldMap Map<String, Object> params);
    /**选项获取法院代码*/
    @FormUrlEncoded
    @POST
    Observable<FydmResponse> fydm(@Url String url, @FieldMap Map<String, Object> params);
    /**选项获取案由名称*/
    @FormUrlEncoded
    @POST
    Observable<GetAyListResponse> ay(@Url String url, @FieldMap Map<String, Object> params);
    /**选项获取地区名称*/
    @FormUrlEncoded
    @POST
    Observable<GetXzqhNodesResponse> getXzqhNodes(@Url String url, @FieldMap Map<String, Object> params);
    /**
     * Multipart upload. Each entry in maps becomes its own form part named by its key, and each
     * element of file is sent exactly as built, so its part name and filename must be set when the
     * MultipartBody.Part is created. An empty file list sends only the map parts. A null map, key
     * or value makes Retrofit throw while building the request, before anything is sent. Because
     * the return type is Observable, nothing is uploaded until subscription, and every new
     * subscriber repeats the whole upload.
     */
    @Multipart
    @POST
    Observable<WjscNewResponse> wjscNew(@Url String url,
                                        @PartMap Map<String, RequestBody> maps,
                                        @Part List<MultipartBody.Part> file);

    /**
     * 开庭公告列表
     */
    @FormUrlEncoded
    @POST
    Observable<KtggListResponse> ktgglist(@Url String url, @FieldMap Map<String, Object> params);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<PtsqdjResponse> ptsqdj(@Url String url, @Body BaseRequest request);

    /**
     * Same JSON body and header as ptsqdj, so both calls share one request shape and can be
     * changed together.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST
    Observable<PtsqxqResponse> ptsqxq(@Url String url, @Body BaseRequest request);

    /**
     * Form-encoded like the calls above. Each value in params is sent through its string form, and
     * a null value throws IllegalArgumentException when the call is built, so leave absent keys
     * out rather than mapping them to null. The url argument replaces the base URL: an absolute
     * address is used as given, while a relative one is resolved against the base URL.
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwwssdqsResponse> ssfwwssdqs(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Same form rules as ssfwwssdqs; the result comes back as SsfwwssdwsxzResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwwssdwsxzResponse> ssfwwssdwsxz(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Same form rules as ssfwwssdqs; the result comes back as SsfwwssdxqResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<SsfwwssdxqResponse> ssfwwssdxq(@Url String url, @FieldMap Map<String, Object> params);

}
