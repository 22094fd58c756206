/*
 * Builds the app's external-storage paths when the class loads, and through initDirectory creates
 * the folders behind them. Every path except SYSTEM_CAMERA_PATH is built from ROOT, the folder
 * "light" at the top of external storage. initDirectory creates the folders and places empty
 * .nomedia files in several of them, which Android's media scanner takes as a sign to skip that
 * folder.
 */
package com.ixveno.lightlibrary.common;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    /**
     * This is read once, when the class is first used, and the strings below are built from it at
     * that moment. They do not change if this field is reassigned later. For example, with
     * external storage at /storage/emulated/0, ROOT becomes /storage/emulated/0/light and
     * AVATAR_TMPFILE becomes /storage/emulated/0/light/avatar/tmp.jpg.
     */
    public static String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Static fields initialize in textual order, so this must stay after SDCARD_PATH and before
     * every path built on it.
     */
    public static String ROOT = SDCARD_PATH + File.separator + "light";

    public static String DYNAMICS_DIR = ROOT + File.separator + "dynamics";
    public static String DYNAMICS_IMAGE_DIR = DYNAMICS_DIR + File.separator + "image";
    public static String DYNAMICS_TMPFILE = DYNAMICS_IMAGE_DIR + File.separator + "tmp.jpg";
    /**
     * Unlike the other paths, this one ends with a separator, so a file name can be appended to it
     * directly.
     */
    public static String OSS_RECORD_DIR = ROOT + File.separator + "oss_record/";

    /**
     * This path lies under the public DCIM folder rather than ROOT, and initDirectory gives it no
     * .nomedia file, so the media scanner is not told to skip it.
     */
    public static final String SYSTEM_CAMERA_PATH =  Environment.getExternalStorageDirectory()+File.separator+ Environment.DIRECTORY_DCIM+File.separator+"timing_light";
    public static final String TEMP = ROOT + File.separator + "temp";
    public static final String FEEDBACK_DIR = ROOT + File.separator + "feedback";
    public static final String FEEDBACK_IMAGE_DIR = FEEDBACK_DIR + File.separator + "image";
    public static final String AVATAR_FOLDER = ROOT + File.separator + "avatar";
    public static final String AVATAR_TMPFILE = AVATAR_FOLDER + File.separator + "tmp.jpg";
    public static final String IM_DIR = ROOT + File.separator + "im";
    public static final String DELAY_VIDEO_DIR = ROOT + File.separator + "delayVideo";
    public static final String IM_AUDIO_DIR = IM_DIR + File.separator + "audio";
    public static final String IM_IMAGE_DIR = IM_DIR + File.separator + "image";
    public static final String VIDEO_DIR = ROOT + File.separator + "video";

    /**
     * This is the same string as TEMP, so creating one folder creates the other.
     */
    public static final String TIMING_TEMP = ROOT + File.separator + "temp";

    /**
     * Each step checks exists() first, so repeated calls leave existing folders and files alone.
     * mkdirs also creates missing parents, so the first call creates ROOT as a side effect.
     */
    public static void initDirectory() {

        File delayVideoDir = new File(DELAY_VIDEO_DIR);
        if(!delayVideoDir.exists()) {
            delayVideoDir.mkdirs();
        }

        File avatarDir = new File(AVATAR_FOLDER);
        if(!avatarDir.exists()) {
            avatarDir.mkdirs();
        }

        File picDir = new File(SYSTEM_CAMERA_PATH);
        if(!picDir.exists()) {
            picDir.mkdirs();
        }

        // createNewFile needs the folder to exist, so each marker comes after its folder's mkdirs.
        // If the folder is missing it throws IOException, which is caught and printed so the
        // remaining folders are still created.
        File nomediaAvatarFile = new File(AVATAR_FOLDER + "/.nomedia");
        if(!nomediaAvatarFile.exists()) {
            try {
                nomediaAvatarFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File audioDir = new File(IM_AUDIO_DIR);
        if(!audioDir.exists()) {
            audioDir.mkdirs();
        }

        File imageDir = new File(IM_IMAGE_DIR);
        if(!imageDir.exists()) {
            imageDir.mkdirs();
        }

        File nomediaImageFile = new File(IM_IMAGE_DIR + "/.nomedia");
        if(!nomediaImageFile.exists()) {
            try {
                nomediaImageFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File videoDir = new File(VIDEO_DIR);
        if(!videoDir.exists()) {
            videoDir.mkdirs();
        }

        File nomediaVideoFile = new File(VIDEO_DIR + "/.nomedia");
        if(!nomediaVideoFile.exists()) {
            try {
                nomediaVideoFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This also creates DYNAMICS_DIR, its parent, which the dynamics .nomedia step below
        // relies on.
        File imagePlazasDir = new File(DYNAMICS_IMAGE_DIR);
        if(!imagePlazasDir.exists()) {
            imagePlazasDir.mkdirs();
        }
        // FEEDBACK_DIR gets no .nomedia marker, and neither do the IM audio and delayVideo
        // folders. The avatar, IM image, video, dynamics and temp folders do get one.
        File imageFeedbackDir = new File(FEEDBACK_IMAGE_DIR);
        if(!imageFeedbackDir.exists()) {
            imageFeedbackDir.mkdirs();
        }

        File dynamicsNomediaFile = new File(DYNAMICS_DIR + "/.nomedia");
        if(!dynamicsNomediaFile.exists()) {
            try {
                dynamicsNomediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // TIMING_TEMP equals TEMP, so this also creates the folder that TEMP names.
        File timingTempDir = new File(TIMING_TEMP);
        if(!timingTempDir.exists()) {
            timingTempDir.mkdirs();
        }

        File timingTempNomediaFile = new File(TIMING_TEMP + "/.nomedia");
        if(!timingTempNomediaFile.exists()) {
            try {
                timingTempNomediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
