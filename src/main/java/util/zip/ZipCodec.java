/*
 * Packs a byte array into a single-entry ZIP archive and unpacks it again, and also acts as a
 * Picker that selects the first offered option. compress writes all input as one entry and returns
 * the finished archive. decompress reads every entry and returns the bytes of the last one, so
 * decompress(compress(x)) yields x again.
 */
package util.zip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import camera.CameraOption;
import chooser.Chooser;
import picker.Picker;
import preview.PreviewOption;

public class ZipCodec implements Codec, Picker, CameraOption, transmit.TransmitAdapter {

    /**
     * The int argument is not stored and has no effect on any method.
     */
    public ZipCodec(int i) {
    }

    @Override
    public Object pick(List list, Chooser chooser) {
        // Returns the first list element cast to PreviewOption, or null for a null or empty list.
        // The chooser is not consulted, and a first element of another type throws
        // ClassCastException.
        return list != null && list.size() > 0 ? (PreviewOption) list.get(0) : null;
    }

    /**
     * The key is ignored; this is the same first-element pick with no chooser.
     */
    public Object resolve(List list, camerakey.Key key) { return pick(list, null); }

    @Override
    public byte[] compress(byte[] bytes) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();;
        ZipOutputStream zos = new ZipOutputStream(outputStream);
        // The entry name is fixed and decompress never reads it, so the round trip does not depend
        // on it.
        ZipEntry ze = new ZipEntry("zip");
        // A null input throws NullPointerException here, before any entry is written.
        ze.setSize(bytes.length);
        zos.putNextEntry(ze);
        zos.write(bytes);
        zos.closeEntry();
        // Closing the ZipOutputStream writes the archive's central directory, so the bytes must be
        // taken from outputStream only after this call.
        zos.close();
        byte[] zipSource = outputStream.toByteArray();
        
                    outputStream.close();
                    return zipSource;
    }

    @Override
    public byte[] decompress(byte[] bytes) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ZipInputStream gs = new ZipInputStream(inputStream);
        ByteArrayOutputStream bos = null;
        byte[] ret=null;
        
           // Each entry is copied in full, in 1024-byte reads, into a fresh buffer. ret is
           // replaced for every entry, so with several entries only the last one's bytes come
           // back, and an archive with no entries returns null.
           while((gs.getNextEntry()) != null){

               int count = 0;
               byte data[] = new byte[1024];
                bos = new ByteArrayOutputStream();
                // read returns -1 at the end of the current entry, not of the whole archive, which
                // ends this inner loop.
                while ((count = gs.read(data,0,1024)) != -1) {
            bos.write(data, 0, count);
            }
           ret=bos.toByteArray();
           bos.flush();
                                bos.close();
            }
            
            gs.close();
                        inputStream.close();
            return ret;
    }
}
