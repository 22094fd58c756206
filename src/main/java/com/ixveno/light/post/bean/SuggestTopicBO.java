/*
 * Reply to a topic suggestion request: a list of id and name pairs plus a total. There are no
 * setters, so only the constructor of SuggestBean or reflective mapping fills these fields.
 */
package com.ixveno.light.post.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class SuggestTopicBO extends BaseBean {
    private List<SuggestBean> list;
    /**
     * total is held separately and is not derived from the size of list.
     */
    private int total;

    public static class SuggestBean {
        private String id;
        private String name;

        public SuggestBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Returns false when list is null or empty, so callers can check this before using getList,
     * which can return null.
     */
    public boolean haveData() {
        return !(this.list == null || this.list.size() <= 0);
    }

    public List<SuggestBean> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }
}
