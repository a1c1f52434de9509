package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks gzip data, raw or as Base64 text (images and scanned configs come that way).
 */
public class GzipUtils {

    /** Base64 text of gzip data back to the UTF-8 text it held. */
    public static String uncompress(String base64) {
        return new String(unCompressToByteArray(base64), StandardCharsets.UTF_8);
    }

    public static byte[] unCompressToByteArray(String base64) {
        return decompress(Base64.decode(base64, Base64.DEFAULT));
    }

    public static byte[] decompress(byte[] data) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
