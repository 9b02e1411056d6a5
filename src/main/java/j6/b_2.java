// The SDK's shaded http client's platform: a is the one instance; g gives a TLS context, i records who must close a resource.
package j6;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class b_2 {
    public static final b_2 a = new b_2();

    public SSLContext g() {
        try {
            return SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    public Object i(String closer) {
        return new Throwable(closer);
    }
}
