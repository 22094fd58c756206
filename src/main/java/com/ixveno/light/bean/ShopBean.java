/*
 * Carries one page of shop-window candidates as ShopBO items. Every field but check arrives from
 * the server.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's works that can be put in a shop window (albums, paid lives, groups), one page per type.
 */
public class ShopBean extends BaseBean {

    private List<ShopBO> list;

    public List<ShopBO> getList() {
        return list;
    }

    /**
     * Serializable, so an item can go into an intent or bundle as is. check is the only field with
     * a setter, so it is the one value the app changes on a received item.
     */
    public static class ShopBO implements Serializable {
        private int id;
        private int type;
        private String title;
        private String description;
        private String cover_url;
        private boolean check;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCover_url() {
            return cover_url;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
