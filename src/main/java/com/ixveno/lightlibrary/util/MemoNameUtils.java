/*
 * Returns a memo name saved for the current app uid and a type, or the default given by the caller
 * when no name is stored.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import com.ixveno.lightlibrary.BaseApplication;

public class MemoNameUtils {

    public static String getName(String defaultName, int type) {
        // For example, uid 42 and type 3 give the key "MODIFY_MEMO_NAME _42_3"; a null or empty
        // result falls back to defaultName.
        String memoName = SpUtils.getString("SP_MODIFY_MEMO_NAME", "MODIFY_MEMO_NAME _" + BaseApplication.app.getUid() + "_" + type);
        return !TextUtils.isEmpty(memoName) ? memoName : defaultName;
    }
}
