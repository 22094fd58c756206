/*
 * Describes a post's author as a serializable bean whose fields are mostly public and also have
 * getters. Most string getters turn null or empty into an empty string so views can show them
 * without checks; reading the public fields directly skips that and may give null. Derived labels
 * combine fields: certificate descriptions from authenticationInfo's cert list, a fans-and-label
 * line from getCompositionString built on getShowStr, and a study status text from statusInfo.
 */
package com.ixveno.lightlibrary.bean.diary;

import android.text.TextUtils;

import com.ixveno.lightlibrary.bean.identification.IdentificationBean;
import com.ixveno.lightlibrary.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyDiaryUserBO implements Serializable{
    private static final long serialVersionUID = -6332024969037730521L;
    public int id;
    public String type;
    public String nickname;
    public String avatar;
    public String gender;
    public int svlogCount;
    public int feedCount;
    /**
     * Kept as text, not a number. getCompositionString compares it with "0" and appends it
     * unchanged, so it must be non-null before that method runs.
     */
    private String fansCount;
    public boolean isFollow;
    private boolean isVerify;
    public String department;
    public String categoryAlias;
    private IdentificationBean.Info authenticationInfo;
    /**
     * Holds images together with a type label in the nested imageWithType, not a bare list.
     */
    private imageWithType imageList;
    public String explanation;
    public boolean isOfficial;
    public String learnDuration;//学习时长
    public boolean isMyself = false;

    /**
     * Starts as an empty string rather than null. Its getter returns the field unchanged, without
     * the empty-check the other string getters apply.
     */
    private String real_nickname = "";

    /**
     * Pairs a list of ImageBO with a type string; type is package-private and read elsewhere
     * through getType.
     */
    public static final class imageWithType implements Serializable {
        private ArrayList<ImageBO> list;
        String type;

        public ArrayList<ImageBO> getList() {
            return list;
        }

        public void setList(ArrayList<ImageBO> list) {
            this.list = list;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public imageWithType getImageList() {
        return imageList;
    }

    public void setImageList(imageWithType imageList) {
        this.imageList = imageList;
    }

    public IdentificationBean.Info getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(IdentificationBean.Info authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this never returns null. The
     * nickname, avatar, gender, department, categoryAlias and explanation getters follow the same
     * rule.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        if (TextUtils.isEmpty(gender)) {
            return "";
        }
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public String getDepartment() {
        if (TextUtils.isEmpty(department)) {
            return "";
        }
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public String getCategoryAlias() {
        if (TextUtils.isEmpty(categoryAlias)) {
            return "";
        }
        return categoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public String getExplanation() {
        if (TextUtils.isEmpty(explanation)) {
            return "";
        }
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getSvlogCount() {
        return svlogCount;
    }

    public void setSvlogCount(int svlogCount) {
        this.svlogCount = svlogCount;
    }

    /**
     * Returns the first certificate's description after StringUtils.replaceRemainBlank. It returns
     * the empty string when the info, the list or its first entry is missing.
     */
    public String getauthenticationInfo1() {
        if (authenticationInfo != null && authenticationInfo.getCertList() != null && authenticationInfo.getCertList().size() > 0) {
            return StringUtils.replaceRemainBlank(authenticationInfo.getCertList().get(0).getDesc());
        } else {
            return "";
        }
    }

    /**
     * Same as getauthenticationInfo1 for the second certificate, so the list needs at least two
     * entries.
     */
    public String getauthenticationInfo2() {
        if (authenticationInfo != null && authenticationInfo.getCertList() != null && authenticationInfo.getCertList().size() > 1) {
            return StringUtils.replaceRemainBlank(authenticationInfo.getCertList().get(1).getDesc());
        } else {
            return "";
        }
    }

    /**
     * Builds "<fans>粉丝" unless fansCount is "0", then adds getShowStr, with "·" between the two
     * only when both exist. Example: fansCount "12" with department "数学" and no certificate gives
     * "12粉丝·数学". With fansCount "0" it gives just "数学", and if the label is also empty it gives an
     * empty string.
     */
    public String getCompositionString() {
        StringBuffer sb = new StringBuffer();
        if (!fansCount.equals("0")) {
            sb.append(fansCount);
            sb.append("粉丝");
        }

        String showStr = getShowStr();
        if (TextUtils.isEmpty(showStr)) {
            return sb.toString();

        } else {
            if (sb.length() > 0) {
                sb.append("·");
            }
            sb.append(showStr);
        }
        return sb.toString();
    }

    //获取展示的字符串
    public String getShowStr() {
        if (authenticationInfo != null && authenticationInfo.getCertList() != null && authenticationInfo.getCertList().size() > 0) {
            return StringUtils.replaceRemainBlank(authenticationInfo.getCertList().get(0).getDesc());
        } else if (!TextUtils.isEmpty(department)) {
            return department;
        } else if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        }
        return "";
    }

    public String getLearnDuration() {
        return learnDuration;
    }

    public void setLearnDuration(String learnDuration) {
        this.learnDuration = learnDuration;
    }

    public String getReal_nickname() {
        return real_nickname;
    }

    public void setReal_nickname(String real_nickname) {
        this.real_nickname = real_nickname;
    }

    private StatusInfoBean statusInfo;

    public StatusInfoBean getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfoBean statusInfo) {
        this.statusInfo = statusInfo;
    }

    //获取学习状态
    public String getStudyStr() {
        if (statusInfo == null) {
            return "";
        }
        if (statusInfo.getType() == 2) {//学习中
            if (statusInfo.getLearningData() != null) {
                return statusInfo.getLearningData().getLearningStatus();
            }
        } else if (statusInfo.getType() == 3) {//睡觉中
            return "睡觉中";
        }
        return "";
    }

    /**
     * Unlike getShowStr(), this never falls back to department. With the flag set it tries the
     * first certificate description, then categoryAlias; with it clear it returns only
     * categoryAlias or the empty string.
     */
    public String getShowStr(boolean isshowAuthentication) {
        if (isshowAuthentication) {
            if (authenticationInfo != null && authenticationInfo.getCertList() != null && authenticationInfo.getCertList().size() > 0) {
                return StringUtils.replaceRemainBlank(authenticationInfo.getCertList().get(0).getDesc());
            }
        }
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        }
        return "";
    }
}
