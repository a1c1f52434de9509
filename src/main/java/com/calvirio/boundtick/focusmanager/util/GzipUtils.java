package com.calvirio.boundtick.focusmanager.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks GZIP data: raw bytes, or Base64 text of GZIP bytes (as the server sends label images and
 * the config QR code carries its settings). Data that is not GZIP gives an empty result.
 */
public class GzipUtils {

    private GzipUtils() {
    }

    public static byte[] decompress(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return new byte[0];
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * The bytes packed in Base64 text of GZIP data.
     */
    public static byte[] unCompressToByteArray(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return new byte[0];
        }
        return decompress(Base64.decode(base64, Base64.DEFAULT));
    }

    /**
     * The UTF-8 text packed in Base64 text of GZIP data.
     */
    public static String uncompress(String base64) {
        return new String(unCompressToByteArray(base64), StandardCharsets.UTF_8);
    }
}
