/*
 * Is the local database row for the signed-in user: identity, profile fields, account ids and
 * phone. Both constructors let a persistence layer build rows. It can create an empty row and fill
 * it through setters, or pass every column at once. Every field has a getter and a setter.
 */
package com.ixveno.lightlibrary.db.entity;

import java.io.Serializable;

/**
 * The signed-in user's profile as kept in the local database (one row per uid).
 */
public class User implements Serializable {
    /**
     * Fixed so that serialized copies can still be read after the class is recompiled, as long as
     * its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null for a row that has not been stored yet, unlike the primitive
     * uid.
     */
    private Long id;
    /**
     * The user's id, separate from the row key id.
     */
    private int uid;
    private String nickname;
    private String avatar;
    private int gender;
    private long birthday;
    private String country;
    private String province;
    private String city;
    private String neteaseAccid;
    private String jgAlias;
    private String phone;

    /**
     * Arguments are assigned one-to-one in field order. A caller that swaps two String columns,
     * such as province and city, compiles but stores them in the wrong fields.
     */
    public User(Long id, int uid, String nickname, String avatar, int gender, long birthday, String country, String province, String city, String neteaseAccid, String jgAlias, String phone) {
        this.id = id;
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
        this.birthday = birthday;
        this.country = country;
        this.province = province;
        this.city = city;
        this.neteaseAccid = neteaseAccid;
        this.jgAlias = jgAlias;
        this.phone = phone;
    }

    /**
     * No-argument constructor for code that creates the object first and then calls the setters.
     * Left as is, uid, gender and birthday are 0 and every reference field is null.
     */
    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNeteaseAccid() {
        return neteaseAccid;
    }

    public void setNeteaseAccid(String neteaseAccid) {
        this.neteaseAccid = neteaseAccid;
    }

    public String getJgAlias() {
        return jgAlias;
    }

    public void setJgAlias(String jgAlias) {
        this.jgAlias = jgAlias;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
