package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to adding a custom tag: the tags as stored by the server.
 */
public class CustomTagBean extends BaseBean {

    private List<TagsBean.TagModel> list;

    public List<TagsBean.TagModel> getList() {
        return list;
    }

    /**
     * A custom tag handed back by the custom tag screen.
     */
    public static class CustomTagBo implements Serializable {
        private int ID;
        private String name;

        public int getID() {
            return ID;
        }

        public String getName() {
            return name;
        }
    }
}
