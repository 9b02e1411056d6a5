/*
 * Retrofit converter that JsonConverterFactory picks for raw and text responses. The mode is fixed
 * at construction, and no parsing is done.
 */
package app.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;

import runtime.ArgChecker;

public final class ResponseBodyConverter implements Converter<ResponseBody, Object> {

    public final int mode;

    public ResponseBodyConverter(int mode) {
        this.mode = mode;
    }

    // Mode 0 passes the body through, any other mode reads it as a string.
    @Override
    public Object convert(@NotNull ResponseBody value) throws IOException {
        switch (mode) {
            case 0:
                ArgChecker.checkNotNullParameter(value, "value");
                return value;
            default:
                ArgChecker.checkNotNullParameter(value, "value");
                // string() reads the entire body into memory and closes it, so the body cannot be
                // read again afterwards.
                return value.string();
        }
    }

}
