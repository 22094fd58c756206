/*
 * Exposes some of the library's string resource ids under the same names as in R.string, for
 * callers to hand to getString or setText. Nothing else happens here.
 */
package com.ixveno.lightlibrary;

/**
 * Strings of the library, by name. The values come from R.
 */
public final class ResourceIds2 {
    /**
     * Each field copies its R.string value, so a renamed or removed string resource makes the
     * matching line fail to compile.
     */
    public static final int error_upload_image_file_failed = R.string.error_upload_image_file_failed;
    public static final int error_upload_video_file_failed = R.string.error_upload_video_file_failed;
    public static final int space = R.string.space;
    public static final int str_follow = R.string.str_follow;
    public static final int str_followed = R.string.str_followed;
    public static final int study_diary_reply = R.string.study_diary_reply;
    public static final int study_diary_reply2 = R.string.study_diary_reply2;
    public static final int user_state_tv_farm = R.string.user_state_tv_farm;
    public static final int user_state_tv_library = R.string.user_state_tv_library;
    public static final int user_state_tv_link = R.string.user_state_tv_link;
    public static final int user_state_tv_sleep = R.string.user_state_tv_sleep;
    public static final int user_state_tv_study = R.string.user_state_tv_study;
    public static final int user_state_tv_tomato = R.string.user_state_tv_tomato;
    public static final int user_state_tv_video = R.string.user_state_tv_video;

    /**
     * The private constructor means the class is never instantiated and only its static fields are
     * used.
     */
    private ResourceIds2() {
    }
}
