/*
 * Bundles help-page data: a new-notice flag, a time value, recent question entries, grouped FAQ
 * links and feedback types, built on SuggestionBO. qaList reuses QaListDataBean.QaListBean, so
 * these entries share their type with the paged question list. FqaListBean nests QaListBeanX title
 * and url pairs under each type string.
 */
package com.ixveno.light.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QaDataBean extends SuggestionBO {
    private boolean hasNewNotice;//是否有新的公告
    private long realTime;//当前真实时间戳
    private List<QaListDataBean.QaListBean> qaList;
    private List<FqaListBean> fqaList;
    /**
     * Typed as ArrayList rather than List, so setFeedBackTypeList only accepts an ArrayList and
     * the getter exposes that concrete type.
     */
    private ArrayList<FeedBackTypeListBean> feedBackTypeList;
    /**
     * No no-argument constructor exists, so every instance is created with a status that is passed
     * straight to SuggestionBO.
     */
    public QaDataBean(int status) {
        super(status);
    }

    public ArrayList<FeedBackTypeListBean> getFeedBackTypeList() {
        return feedBackTypeList;
    }

    public List<FqaListBean> getFqaList() {
        return fqaList;
    }

    public List<QaListDataBean.QaListBean> getQaList() {
        return qaList;
    }

    public long getRealTime() {
        return realTime;
    }

    public boolean isHasNewNotice() {
        return hasNewNotice;
    }

    public void setFeedBackTypeList(ArrayList<FeedBackTypeListBean> feedBackTypeList) {
        this.feedBackTypeList = feedBackTypeList;
    }

    public void setFqaList(List<FqaListBean> fqaList) {
        this.fqaList = fqaList;
    }

    public void setHasNewNotice(boolean hasNewNotice) {
        this.hasNewNotice = hasNewNotice;
    }

    public void setQaList(List<QaListDataBean.QaListBean> qaList) {
        this.qaList = qaList;
    }

    public void setRealTime(long realTime) {
        this.realTime = realTime;
    }

    /**
     * This is the only nested class in the file marked Serializable; its String and int fields are
     * both serializable.
     */
    public static class FeedBackTypeListBean implements Serializable {

        private String text;
        private int type;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class FqaListBean {

        private List<QaListBeanX> qaList;
        private String type;

        public List<QaListBeanX> getQaList() {
            return qaList;
        }

        public String getType() {
            return type;
        }

        public void setQaList(List<QaListBeanX> qaList) {
            this.qaList = qaList;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One link in a FAQ group: title and url are plain Strings and stay null until set.
         */
        public static class QaListBeanX {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
