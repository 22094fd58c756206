/*
 * Holds a list of hot topics, each with an id, a name and hot and new flags, and tells whether
 * there is anything to show.
 */
package com.ixveno.light.post.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Hot topics offered on the add-topic screen.
 */
public class HotTopicBO extends BaseBean {
    private List<HotTopicBean> list;

    public static class HotTopicBean {
        private String id;
        private String name;
        private boolean isHot;
        private boolean isNew;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isNew() {
            return isNew;
        }
    }

    public List<HotTopicBean> getList() {
        return list;
    }

    /**
     * Returns false both when the list was never set and when it is empty, so callers need no
     * separate null check.
     */
    public boolean haveData() {
        return list != null && !list.isEmpty();
    }
}
