/*
 * For each call it handles, the interceptor reads the stored token from UserPrefs and, when one
 * exists, attaches it as Authorization before passing the request through encryptRequest. It
 * inspects only 200 replies: it copies the JSON body text and hands it to decryptResponse, which
 * swaps in a decrypted body for lawsuit/api/function/out calls. When a token was sent, the
 * resulting text goes to handleAuthFailure, which posts LogoutHandler.handleTokenExpiration to the
 * main thread on code 401 or 4. encryptRequest and decryptResponse apply the same URL and
 * body-type test, so a reply is decrypted only when its request qualified for encryption.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.data.bean.TokenBean;

import config.ServerConfig;

import support.FileUtils;

import session.UserPrefs;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

/**
 * 用于在请求中添加令牌，对请求加密、对结果解密，并在令牌失效时触发退出登录。
 */
public class AuthInterceptor implements Interceptor {
    /**
     * It is called on the main thread when a reply carries an expiry code. If it is null, expiry
     * is detected but nothing happens.
     */
    public final LogoutHandler logoutHandler;
    /**
     * It is used only to reach UserPrefs for the stored token on each request.
     */
    public final Context context;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * The handler is static and bound to the main looper, so logout runs on the UI thread whatever
     * thread OkHttp runs intercept on.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * It is used only to read the code field of a reply into TokenBean.
     */
    public final Gson gson = new Gson();

    public AuthInterceptor(Context context, LogoutHandler logoutHandler) {
        this.logoutHandler = logoutHandler;
        this.context = context;
    }

