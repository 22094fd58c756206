/*
 * Wraps Gson to turn JSON text into objects or lists and back again. The two list parsers read the
 * text as a JSON array and convert each element to the given class. On empty input they return an
 * empty list. On a parse failure they print the stack trace and return whatever elements were
 * converted before it. The single-object parser discards any exception and returns null. Each
 * method builds its own Gson instance, so the methods share no state.
 */
package com.ixveno.lightlibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils2 {

    /**
     * Example: "[{..},{..}]" gives a two-element list. "{}" is not an array, so getAsJsonArray
     * throws, the trace is printed and the list comes back empty.
     */
    public static <T> List<T> parseJson2List(String json,Class<T> cls){
        List<T> list = new ArrayList<T>();
        if(StringUtils.isEmpty(json)){
            return list;
        }
        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(json).getAsJsonArray();
            for(JsonElement elem : array){
                list.add(gson.fromJson(elem, cls));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Behaves like parseJson2List; only the declared return type, ArrayList, differs.
     */
    public static <T> ArrayList<T> parseJsonToList(String json, Class<T> cls) {
        ArrayList<T> mList = new ArrayList<T>();
        if(StringUtils.isEmpty(json)) {
            return mList;
        }
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * 将json转换为对象
     *
     * @param jsonString
     *            json数据
     * @param cls
     *            类对象
     * @return 泛型对象
     */
    public static <T> T parseJsonWithGson(String jsonString, Class<T> cls) {
        T t = null;
        // Any exception, such as malformed JSON or a type mismatch, is dropped and t stays null,
        // so a caller cannot tell a failure apart from a JSON null.
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 将List对象 解析为json字符串
     *
     * @param list
     * @return
     */
    public static String parseListToJson(List<?> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * 将List<Map<String, Object>> 对象 解析为json字符串
     *
     * @param list
     *            数据集合
     * @return
     */
    public static String parseToJson(List<Map<String, Object>> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * 将对象 解析为json字符串
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        // Gson serializes obj by its runtime class, and a null obj yields the text null.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

}
