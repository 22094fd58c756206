package com.ixveno.light.identify.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A verification form, personal (parent_type 3) or institution (parent_type 4), as the server
 * returns it and as the screens fill it in. A new form has every image slot present but empty.
 */
public class IdentifyBO implements Serializable {

    private int parent_type;
    /**
     * 2 = under review
     */
    private int audit_status;
    /**
     * 1 二代身份证, 2 护照, 3 港澳居民来往大陆通行证, 4 台湾居民来往大陆通行证
     */
    private int card_type;
    private String card_number = "";
    private String real_name = "";
    private IdentifyImageBO holding_certificate = new IdentifyImageBO(0, "");
    private IdentifyImageBO positive_img = new IdentifyImageBO(0, "");
    private IdentifyImageBO back_img = new IdentifyImageBO(0, "");
    private String achievement = "";
    private ArrayList<IdentifyImageBO> auth_photo = new ArrayList<>();
    private String auth_account = "";
    /**
     * 1 企业, 2 新闻媒体, 3 其他
     */
    private int institutional_type;
    private IdentifyImageBO business_license = new IdentifyImageBO(0, "");
    private String social_credit_number = "";
    private String location = "";
    private IdentifyImageBO attorney = new IdentifyImageBO(0, "");

    public int getParent_type() {
        return parent_type;
    }

    public void setParent_type(int parent_type) {
        this.parent_type = parent_type;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public IdentifyImageBO getHolding_certificate() {
        return holding_certificate;
    }

    public void setHolding_certificate(IdentifyImageBO holding_certificate) {
        this.holding_certificate = holding_certificate;
    }

    public IdentifyImageBO getPositive_img() {
        return positive_img;
    }

    public void setPositive_img(IdentifyImageBO positive_img) {
        this.positive_img = positive_img;
    }

    public IdentifyImageBO getBack_img() {
        return back_img;
    }

    public void setBack_img(IdentifyImageBO back_img) {
        this.back_img = back_img;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public ArrayList<IdentifyImageBO> getAuth_photo() {
        return auth_photo;
    }

    public String getAuth_account() {
        return auth_account;
    }

    public void setAuth_account(String auth_account) {
        this.auth_account = auth_account;
    }

    public int getInstitutional_type() {
        return institutional_type;
    }

    public void setInstitutional_type(int institutional_type) {
        this.institutional_type = institutional_type;
    }

    public IdentifyImageBO getBusiness_license() {
        return business_license;
    }

    public String getSocial_credit_number() {
        return social_credit_number;
    }

    public void setSocial_credit_number(String social_credit_number) {
        this.social_credit_number = social_credit_number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public IdentifyImageBO getAttorney() {
        return attorney;
    }

    /**
     * Server ids of the uploaded auth photos, comma separated, as the apply request takes them.
     */
    public String getAuthPhotoIds() {
        StringBuilder ids = new StringBuilder();
        for (IdentifyImageBO photo : auth_photo) {
            if (photo.getId() != 0) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(photo.getId());
            }
        }
        return ids.toString();
    }

    /**
     * The first auth photo that is chosen but not uploaded yet (it still has no id), or null.
     */
    public IdentifyImageBO hasAuthPhoto() {
        for (IdentifyImageBO photo : auth_photo) {
            if (photo.getId() == 0 && !TextUtils.isEmpty(photo.getUrl())) {
                return photo;
            }
        }
        return null;
    }

    /**
     * The real-ID part is filled in: a card type and number, the photo holding the card, and for
     * a second-generation ID card (type 1) both sides of the card, for any other card the name.
     */
    public boolean isRealIDCompleted() {
        if (card_type == 0 || TextUtils.isEmpty(card_number) || !hasImage(holding_certificate)) {
            return false;
        }
        if (card_type == 1) {
            return hasImage(positive_img) && hasImage(back_img);
        }
        return !TextUtils.isEmpty(real_name);
    }

    /**
     * The institution form is filled in: type, name, credit code, location, licence and
     * authorisation letter, and the operator's card type, name, number and photo holding the card.
     */
    public boolean isOperatorInfoCompleted() {
        return institutional_type != 0 && !TextUtils.isEmpty(auth_account)
                && !TextUtils.isEmpty(social_credit_number) && !TextUtils.isEmpty(location)
                && hasImage(business_license) && hasImage(attorney)
                && card_type != 0 && !TextUtils.isEmpty(real_name) && !TextUtils.isEmpty(card_number)
                && hasImage(holding_certificate);
    }

    private static boolean hasImage(IdentifyImageBO image) {
        return image != null && !TextUtils.isEmpty(image.getUrl());
    }
}
