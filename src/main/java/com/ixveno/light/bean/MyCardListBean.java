/*
 * Holds a list of MyCardBO entries plus an is_end flag, extending BaseBean; each MyCardBO stores
 * an id, a name, an int account_type and three account strings.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

//我的卡列表
public class MyCardListBean extends BaseBean {

    /**
     * Snake-case field names keep their underscores in the accessors, e.g. isIs_end() and
     * setIs_end(boolean).
     */
    private boolean is_end;
    /**
     * Shared reference, null until set.
     */
    private List<MyCardBO> list;


    public List<MyCardBO> getList() {
        return list;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<MyCardBO> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be made without a MyCardListBean instance; all six
     * fields are stored as given.
     */
    public static class MyCardBO {

        private String account_address;
        private String account_name;
        private String account_node;
        /**
         * account_type is a raw int with no range check, and the three account strings are never
         * parsed.
         */
        private int account_type;
        private int id;
        private String name;


        public String getAccount_address() {
            return account_address;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_node() {
            return account_node;
        }

        public int getAccount_type() {
            return account_type;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_node(String account_node) {
            this.account_node = account_node;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
