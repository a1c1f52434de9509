/*
 * Static helpers that turn byte arrays and bitmaps into encoded forms: Base64 text, JPEG bytes, a
 * lowercase hex MD5 of the bitmap's PNG encoding, and GZIP-compressed bytes. The array-returning
 * compress fills an okio Buffer through the stream-based overload and then drains it.
 */
package com.calvirio.boundtick.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import okio.Buffer;

public class EncodeUtils {
    public static String base64Encode(final byte[] pBuffer) {
        // Base64.DEFAULT inserts line breaks into longer output, so the returned string can
        // contain newlines.
        byte[] resByte_new = Base64.encode(pBuffer, Base64.DEFAULT);

        return new String(resByte_new);
    }

    public static byte[] bitmapToByteArray(final Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, but JPEG stays lossy, so decoding these bytes
        // need not give back identical pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }


    public static String calculateMD5(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The digest covers the PNG-encoded bytes rather than the Bitmap object, so the hash
        // depends on how the bitmap encodes as PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] byteArray = out.toByteArray();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(byteArray);

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF and using %02x gives exactly two lowercase hex digits per
                // byte, e.g. byte -1 becomes "ff" and 10 becomes "0a", so the 16-byte MD5 digest
                // becomes 32 characters.
                hexString.append(String.format("%02x", b & 0xFF));
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compress bytes using GZIP.
     */
    public static byte[] compress(byte[] bytes) throws Exception {
        try (Buffer gzippedOut = new Buffer()) {
            // The stream overload closes the Buffer's output stream once it has written, and the
            // full GZIP data is then read out of the Buffer.
            EncodeUtils.compress(bytes, gzippedOut.outputStream());
            return gzippedOut.readByteArray();
        }
    }

    /**
     * Compress bytes using GZIP.
     *
     * @param bytes  the uncompressed data.
     * @param output the stream that receives the compressed data.
     */
    public static void compress(byte[] bytes, OutputStream output) throws Exception {
        try (GZIPOutputStream gzippedOutputStream = new GZIPOutputStream(output)) {
            gzippedOutputStream.write(bytes);
            // finish writes the GZIP trailer before try-with-resources closes the stream, and that
            // close also closes the output stream passed in.
            gzippedOutputStream.finish();
        }
    }
}
