// RSA encryption with a PEM public key read from a stream (java.security, PKCS#1 padding).
package crypto;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    /**
     * Null until loadPublicKey succeeds, so encrypt must only be called after it.
     */
    private PublicKey publicKey;

    public void loadPublicKey(InputStream in) throws IOException, GeneralSecurityException {
        StringBuilder pem = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips the dash-armour lines and joins the rest, each trimmed, into one Base64
                // string.
                if (!line.startsWith("-----")) {
                    pem.append(line.trim());
                }
            }
        }
        byte[] der = Base64.decode(pem.toString(), Base64.DEFAULT);
        // The decoded bytes must form an X.509 SubjectPublicKeyInfo, the usual "PUBLIC KEY" PEM
        // body; a PKCS#1 "RSA PUBLIC KEY" body fails here with InvalidKeySpecException.
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        // PKCS#1 v1.5 padding limits one call to the key size in bytes minus 11, for example 245
        // bytes with a 2048-bit key; longer input throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
