/*
 * Loads time-caption entries from the timecaptions.json asset into a map keyed by package id, and
 * formats the current date or time according to a numeric type code. The TYPE_ constants are the
 * codes getTimeFormat accepts, each picking one DateTimeUtils pattern.
 */
package com.ixveno.light.timeline.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixveno.light.vlog.data.ParseJsonFile;
import com.ixveno.light.vlog.data.TimeCaptionsBO;
import com.ixveno.light.vlog.data.TimeCaptionsInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TimeUtils {
    /**
     * These values must stay equal to the case labels in getTimeFormat, which switches on raw
     * numbers; changing one here alone breaks its mapping.
     */
    public final static int TYPE_YYYYMMDD = 1;
    public final static int TYPE_DD = 2;
    public final static int TYPE_M_EN = 3;
    public final static int TYPE_YYYY = 4;
    public final static int TYPE_YYYYMMDD2 = 5;
    public final static int TYPE_HMAP = 6;
    public final static int TYPE_HM_CH = 7;
    public final static int TYPE_HMAP2 = 8;//12-hour format, lower case
    public final static int TYPE_D_EN = 9;
    public final static int TYPE_HM = 10;
    public final static int TYPE_YMD_EN = 11;
    public final static int TYPE_MD_EN = 12;

    /**
     * Never returns null: a missing or empty asset, or a parse giving no entries, yields an empty
     * map. Entries without a package id or list are skipped, and a repeated package id keeps the
     * later entry because put overwrites.
     */
    public static HashMap<String, ArrayList<TimeCaptionsBO>> getTimeCaptionsMap(Context context) {
        HashMap<String, ArrayList<TimeCaptionsBO>> map = new HashMap<>();
        String json = ParseJsonFile.INSTANCE.readAssetJsonFile(context, "timecaptions.json");
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        ArrayList<TimeCaptionsInfo> list = (ArrayList<TimeCaptionsInfo>) JsonUtils.toList(json, TimeCaptionsInfo.class);
        if (list != null && list.size() > 0) {
            for (TimeCaptionsInfo info : list) {
                if (!TextUtils.isEmpty(info.getPackageId()) && info.getList() != null) {
                    map.put(info.getPackageId(), info.getList());
                }
            }
        }

        return map;
    }


    /**
     * Each case reads the clock separately via new Date(), e.g. getTimeFormat(TYPE_HM) runs case
     * 10 with DATE_FORMAT_HM; any code outside 1 to 12 matches no case and returns the empty
     * initial value.
     */
    public static String getTimeFormat(int type) {
        String timeStr = "";
        switch (type) {
            case 1:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_YMD_EN2);
                break;
            case 2:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_DD);
                break;
            case 3:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_M_EN);
                break;
            case 4:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_Y);
                break;
            case 5:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_YMD_EN5);
                break;
            case 6:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_HM_12_2);
                break;
            case 7:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_HM_12);
                break;
            case 8:
                // Only this case lowercases its result, and toLowerCase here uses the default
                // locale.
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_HM_12_3).toLowerCase();
                break;
            case 9:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_DD_EN);
                break;
            case 10:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_HM);
                break;
            case 11:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_YMD_EN6);
                break;
            case 12:
                timeStr = DateTimeUtils.toString(new Date(), DateTimeUtils.DATE_FORMAT_MD_POINT);
                break;
        }
        return timeStr;
    }


}
