// The SDK's shaded http client's utilities: c is the empty request body.
package d6;

import c6.b0_2;
import okhttp3.RequestBody;

public final class c_2 {
    public static final b0_2 c = new b0_2(RequestBody.create(null, new byte[0]));
}
