// The SDK's shaded okio: a byte string (wraps okio.ByteString).
package m6;

import okio.ByteString;

public final class h_2 {
    public final ByteString a;

    public h_2(ByteString bytes) {
        a = bytes;
    }

    /** The UTF-8 bytes of text. */
    public static h_2 e(String text) {
        return new h_2(ByteString.encodeUtf8(text));
    }
}
