/*
 * Holds a user profile: a return code, name, gender, place, year, constellation, several picture
 * URL strings, a lost flag, a message and several level and membership fields. Every String getter
 * runs its field through TextUtils.isEmpty, so null or "" is replaced before it reaches the
 * caller. Only getGender substitutes a non-empty value, and only the two int getters return their
 * fields without a check. Setters store values unchanged, so the substitution happens on each
 * read, not on write.
 */
package com.ixveno.lightlibrary.bean;

import android.text.TextUtils;

public class QQUserInfoBO {

    /**
     * ret : 0
     * msg :
     * is_lost : 0
     * gender : 男
     * constellation :
     * is_yellow_vip : 0
     * vip : 0
     * yellow_vip_level : 0
     * level : 0
     * is_yellow_year_vip : 0
     */

    private int ret;
    private String nickname;
    private String gender;
    private String province;
    private String city;
    private String year;
    private String constellation;
    private String figureurl;
    private String figureurl_1;
    private String figureurl_2;
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    /**
     * An int, while neighbouring flags such as is_yellow_vip are Strings, though the sample shows
     * 0 for all of them.
     */
    private int is_lost;
    private String msg;
    /**
     * Kept as a String even though the sample value is 0; an unset value reads back as an empty
     * string, not "0".
     */
    private String is_yellow_vip;
    private String vip;
    private String yellow_vip_level;
    private String level;
    private String is_yellow_year_vip;

    /**
     * Returned raw; it defaults to 0 when never set, which equals the sample's ret value, so an
     * unset bean and a returned 0 look the same.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getNickname() {
        // TextUtils.isEmpty is true only for null and for a zero-length string, so a name made of
        // spaces is returned as is.
        if (TextUtils.isEmpty(nickname))
            return "";
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        // Unlike the other getters, a missing gender becomes the literal 男, the same value shown
        // in the sample, so callers cannot tell an absent gender from a supplied one.
        if (TextUtils.isEmpty(gender))
            return "男";
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        if (TextUtils.isEmpty(province))
            return "";
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (TextUtils.isEmpty(city))
            return "";
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getYear() {
        if (TextUtils.isEmpty(year))
            return "";
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getConstellation() {
        if (TextUtils.isEmpty(constellation))
            return "";
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * Each picture URL getter works the same way on its own field; none falls back to another URL
     * when its own is empty.
     */
    public String getFigureurl() {
        if (TextUtils.isEmpty(figureurl))
            return "";
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public String getFigureurl_1() {
        if (TextUtils.isEmpty(figureurl_1))
            return "";
        return figureurl_1;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public String getFigureurl_2() {
        if (TextUtils.isEmpty(figureurl_2))
            return "";
        return figureurl_2;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public String getFigureurl_qq_1() {
        if (TextUtils.isEmpty(figureurl_qq_1))
            return "";
        return figureurl_qq_1;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        if (TextUtils.isEmpty(figureurl_qq_2))
            return "";
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public int getIs_lost() {
        return is_lost;
    }

    public void setIs_lost(int is_lost) {
        this.is_lost = is_lost;
    }

    /**
     * Empty and null messages both read back as "", so a caller cannot tell which was stored.
     */
    public String getMsg() {
        if (TextUtils.isEmpty(msg))
            return "";
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIs_yellow_vip() {
        if (TextUtils.isEmpty(is_yellow_vip))
            return "";
        return is_yellow_vip;
    }

    public void setIs_yellow_vip(String is_yellow_vip) {
        this.is_yellow_vip = is_yellow_vip;
    }

    public String getVip() {
        if (TextUtils.isEmpty(vip))
            return "";
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getYellow_vip_level() {
        if (TextUtils.isEmpty(yellow_vip_level))
            return "";
        return yellow_vip_level;
    }

    public void setYellow_vip_level(String yellow_vip_level) {
        this.yellow_vip_level = yellow_vip_level;
    }

    public String getLevel() {
        if (TextUtils.isEmpty(level))
            return "";
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_yellow_year_vip() {
        if (TextUtils.isEmpty(is_yellow_year_vip))
            return "";
        return is_yellow_year_vip;
    }

    public void setIs_yellow_year_vip(String is_yellow_year_vip) {
        this.is_yellow_year_vip = is_yellow_year_vip;
    }


}
