/*
 * Wraps a page of question entries with an end flag; each entry is a QaListBean, the same type
 * that QaDataBean uses for its own qaList.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class QaListDataBean extends BaseBean {

    /**
     * The getter isEnd and the setter setEnd form a bean property named end, not isEnd.
     */
    private boolean isEnd;
    private List<QaListBean> qaList;
    public List<QaListBean> getQaList() {
        return qaList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setQaList(List<QaListBean> qaList) {
        this.qaList = qaList;
    }

    public static class QaListBean extends SuggestionBO{

        private String content;
        /**
         * The id here is an int, unlike the String ids in MyLiveBO.
         */
        private int id;
        private long postTime;
        private String type;

        /**
         * The only constructor takes a status for SuggestionBO, so entries cannot be built without
         * one.
         */
        public QaListBean(int status) {
            super(status);
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public long getPostTime() {
            return postTime;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
