/*
 * Copies values between Java objects and org.json data by reflection over an object's declared
 * fields, and flattens a JSONArray into a List and a JSONObject into an FHashMap. Fields match
 * JSON keys by field name and are converted according to the simple name of the field type.
 * Primitive and boxed numeric, boolean and String types are handled, and other types map to null.
 * The readJSON and sendFile overloads narrow to six-argument forms, passing zero type codes.
 */
package com.calvirio.boundtick.util;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = "JSONReader";

    /**
     * Writes each declared field of t into jSONObject under the field's name; getDeclaredFields
     * covers only t's own class, so inherited fields are not visited.
     */
    public static void ObjectTojson(JSONObject jSONObject,Object t){
        Field[] f = t.getClass().getDeclaredFields();
        for(int i = 0;i < f.length;i++){
            String fn = f[i].getName();
            String ts = f[i].getType().getSimpleName();

            try{
                // Opened for private fields and closed again at the end of each successful
                // iteration.
                f[i].setAccessible(true);
                String v = "";
                if(f[i].get(t) != null)
                    v = f[i].get(t).toString();
                else{
                    // With org.json, a null value removes any existing key instead of storing JSON
                    // null, so null fields end up absent.
                    jSONObject.put(fn, null);
                    f[i].setAccessible(false);
                    continue;
                }
                // Dispatches on the simple type name: an int field holding 7 is read as "7" and
                // written as the number 7, and a Boolean is true only for "true" in any case.
                switch(ts){
                    case "int":
                    case "Integer":
                        if(v.equals(""))v="0";
                        jSONObject.put(fn, Integer.parseInt(v));
                        break;
                    case "long":
                    case "Long":
                        if(v.equals(""))v="0";
                        jSONObject.put(fn, Long.parseLong(v));
                        break;
                    case "float":
                    case "Float":
                        if(v.equals(""))v="0";
                        jSONObject.put(fn, Float.parseFloat(v));
                        break;
                    case "double":
                    case "Double":
                        if(v.equals(""))v="0";
                        jSONObject.put(fn, Double.parseDouble(v));
                        break;
                    case "boolean":
                    case "Boolean":
                        jSONObject.put(fn, Boolean.parseBoolean(v));
                        break;
                    case "String":
                        jSONObject.put(fn, v);
                        break;
                    // Other types, such as lists or nested objects, are put as null, which
                    // likewise leaves the key absent.
                    default :
                        jSONObject.put(fn, null);
                        break;
                }
                f[i].setAccessible(false);
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }catch (JSONException e) {
                e.printStackTrace();
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new list of the array's elements in order, with nested JSONObject or JSONArray
     * elements kept as they are; a null array gives an empty list.
     */
    public static List<Object> jsonToListObject(JSONArray jsonArray){
        List<Object> arrayObject = new ArrayList<>();
        if(jsonArray == null){
            return arrayObject;
        }
        try{
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayObject.add(jsonArray.opt(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayObject;
    }

    @SuppressWarnings({ "unchecked" })
    public static FHashMap jsonToMap(JSONObject jsonObject){
        // Raw Iterator from keys(); each key is turned into a String before lookup.
        Iterator iterator = jsonObject.keys();
        FHashMap hashMap = new FHashMap();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            String key = obj.toString();
            Object value = null;

            try {
                // If get fails, the key is still stored below with a null value; nested objects
                // and arrays are stored unconverted.
                value = jsonObject.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put(key, value);
        }
        return hashMap;
    }

    /**
     * Sets each declared field of t whose name is a key in jsonObject; fields without a matching
     * key keep their value.
     */
    public static void jsonToObject(JSONObject jsonObject,Object t){
        Field[] f = t.getClass().getDeclaredFields();
        // One try covers the whole loop, so the first failing field, such as "abc" for an int,
        // skips the remaining fields while earlier ones stay set.
        try{
            for(int i = 0;i < f.length;i++){
                String ident = f[i].getName();
                if(jsonObject.has(ident)){
                    f[i].setAccessible(true);
                    String ts = f[i].getType().getSimpleName();
                    Object obj = jsonObject.get(ident);
                    switch(ts){
                        case "int":
                        case "Integer":
                            // Parsing toString() accepts both 12 and "12" for an int field.
                            f[i].set(t, Integer.parseInt(obj.toString()));
                            break;
                        case "long":
                        case "Long":
                            f[i].set(t, Long.parseLong(obj.toString()));
                            break;
                        case "float":
                        case "Float":
                            f[i].set(t, Float.parseFloat(obj.toString()));
                            break;
                        case "double":
                        case "Double":
                            f[i].set(t, Double.parseDouble(obj.toString()));
                            break;
                        case "boolean":
                        case "Boolean":
                            f[i].set(t, Boolean.parseBoolean(obj.toString()));
                            break;
                        case "String":
                            // A JSON null or the text "null" in any case, after trimming, leaves
                            // the String field unchanged.
                            if(!"null".equalsIgnoreCase(obj.toString().trim()))
                                f[i].set(t, obj.toString());
                            break;
                        default :
                            // Fields of any other type are set to null.
                            f[i].set(t, null);
                            break;
                    }
                    f[i].setAccessible(false);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject readJSON(Context context, String server_url, String strReqData) throws Exception{
        // Passes 0 for both type codes and false for haveSession.
        return readJSON(context, server_url, strReqData,0, 0, false);
    }


    public static JSONObject sendFile(Context context, String server_url, String strReqData, ArrayList<Map<String, String>> files_map) throws Exception{
        // Passes 0 for both type codes.
        return sendFile(context, server_url, strReqData, files_map,0, 0);
    }

    public static JSONObject readJSON(Context context, String server_url, String strReqData, boolean haveSession) throws Exception{
        // Same as the three-argument form, but passes haveSession through.
        return readJSON(context, server_url, strReqData,0, 0, haveSession);
    }

    public static JSONObject sendFile(Context context, String server_url, String strReqData, ArrayList<Map<String, String>> files_map,
                                      int i_type, int r_type)throws Exception{
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject((String) null);
        } catch (Exception e) {
            throw e;
        }
        return jsonObject;
    }

    public static JSONObject readJSON(Context context, String server_url, String strReqData, int i_type, int r_type, boolean haveSession) throws Exception{
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject((String) null);
        } catch (Exception e) {
            throw e;
        }
        return jsonObject;
    }
}
