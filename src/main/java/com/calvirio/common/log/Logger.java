/*
 * Each of d, i and e writes to the Android log first, then hands the line to collect. The setting
 * is read on every call, so collection starts and stops without a restart. The file name and the
 * line's timestamp come from one Date, so each line lands in the file of its own day.
 */
package com.calvirio.common.log;

import android.content.Context;
import android.util.Log;

import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes to the Android log; a null message is written as "null". While log collection is on
 * (the "turn_on_log_collection" setting of CollectLogActivity), each line is also appended to the
 * day's file (yyyy-MM-dd.log) in FileUtils.getLogPath().
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        collect("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        collect("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        collect("E", tag, msg);
    }

    /**
     * Synchronized so concurrent callers open the file and append one whole line at a time.
     */
    private static synchronized void collect(String level, String tag, String msg) {
        Context context = ContextUtils.getContext();
        // Until a context is available nothing is collected.
        if (context == null || !SpUtils.getBoolean(context, "turn_on_log_collection", false)) {
            return;
        }
        Date now = new Date();
        File day = new File(FileUtils.getLogPath(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n";
        // Opens in append mode and closes after each line; a write error is only logged and never
        // reaches the caller.
        try (OutputStream out = new FileOutputStream(day, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("Logger", String.valueOf(e.getMessage()));
        }
    }
}
