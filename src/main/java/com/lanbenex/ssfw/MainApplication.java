/*
 * Sets up the process at start: checks the installed package signature, builds the shared Retrofit
 * client for network calls, fills app-wide settings, installs the crash handler and registers
 * activity lifecycle callbacks. The signature check runs first and ends the process when no
 * signature digest matches the expected one. Network setup takes its base URL from ServerConfig
 * and attaches an AuthInterceptor that receives this object as its LogoutHandler.
 */
package com.lanbenex.ssfw;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.config.AppConfig;
import app.core.App;
import app.net.AuthInterceptor;
import app.net.LogoutHandler;
import app.net.converter.JsonConverterFactory;
import app.repository.ApiConfig;
import app.repository.BaseUrlHostnameVerifier;
import app.repository.RetrofitHolder;
import config.ServerConfig;
import lifecycle.AppLifecycleCallbacks;
import session.UserPrefs;
import support.CrashHandler;
import support.HexUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MainApplication extends App implements LogoutHandler {
    @Override
    public void onCreate() {
        super.onCreate();

        // Stays false when the package lookup or the hashing throws, so an exception also leads to
        // the process being ended.
        boolean found = false;
        // 校验应用签名，不匹配时结束进程
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                for (Signature signature : signatures) {
                    // Each signature is hashed with MD5 and compared as upper-case hex against one
                    // fixed digest; the first match stops the loop.
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(signature.toByteArray());
                    String signMD5 = HexUtils.toHexString(md.digest()).toUpperCase();
                    if ("34EC063BAA23C8F0D995C99A61FF981A".equals(signMD5)) {
                        found = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (!found) {
            // killProcess on the process's own pid ends it, so the setup below runs only after a
            // match.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        ApiConfig.Builder builder = new ApiConfig.Builder();
        builder.baseUrl = ServerConfig.getServerUrl();
        // With debug false the logging interceptor branch below is skipped.
        builder.debug = false;
        builder.interceptor = new AuthInterceptor(this, this);
        ApiConfig config = new ApiConfig(builder, null);

        // The finished Retrofit instance is stored on this singleton holder instead of being
        // returned.
        RetrofitHolder holder = RetrofitHolder.Instance.INSTANCE;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are all 20 seconds, and OkHttp may retry a connection
        // that failed.
        long timeout = 20;
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(timeout, unit);
        clientBuilder.readTimeout(timeout, unit);
        clientBuilder.writeTimeout(timeout, unit);
        clientBuilder.retryOnConnectionFailure(true);
        if (config.debug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        Interceptor interceptor = config.interceptor;
        // Added after any logging interceptor, so OkHttp runs it after that one among application
        // interceptors.
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor);
        }
        // Hostname checks go to BaseUrlHostnameVerifier, built from the same config as the base
        // URL.
        clientBuilder.hostnameVerifier(new BaseUrlHostnameVerifier(config));
        OkHttpClient client = clientBuilder.build();
        // Calls can return RxJava 2 types, and bodies convert through JsonConverterFactory.
        holder.retrofit = new Retrofit.Builder().baseUrl(config.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new JsonConverterFactory(null)).client(client).build();

        // Static fields set here during application start, before any activity is created.
        AppConfig.serverUrl = "IDAIBw6W";
        AppConfig.appId = "osVsW+W+kPkcw0Fx+c4TiMLd6k1nEYwKxluhHcoFSIKqV2gnO2NUAb7biHta8RVFQl0jYcUDPSnIgslZTg4IxtCMnFtOi74BWK68gNV98z5gTaGYsmKQOtDPI5Y9NBGlfx3s2A7C/LxfEJTSegf5zIYn0S0S3jKmq2EHf91dq60igt/oakbwyqQC1B60INfYmx2yE5RYPfDKrQhNVkFxbvoOJZ8OgulxDWpvygplCKxEsvGDXX/iUEcEAfZ9PCCV0knbiHcsrtRx/2fe8Yj8ceBpt8TNgjM/I8Sa1z6U9jwghr0UbwGxf4FIGk1ZeoMIc+eQxE7yVEnhNBMfTr4Kzg==";
        AppConfig.channelCode = "1.0.0";

        // 设置CrashHandler
        CrashHandler crashHandler = CrashHandler.instance;
        // The context is set before the handler is installed, so it is in place for any crash
        // after that point.
        crashHandler.context = this;
        Thread.getDefaultUncaughtExceptionHandler();
        // From here on, uncaught exceptions on every thread go to the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        // The callbacks receive the application context, not an activity.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(getApplicationContext()));
    }

    /**
     * An answer said the login has expired: the stored login goes (the menu and the privacy flag stay).
     */
    @Override
    public void handleTokenExpiration() {
        UserPrefs.getInstance(this).resetAppMenu();
    }

}
