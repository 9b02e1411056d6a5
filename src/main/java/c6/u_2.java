// The SDK's shaded http client: a multipart body (builds an okhttp3.MultipartBody).
package c6;

import java.util.List;

import m6.h_2;
import okhttp3.MultipartBody;

public class u_2 extends b0_2 {
    /**
     * The same instance as t_2.k, multipart/form-data.
     */
    public static final t_2 e = t_2.k;

    /**
     * The built MultipartBody becomes the superclass's body a, so later changes to parts do not
     * reach it.
     */
    public u_2(h_2 boundary, t_2 type, List<a_2> parts) {
        super(build(boundary, type, parts));
    }

    private static MultipartBody build(h_2 boundary, t_2 type, List<a_2> parts) {
        // setType throws IllegalArgumentException unless the type's top level is "multipart"; the
        // boundary is h_2's bytes read as UTF-8.
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.a.utf8()).setType(type.a);
        for (a_2 part : parts) {
            builder.addPart(part.a);
        }
        // okhttp's build throws IllegalStateException when no part was added, so parts must not be
        // empty.
        return builder.build();
    }

    /** One part of the body. */
    public static final class a_2 {
        public final MultipartBody.Part a;

        a_2(MultipartBody.Part part) {
            a = part;
        }

        /**
         * A form-data part named name; a non-null fileName is written as its filename.
         */
        public static a_2 a(String name, String fileName, b0_2 body) {
            return new a_2(MultipartBody.Part.createFormData(name, fileName, body.a));
        }
    }
}
