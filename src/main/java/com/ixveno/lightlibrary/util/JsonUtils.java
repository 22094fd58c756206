/*
 * Wraps one lazily created Gson behind static helpers that turn JSON text into a bean, a List or a
 * Map, and objects back into JSON, plus an instance method that reads a whole asset file as a
 * string. Every helper goes through INSTANCE.getGson(), so the Gson is built by GsonProvider on
 * first use and shared afterwards. Generic targets are passed to Gson as ParameterizedType values,
 * so it sees element types that erasure would otherwise drop.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

public final class JsonUtils {


    public static final JsonUtils INSTANCE = new JsonUtils();


    static final kotlin.reflect.KProperty[] properties = {kotlin.jvm.internal.Reflection.property1(
            new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JsonUtils.class),
                    "gson", "getGson()Lcom/google/gson/Gson;"))};
    /**
     * kotlin.LazyKt.lazy with one argument synchronises the first initialisation, so concurrent
     * first calls still build a single Gson.
     */
    private static final kotlin.Lazy gsonLazy = kotlin.LazyKt.lazy(GsonProvider.INSTANCE);


    public static final <T> T toBean(String json, Class<T> clazz) {
        return INSTANCE.getGson().fromJson(json, clazz);
    }


    public static final <T> List<T> toList(String json, Class<T> clazz) {
        // Builds the type List<clazz>; for example, User.class gives List<User>, so Gson creates
        // User objects for each element instead of generic maps.
        ParameterizedType parameterizedType = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz);//拼装转化的类型
        Object fromJsonList = INSTANCE.getGson().fromJson(json, parameterizedType);

        return (List<T>) fromJsonList;
    }


    public static final <K, V> Map<K, V> toMap(String json) {
        // Key and value types come from GenericTypeToken and ListTypeToken, not from K and V, so
        // the cast on return is unchecked.
        ParameterizedType parameterizedType = $Gson$Types.newParameterizedTypeWithOwner(null, Map.class, new GenericTypeToken().getType(), new ListTypeToken().getType());//拼装转化的类型
        Object fromJsonMap = INSTANCE.getGson().fromJson(json, parameterizedType);
        return (Map<K, V>) fromJsonMap;
    }


    public static final String toStr(Object data) {
        return INSTANCE.getGson().toJson(data);
    }

    public final String getJson(Context context, String fileName) throws IOException {
        // Lines are appended without their line breaks, so a file with the lines { and } comes
        // back as {}.
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
        try {
            String line = bf.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = bf.readLine();
            }
        } finally {
            // Closing in finally releases the asset stream even when readLine throws; the
            // IOException still reaches the caller.
            bf.close();
        }
        return stringBuilder.toString();
    }

    private JsonUtils() {
    }

    public static final <T> T toMap(String json, T t) {
        // The target type comes only from MapTypeToken; t is never read and only fixes the return
        // type T.
        ParameterizedType parameterizedType = (ParameterizedType) new MapTypeToken().getType();
        return (T) INSTANCE.getGson().fromJson(json, parameterizedType);
    }


    public final Gson getGson() {
        // Returns the shared Gson from gsonLazy, creating it on the first call made through any
        // helper.
        kotlin.Lazy lazy = gsonLazy;
        kotlin.reflect.KProperty property = properties[0];
        return (Gson) lazy.getValue();
    }

}
