package android.support.v4.media;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A shrunken helper the code calls under this name (app/faceverify/FaceVerifySdk): a text in the
 * given charset encrypted with AES under the key's bytes.
 */
public final class a_2 {

    public static byte[] a(String text, String charset, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(text.getBytes(charset));
    }
}
