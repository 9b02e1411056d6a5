// The SDK's shaded http client: a request body read from a file.
package c6;

import java.io.File;

import okhttp3.RequestBody;

public class a0_2 extends b0_2 {
    public a0_2(t_2 type, File file) {
        super(RequestBody.create(type == null ? null : type.a, file));
    }
}
