/*
 * Serializable PayLive entry. It has text fields for date, business, title, target and relation
 * target, an int type, one PayLiveContentBO as content plus a list of them, and an ExtraBO holding
 * a title. Every method only reads or writes a single field.
 */
package com.ixveno.light.bean.notice;

import java.io.Serializable;
import java.util.List;

public class PayLiveBO implements Serializable {

    /**
     * The date is kept as a String, so no parsing or format check happens here.
     */
    private String date;
    private String business;
    private String title;
    private String target;
    /**
     * content and list share the PayLiveContentBO type; either may be null when not set.
     */
    private PayLiveContentBO content;
    private int type;
    private String relation_target;
    private ExtraBO extra;
    private List<PayLiveContentBO> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public PayLiveContentBO getContent() {
        return content;
    }

    public void setContent(PayLiveContentBO content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRelation_target() {
        return relation_target;
    }

    public void setRelation_target(String relation_target) {
        this.relation_target = relation_target;
    }

    public ExtraBO getExtra() {
        return extra;
    }

    public void setExtra(ExtraBO extra) {
        this.extra = extra;
    }

    public List<PayLiveContentBO> getList() {
        return list;
    }

    public void setList(List<PayLiveContentBO> list) {
        this.list = list;
    }

    /**
     * Being non-static, this class and ExtraBO each hold a reference to their enclosing PayLiveBO,
     * which is written along with them when serialized.
     */
    public class PayLiveContentBO implements Serializable {

        private String title;
        private String titleDes;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleDes() {
            return titleDes;
        }

        public void setTitleDes(String titleDes) {
            this.titleDes = titleDes;
        }
    }

    public class ExtraBO implements Serializable {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
