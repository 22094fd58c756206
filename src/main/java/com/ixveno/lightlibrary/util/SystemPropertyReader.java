/*
 * Reads Android system properties by loading android.os.SystemProperties through the Context's
 * class loader and calling its get, getBoolean, getInt or getLong method by reflection. Each
 * method repeats the same steps. On any exception other than IllegalArgumentException, including a
 * missing class or method, it falls back to its default, which is an empty string for the
 * one-argument get. IllegalArgumentException is rethrown to the caller.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static String get(Context context, String key) throws IllegalArgumentException {
        String ret = "";
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class maniClass = classLoader.loadClass("android.os.SystemProperties");
            Method getLong = maniClass.getMethod("get", new Class[]{String.class});
            Object[] params = new Object[1];
            // A null key makes new String(key) throw NullPointerException, which lands in the
            // generic catch and yields the default.
            params[0] = new String(key);
            // The target is static, so invoke ignores the maniClass receiver. An exception thrown
            // inside SystemProperties arrives wrapped in InvocationTargetException and is
            // swallowed by the generic catch. Only an IllegalArgumentException raised directly,
            // such as by invoke on mismatched arguments, reaches the caller.
            ret = (String) getLong.invoke(maniClass, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    public static Boolean getBoolean(Context context, String key, boolean def) throws IllegalArgumentException {
        Boolean ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class maniClass = classLoader.loadClass("android.os.SystemProperties");
            Method getLong = maniClass.getMethod("getBoolean", new Class[]{String.class, boolean.class});
            Object[] params = new Object[2];
            params[0] = new String(key);
            params[1] = new Boolean(def);
            // The boxed Boolean returned by invoke is cast directly; getInt and getLong below do
            // the same with Integer and Long.
            ret = (Boolean) getLong.invoke(maniClass, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    public static Integer getInt(Context context, String key, int def) throws IllegalArgumentException {
        Integer ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class maniClass = classLoader.loadClass("android.os.SystemProperties");
            Method getLong = maniClass.getMethod("getInt", new Class[]{String.class, int.class});
            Object[] params = new Object[2];
            params[0] = new String(key);
            params[1] = new Integer(def);
            ret = (Integer) getLong.invoke(maniClass, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    public static Long getLong(Context context, String key, long def) throws IllegalArgumentException {
        Long ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class maniClass = classLoader.loadClass("android.os.SystemProperties");
            Method getLong = maniClass.getMethod("getLong", new Class[]{String.class, long.class});
            Object[] params = new Object[2];
            params[0] = new String(key);
            params[1] = new Long(def);
            ret = (Long) getLong.invoke(maniClass, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    public static String get(Context context, String key, String def) throws IllegalArgumentException {
        String ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class maniClass = classLoader.loadClass("android.os.SystemProperties");
            Method getLong = maniClass.getMethod("get", new Class[]{String.class, String.class});
            Object[] params = new Object[2];
            params[0] = new String(key);
            // A null def fails the same way in new String(def), so the null default is returned.
            params[1] = new String(def);
            ret = (String) getLong.invoke(maniClass, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }
}
