package app.crypto;

import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.digest.mac.MacEngine;

import java.io.IOException;
import java.io.InputStream;

/** Feeds data into a {@link MacEngine} and returns the resulting MAC. */
public final class MacStreamUtils {
    /** Reads the stream to its end in chunks of {@code bufferSize} (8192 when below 1); the engine is reset afterwards. */
    public static byte[] digestStream(MacEngine engine, InputStream input, int bufferSize) {
        // Zero would make read return 0 forever and a negative size cannot be allocated, so both
        // fall back to 8192.
        if (bufferSize < 1) {
            bufferSize = 8192;
        }
        byte[] buffer = new byte[bufferSize];
        int len;
        try {
            for (len = input.read(buffer, 0, bufferSize); len > -1; len = input.read(buffer, 0, bufferSize)) {
                engine.update(buffer, 0, len);
            }
            return engine.doFinal();
        } catch (IOException e) {
            throw new CryptoException(e);
        } finally {
            // Runs even when reading fails, so the engine can be reused for the next digest.
            engine.reset();
        }
    }

    /**
     * Feeds the whole array; nothing is finalised until doFinal is called.
     */
    public static void feedBytes(MacEngine engine, byte[] data) {
        engine.update(data, 0, data.length);
    }

}
