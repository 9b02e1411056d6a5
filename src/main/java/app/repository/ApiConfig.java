/*
 * Holds fixed API settings (base URL, debug flag and optional OkHttp interceptor) copied from a
 * mutable Builder, and rejects a bad base URL while constructing.
 */
package app.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.SystemProperties;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiConfig {
    @NotNull
    public final String baseUrl;
    public final boolean debug;
    @Nullable
    public final Interceptor interceptor;

    public ApiConfig(Builder builder, DefaultConstructorMarker marker) {
        this.baseUrl = builder.baseUrl;
        this.debug = builder.debug;
        this.interceptor = builder.interceptor;
        // The empty check runs before the slash check, so a Builder whose baseUrl was never set
        // fails here with the first message.
        if (baseUrl.length() == 0) {
            throw new RuntimeException("baseUrl must not null");
        }
        if (!SystemProperties.endsWith(baseUrl, "/", false, 2)) {
            throw new RuntimeException("baseUrl must end with /");
        }
    }

    public static final class Builder {
        public boolean debug;
        /**
         * Starts empty, so callers must assign it before building or the ApiConfig constructor
         * throws.
         */
        @NotNull
        public String baseUrl = "";
        @Nullable
        public Interceptor interceptor;
    }
}