    /**
     * 仅对 lawsuit/api/function/out 下的接口加密请求体。
     * <p>
     * 如果请求体为空或类型是 FormBody、MultipartBody 时，返回的Request就用原请求。
     * 否则就先将请求体数据加密，然后创建新的Request、RequestBody。
     */
    public final Request encryptRequest(Request request) throws IOException {
        Request encryptRequest = request;
        // This is a prefix test on the full URL: the server URL followed by
        // lawsuit/api/function/out/sddz/list matches, while the same server followed by
        // lawsuit/gateway/... does not.
        boolean isEncrypt = request.url().toString().startsWith(ServerConfig.getServerUrl() + "lawsuit/api/function/out");
        //对请求内容进行加密
        if (isEncrypt && request.body() != null && !(request.body() instanceof FormBody) && !(request.body() instanceof MultipartBody)) {
            // The body is serialized into an in-memory Buffer so its JSON text can be read as one
            // UTF-8 string.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // 获取请求体内容
            String requestBody = buffer.readUtf8();
            // 加密数据
            byte[] encryptedData = null;
            try {
                // It uses hutool AES with the same key bytes as decryptResponse. The two must stay
                // in step, or encrypted replies will not decrypt.
                encryptedData = SecureUtil.aes("REPLACE_WITH_KEY".getBytes()).encrypt(requestBody.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // NO_WRAP yields a single Base64 line with no newline characters.
            String encodeData = new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8);
            // 替换请求体为加密后的数据
            if (!TextUtils.isEmpty(encodeData)) {
                // The content type is set to application/json even though the payload is Base64
                // text.
                RequestBody encodedRequestBody = RequestBody.create(MediaType.parse("application/json"), encodeData);
                // 构建新的请求并添加加密相关头信息
                Request.Builder newRequestBuilder = request.newBuilder();
                // This keeps the Authorization and Content-Type headers that intercept added
                // before encryption.
                newRequestBuilder.headers(request.headers());
                newRequestBuilder.addHeader("clientId", "front"); // 添加clientId头信息
                // Rebuilding with the same method swaps only the body, so a POST stays a POST.
                newRequestBuilder.method(request.method(), encodedRequestBody);
                encryptRequest = newRequestBuilder.build();
            }
        }
        return encryptRequest;
    }

    /**
     * 对请求结果的body进行解密/处理，返回处理后的请求结果；有token时检查token是否失效
     */
    public final Response decryptResponse(Request request, Response response, String body, boolean hasToken) {
        Response decryptResponse = response;
        // Because this repeats encryptRequest's URL and body test, only replies to encrypted
        // requests are decoded. Gateway, form and multipart replies fall through to the else
        // branch.
        boolean isDecrypt = request.url().toString().startsWith(ServerConfig.getServerUrl() + "lawsuit/api/function/out");

        //对返回结果进行解密，
        if (isDecrypt && request.body() != null && !(request.body() instanceof FormBody) && !(request.body() instanceof MultipartBody)) {
            //使用Base64对请求结果解码
            byte[] bytes = null;
            try {
                // If decoding throws, bytes stays null and the decrypt attempt below is left to
                // fail inside its own catch.
                bytes = Base64.decode(body, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 解密数据 使用AES密钥对解码后的数据进行解密
            String decryptedData = null;
            try {
                SymmetricCrypto aesCrypto = SecureUtil.aes("REPLACE_WITH_KEY".getBytes());
                byte[] decrypt = aesCrypto.decrypt(bytes);
                decryptedData = new String(decrypt, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 替换响应体为解密后的数据
            if (!TextUtils.isEmpty(decryptedData)) {
                // 创建一个新的响应体，使用解密后的字符串数据
                ResponseBody newBody = ResponseBody.create(MediaType.parse("application/json"), decryptedData);
                // 构建一个新的Response对象，使用新的响应体替换原有的响应体
                Response.Builder builder = response.newBuilder();
                // The new body holds the decrypted string, so Retrofit's converter reads plain
                // JSON.
                builder.body(newBody);
                decryptResponse = builder.build();

                // The expiry check runs on the decrypted text because the code field is readable
                // only after decryption. If decryption fails or yields empty text, the original
                // response is returned and no check runs.
                if (hasToken) {
                    handleAuthFailure(decryptedData);
                }
            }
        } else {
            // Unencrypted replies, such as gateway calls, are checked as received.
            if (hasToken) {
                handleAuthFailure(body);
            }
        }
        return decryptResponse;
    }


    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request;
        Response response;
        String body;
        // It is cleared when the content type is missing or empty, and in the token branch also
        // when the type lacks application/json.
        boolean responseIsJson = true;
        // It is cleared in the no-token branch so anonymous calls such as login never trigger
        // logout.
        boolean hasToken = true;

        // The empty default means no stored token, which selects the else branch below.
        String token = UserPrefs.getInstance(context).preferences.getString("token", "");
        //在请求前获取token
        if (!TextUtils.isEmpty(token)) {
            String url = chain.request().url().toString();
            //去掉网址前缀后
            String apiUrl = url.replace(ServerConfig.getServerUrl(), "");
            if (apiUrl.startsWith("lawsuit/gateway")) {
                // Gateway and tdh-ftp paths get the Bearer prefix. Any other path, such as
                // court/... or ssfkpayzy/..., gets the stored token as is.
                token = FileUtils.concatPrefix("Bearer ", token);
            } else if (apiUrl.startsWith("tdh-ftp")) {
                token = FileUtils.concatPrefix("Bearer ", token);
            }
            // The headers are added before encryptRequest, which carries them over to the
            // encrypted request.
            request = chain.request().newBuilder()
                    .addHeader("Authorization", token)
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .build();//更新请求头

            //对请求内容进行加密
            Request encryptRequest = encryptRequest(request);
            //发送请求
            response = chain.proceed(encryptRequest);

            //对请求结果做解密、处理
            if (response.code() == 200) {//对请求结果做处理
                // 响应是否有响应体
                if (HttpHeaders.hasBody(response)) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {

                        MediaType contentType = responseBody.contentType();
                        if (contentType == null || TextUtils.isEmpty(contentType.toString())) {
                            responseIsJson = false;
                        } else {
                            if (!contentType.toString().contains("application/json")) {
                                responseIsJson = false;
                            }
                        }

                        if (responseIsJson) {
                            BufferedSource source = responseBody.source();
                            // This buffers the whole body. Reading from a clone leaves that buffer
                            // intact, so the original response stays readable if it is not
                            // replaced.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.getBuffer();
                            Charset charset = contentType.charset(UTF8);
                            if (charset == null) {
                                return response;
                            }
                            body = buffer.clone().readString(charset);
                            // An empty body is returned as received, without decryption or the
                            // expiry check.
                            if (TextUtils.isEmpty(body)) {
                                return response;
                            }
                            //对返回结果解密
                            response = decryptResponse(request, response, body, hasToken);
                        }
                    }
                }
            }
        } else {
            // Without a token, the request goes out with no Authorization header and only the
            // encryption step applies.
            hasToken = false;
            //对请求内容进行加密
            request = encryptRequest(chain.request());
            //发送请求
            response = chain.proceed(request);
            //对请求结果做解密、处理
            if (response.code() == 200) {//对请求结果做处理

                if (HttpHeaders.hasBody(response)) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {

                        // Unlike the token branch, a present content type is not checked for
                        // application/json here, so any typed 200 body is read and passed on.
                        MediaType contentType = responseBody.contentType();
                        if (contentType == null || TextUtils.isEmpty(contentType.toString())) {
                            responseIsJson = false;
                        }

                        if (responseIsJson) {
                            BufferedSource source = responseBody.source();
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.getBuffer();
                            Charset charset = contentType.charset(UTF8);
                            if (charset == null) {
                                return response;
                            }
                            body = buffer.clone().readString(charset);
                            if (TextUtils.isEmpty(body)) {
                                return response;
                            }
                            //对返回结果解密
                            response = decryptResponse(request, response, body, hasToken);
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     * 判断用户token是否过期，过期时触发退出登录
     *
     * @param body 响应体内容
     */
    public final void handleAuthFailure(String body) {
        try {
            // Gson parses the whole body. Text that fails to parse throws and is swallowed by the
            // catch, so such replies never log the user out.
            TokenBean bean = gson.fromJson(body, TokenBean.class);
            if (bean != null) {
                int errorCode = bean.getCode();
                if (401 == errorCode || 4 == errorCode) {
                    // 触发退出登录流程
                    if (logoutHandler != null) {
                        // Logout is posted rather than called, which defers it to the main thread.
                        // Each matching reply posts its own runnable, so several concurrent
                        // failures post it several times.
                        mainHandler.post(logoutHandler::handleTokenExpiration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
