// The SDK's shaded http client: the certificate pinner (wraps okhttp3.CertificatePinner).
package c6;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;

public class f_2 {
    public final CertificatePinner a;

    public f_2(CertificatePinner pinner) {
        a = pinner;
    }

    /** Checks the chain against the pins set for the host; the flag is not used. */
    public void a(String hostname, List<? extends Certificate> chain, boolean flag) throws SSLPeerUnverifiedException {
        a.check(hostname, (List<Certificate>) chain);
    }
}
