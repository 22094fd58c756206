/*
 * Static wrappers over named SharedPreferences files. Each call looks up the file by tableName
 * through the application instance in private mode, then reads with a default or writes through an
 * editor. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background. Objects are stored as Java-serialized bytes encoded into a string, so getObject can
 * only read values that saveObject wrote.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixveno.lightlibrary.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The sharedpreferences helper class
 */
public class SpUtils {

    public static void clearSharedPreferences(String tableName) {
        getSharedPreferences(tableName).edit().clear().apply();
    }

    public static boolean contains(String tableName, String key) {
        return getSharedPreferences(tableName).contains(key);
    }

    public static boolean getBoolean(String tableName, String key, boolean defValue) {
        return getSharedPreferences(tableName).getBoolean(key, defValue);
    }

    public static int getInt(String tableName, String key) {
        return getSharedPreferences(tableName).getInt(key, 0);
    }

    public static int getInt(String tableName, String key, int defValue) {
        return getSharedPreferences(tableName).getInt(key, defValue);
    }

    public static long getLong(String tableName, String key) {
        return getSharedPreferences(tableName).getLong(key, 0L);
    }

    public static long getLong(String tableName, String key, long defValue) {
        return getSharedPreferences(tableName).getLong(key, defValue);
    }

    public static <T> T getObject(String tableName, String key) {
        // A missing key, or any failure while decoding or deserializing, returns null. The cast to
        // T is unchecked, so a wrong type shows up as ClassCastException where the caller assigns
        // the result.
        String objectStr = getSharedPreferences(tableName).getString(key, null);
        if (objectStr != null) {
            byte[] buffer = Base64.decode(objectStr);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static SharedPreferences getSharedPreferences(String tableName) {
        // BaseApplication.app must be non-null before any method here is called.
        return BaseApplication.app.getSharedPreferences(tableName, Context.MODE_PRIVATE);
    }

    public static String getString(String tableName, String key) {
        // A missing key reads as an empty string, not null.
        return getSharedPreferences(tableName).getString(key, "");
    }

    public static String getString(String tableName, String key, String defValue) {
        return getSharedPreferences(tableName).getString(key, defValue);
    }

    public static void remove(String tableName, String key) {
        getSharedPreferences(tableName).edit().remove(key).apply();
    }

    public static void saveBoolean(String tableName, String key, boolean value) {
        getSharedPreferences(tableName).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String tableName, String key, int value) {
        getSharedPreferences(tableName).edit().putInt(key, value).apply();
    }

    public static void saveLong(String tableName, String key, long value) {
        getSharedPreferences(tableName).edit().putLong(key, value).apply();
    }

    public static void saveObject(String tableName, String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws NotSerializableException, which is caught here, and nothing is stored.
            oos.writeObject(object);
            String objectStr = Base64.encode(baos.toByteArray());
            getSharedPreferences(tableName).edit().putString(key, objectStr).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveString(String tableName, String key, String value) {
        getSharedPreferences(tableName).edit().putString(key, value).apply();
    }
}
