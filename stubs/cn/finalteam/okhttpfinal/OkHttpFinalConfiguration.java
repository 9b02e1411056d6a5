// Stand-in for the unserved library cn.finalteam:okhttpfinal: only the members this project calls.
package cn.finalteam.okhttpfinal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Settings for {@link OkHttpFinal}: the common headers sent with every request (none at first). */
public class OkHttpFinalConfiguration {
    final Map<String, String> commonHeaders = new LinkedHashMap<>();

    public static class Builder {
        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
