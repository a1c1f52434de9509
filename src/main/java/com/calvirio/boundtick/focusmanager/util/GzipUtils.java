package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks gzip data: raw bytes, or Base64 text as screens and QR codes carry it.
 */
public class GzipUtils {

    /** The text packed in Base64 gzip data. */
    public static String uncompress(String base64) throws IOException {
        return new String(gunzip(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /** The unpacked bytes, or null when the data is not gzip. */
    public static byte[] decompress(byte[] data) {
        try {
            return gunzip(data);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bytes packed in Base64 gzip data, or null when it is not gzip. */
    public static byte[] unCompressToByteArray(String base64) {
        return decompress(Base64.decode(base64, Base64.DEFAULT));
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
