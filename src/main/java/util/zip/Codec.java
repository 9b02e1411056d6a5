package util.zip;

import java.io.IOException;

/**
 * Turns bytes into their packed form and back.
 */
public interface Codec {
    byte[] compress(byte[] bytes) throws IOException;

    byte[] decompress(byte[] bytes) throws IOException;
}
