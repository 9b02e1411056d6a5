/*
 * Keeps a shared holder in Instance.INSTANCE whose public retrofit field must be assigned before
 * any service is created from it.
 */
package app.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

/**
 * 持有Retrofit实例并创建服务
 */
public final class RetrofitHolder {
    public RetrofitHolder(DefaultConstructorMarker marker){}

    public static final class Instance {
        @NotNull public static final RetrofitHolder INSTANCE = new RetrofitHolder(null);
    }

    @Nullable
    public Retrofit retrofit;

    public final <T> T createService(@NotNull Class<T> clazz) {
        if(retrofit == null) {
            // Without this check, a call made before setup would fail on the null field with a
            // less telling error.
            throw new RuntimeException("retrofit must init first");
        }

        return retrofit.create(clazz);
    }
}
