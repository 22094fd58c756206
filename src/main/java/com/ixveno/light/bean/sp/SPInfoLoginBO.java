/*
 * Serializable account record that SpDecLoginBean holds as sp_info. It keeps the cover, nickname,
 * phone, token and three ids as strings, plus a bind-phone flag and an int user id.
 */
package com.ixveno.light.bean.sp;

import java.io.Serializable;

public class SPInfoLoginBO implements Serializable {

    private String cover;
    private boolean is_bind_phone;
    private String jg_sp_alias;
    private String netease_accid;
    private String nickname;
    private String phone;
    private String sp_id;
    /**
     * Stored as int, unlike the long ids used for diaries, so values above 2147483647 cannot be
     * held.
     */
    private int t_user_id;
    private String token;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The getter name mirrors the field literally: is_bind_phone gives isIs_bind_phone.
     */
    public boolean isIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(boolean is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public String getJg_sp_alias() {
        return jg_sp_alias;
    }

    public void setJg_sp_alias(String jg_sp_alias) {
        this.jg_sp_alias = jg_sp_alias;
    }

    public String getNetease_accid() {
        return netease_accid;
    }

    public void setNetease_accid(String netease_accid) {
        this.netease_accid = netease_accid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public int getT_user_id() {
        return t_user_id;
    }

    public void setT_user_id(int t_user_id) {
        this.t_user_id = t_user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
