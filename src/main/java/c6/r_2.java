// The SDK's shaded http client: a URL (wraps okhttp3.HttpUrl); a_2 builds one with encoded query pairs in g.
package c6;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public final class r_2 {
    public final HttpUrl a;

    public r_2(HttpUrl url) {
        a = url;
    }

    public a_2 o() {
        a_2 builder = new a_2();
        builder.a(null, a.toString());
        return builder;
    }

    /**
     * Percent-encodes input: control and non-ASCII characters (when asciiOnly), those in encodeSet,
     * '%' unless alreadyEncoded, and '+' as %2B when plusIsSpace and not alreadyEncoded.
     */
    public static String c(String input, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (cp < 0x20 || cp == 0x7f || (cp >= 0x80 && asciiOnly) || encodeSet.indexOf(cp) != -1
                    || (cp == '%' && !alreadyEncoded)) {
                for (byte b : new String(Character.toChars(cp)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                out.appendCodePoint(cp);
            }
        }
        return out.toString();
    }

    public static final class a_2 {
        public HttpUrl a;
        /** Encoded query names and values, in pairs; a value may be null. */
        public List<String> g;

        /** Parses url (base is not used); throws IllegalArgumentException when it is no http(s) URL. */
        public a_2 a(r_2 base, String url) {
            HttpUrl parsed = HttpUrl.get(url);
            a = parsed.newBuilder().encodedQuery(null).build();
            g = null;
            String query = parsed.encodedQuery();
            if (query != null) {
                g = new ArrayList<>();
                for (String pair : query.split("&", -1)) {
                    int eq = pair.indexOf('=');
                    g.add(eq < 0 ? pair : pair.substring(0, eq));
                    g.add(eq < 0 ? null : pair.substring(eq + 1));
                }
            }
            return this;
        }

        public r_2 b() {
            HttpUrl.Builder builder = a.newBuilder();
            if (g != null) {
                for (int i = 0; i + 1 < g.size(); i += 2) {
                    builder.addEncodedQueryParameter(g.get(i), g.get(i + 1));
                }
            }
            return new r_2(builder.build());
        }
    }
}
