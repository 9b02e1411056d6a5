/*
 * Retrofit converter factory that picks how request and response bodies are converted. Every
 * request body goes through a newly created Gson converter factory. For responses, a raw
 * ResponseBody or String type gets a ResponseBodyConverter in mode 0 or mode 1. Types assignable
 * to JsonResponse get the shared Gson converter. Any other type gets the base class answer, which
 * is null, so Retrofit moves on to its next registered factory.
 */
package app.net.converter;

import com.valratix.androidb.mvvm.model.net.response.JsonResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.ArgChecker;

public final class JsonConverterFactory extends Converter.Factory {

    @NotNull
    public static final JsonConverterFactory instance = null;

    @NotNull
    public static final GsonConverterFactory gsonFactory = GsonConverterFactory.create();

    public JsonConverterFactory(DefaultConstructorMarker marker) {}

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type,
                                                          @NotNull Annotation[] parameterAnnotations,
                                                          @NotNull Annotation[] methodAnnotations,
                                                          @NotNull Retrofit retrofit) {
        ArgChecker.checkNotNullParameter(type, "type");
        ArgChecker.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        ArgChecker.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        ArgChecker.checkNotNullParameter(retrofit, "retrofit");
        return GsonConverterFactory.create().requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type,
                                                            @NotNull Annotation[] annotations,
                                                            @NotNull Retrofit retrofit) {
        ArgChecker.checkNotNullParameter(type, "type");
        ArgChecker.checkNotNullParameter(annotations, "annotations");
        ArgChecker.checkNotNullParameter(retrofit, "retrofit");
        // These two tests run before the JsonResponse test, so raw and text bodies never reach
        // Gson. For example, a String return type yields mode 1, which reads the body as text.
        if (ArgChecker.areEqual(type, ResponseBody.class)) {
            return new ResponseBodyConverter(0);
        } else if (ArgChecker.areEqual(type, String.class)) {
            return new ResponseBodyConverter(1);
        }
        // A parameterized type is tested by its raw class.
        if (JsonResponse.class.isAssignableFrom(getRawType(type))) {
            return gsonFactory.responseBodyConverter(type, annotations, retrofit);
        }
        return super.responseBodyConverter(type, annotations, retrofit);
    }

}
