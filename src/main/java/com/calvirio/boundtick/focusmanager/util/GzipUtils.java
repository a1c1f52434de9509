package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks gzip data. Text forms are Base64 of the gzip bytes; a bad input throws an unchecked
 * exception.
 */
public class GzipUtils {

    /** Base64 of gzip-compressed UTF-8 text, unpacked to that text. */
    public static String uncompress(String base64) {
        return new String(unCompressToByteArray(base64), StandardCharsets.UTF_8);
    }

    /** Base64 of gzip-compressed bytes, unpacked to those bytes. */
    public static byte[] unCompressToByteArray(String base64) {
        return decompress(Base64.decode(base64, Base64.DEFAULT));
    }

    public static byte[] decompress(byte[] gzipped) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
