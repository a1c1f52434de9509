/*
 * Every folder getter goes through dir, so each call looks the folder up again and creates it if
 * needed. ContextUtils.init must have run before any of them, since dir reads the stored context.
 * The file helpers report failure as false or null instead of throwing. Reading, zipping,
 * unzipping and hashing all go through readAll, which loads a whole stream into memory.
 */
package com.calvirio.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The app's folders (crash reports, logs, LCD logs, downloaded APKs, offline templates, temp files),
 * all under the app's own external files folder, and the file work done in them.
 */
public class FileUtils {
    /**
     * Uses the internal files folder when getExternalFilesDir returns null, as it does when
     * external storage is not available. The result of mkdirs is ignored, so a folder that already
     * exists is simply returned.
     */
    private static File dir(String name) {
        Context context = ContextUtils.getContext();
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static String getCrashPath() {
        return dir("crash").getAbsolutePath();
    }

    public static File getLogPath() {
        return dir("log");
    }

    public static String getLcdLogPath() {
        return dir("lcdLog").getAbsolutePath();
    }

    public static String getAppPath() {
        return dir("apk").getAbsolutePath();
    }

    public static File getTemplatePath() {
        return dir("template");
    }

    public static File getTempFile() {
        return dir("temp");
    }

    /**
     * Creates any missing parent folders, then replaces existing content with the text's UTF-8
     * bytes.
     */
    public static boolean writeFile(File file, String content) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFileContent(String path) {
        File file = new File(path);
        // A missing path and a folder both return null, the same as a read error.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean zipSingleFile(File src, File zip) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             InputStream in = new FileInputStream(src)) {
            // The zip holds one entry named after the source file, with no folder path, and any
            // file already at the zip's location is replaced.
            out.putNextEntry(new ZipEntry(src.getName()));
            out.write(readAll(in));
            out.closeEntry();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public static void deleteAllFilesInDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Each subfolder is emptied first because File.delete fails on a folder that
                    // still has entries. The folder passed in is kept.
                    deleteAllFilesInDirectory(file);
                }
                file.delete();
            }
        }
    }

    public static boolean isDirectoryNotEmpty(File dir) {
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    /** Saves the bitmap as dir/name.png and returns its path, or null when it can't be written. */
    public static String saveBitmap(Bitmap bitmap, File dir, String name) {
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Unpacks the asset zip into the template folder, replacing what is there. */
    public static void copyTemplateZipToSdCard(Context context, String assetName) {
        File target = getTemplatePath();
        // Cleared first so that files from an earlier template set don't mix with the new one.
        deleteAllFilesInDirectory(target);
        try (ZipInputStream in = new ZipInputStream(context.getAssets().open(assetName))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File out = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // ZipInputStream ends its stream at the end of the current entry, so
                        // readAll takes only this entry's bytes.
                        os.write(readAll(in));
                    }
                }
            }
        } catch (IOException e) {
            // A failure part way through clears the folder rather than leave a partial set.
            deleteAllFilesInDirectory(target);
        }
    }

    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] digest = MessageDigest.getInstance("MD5").digest(readAll(in));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes taken as
                // unsigned: -1 gives ff, so the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
