/*
 * Carries a list of paid items, each with a title, cover, progress counts, buyer count and
 * relation type, plus a checked flag the screen can toggle.
 */
package com.ixveno.light.post.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * My paid albums and lives that a post can promote.
 */
public class PayContentListBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Because it is Serializable, a single item can be put in an Intent extra or a Bundle.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String cover_url;
        private int current;
        private int total;
        private int person_buy;
        private int relation_type;
        /**
         * This is the only field with a setter, so it holds the selection made on screen, while
         * the other fields keep whatever the bean was filled with.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        public int getPerson_buy() {
            return person_buy;
        }

        public int getRelation_type() {
            return relation_type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
