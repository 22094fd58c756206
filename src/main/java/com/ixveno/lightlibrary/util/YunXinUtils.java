/*
 * Converts between numeric user ids and prefixed IM account ids, and builds a blurred webp avatar
 * URL whose longest side is limited to the screen height.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixveno.lightlibrary.db.entity.User;

public class YunXinUtils {

    /***
     * 获取网易云信账号
     * @param userId
     */
    public static String userId2YunXinUid(int userId) {
        return "timing_test_".toLowerCase() + userId;
    }

    public static int YunXinUid2UserId(String uid) {
        // Every occurrence of the prefix is removed before parsing, so "timing_test_42" gives 42.
        // A remainder that is not a number throws NumberFormatException.
        uid = uid.replace("timing_test_".toLowerCase(), "");
        return Integer.parseInt(uid);
    }

    /**
     * An empty argument falls back to the current user's avatar. Blur radius and sigma are fixed
     * at 20. Returns null when no URL is found, whereas OssImageUtils.getBlurAvatarUrl returns "".
     */
    public static String getUserBlurUrl(Context context, String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            User userInfo = SystemUtils.getMyUserInfo();

            if (userInfo != null) {
                avatarUrl = userInfo.getAvatar();
            }
        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            int maxBoundSize = ScreenUtils.getHeight(context.getApplicationContext());
            int blurSize = 20;

            // A URL that already carries an image process query is extended with "/"; any other
            // URL starts a new query.
            if (avatarUrl.contains("?x-oss-process=image"))
                return avatarUrl +
                        String.format("/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0/format,webp", blurSize, blurSize, maxBoundSize);
            else
                return avatarUrl + String.format("?x-oss-process=image/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0/format,webp", blurSize, blurSize, maxBoundSize);
        }

        return null;
    }

}
