/*
 * Each typed getter and setter opens the private config file. Setters use apply, which updates the
 * in-memory values at once and writes to disk in the background. putPrismartString writes to the
 * second file instead, and nothing here reads that file back. The list helpers take their context
 * from ContextUtils, so it must have been initialised first.
 */
package com.calvirio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and login state, kept in one SharedPreferences file. PrisMart session data has a
 * file of its own. Lists are stored as JSON.
 */
public class SpUtils {
    private static final String FILE_NAME = "config";
    private static final String PRISMART_FILE_NAME = "prismart";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putPrismartString(Context context, String key, String value) {
        context.getSharedPreferences(PRISMART_FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored list, or a new empty one; the caller may change it and store it back. */
    public static <T> List<T> getDataList(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        // A missing key gives the empty list. A stored value that is not a JSON array makes
        // getAsJsonArray throw.
        String json = getString(ContextUtils.getContext(), key, null);
        if (json != null) {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                // Each element is read with the given class, since a list read as a whole would
                // come back from Gson as maps rather than T objects. Example: two stored objects
                // with type Item give a list of two Items.
                list.add(GSON.fromJson(array.get(i), type));
            }
        }
        return list;
    }

    public static <T> void setDataList(String key, List<T> list) {
        // Replaces the whole array stored under the key; an empty list is stored as [].
        putString(ContextUtils.getContext(), key, GSON.toJson(list));
    }
}
