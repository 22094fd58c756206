/*
 * Getter-only holder for one page of the user's albums, kept in list. count and is_end come
 * alongside the list, and nothing here links count to the list's size.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the user's own albums; tail_id is the cursor for the next page.
 */
public class MyAlbumRecordBean extends BaseBean {

    private int count;
    private List<MyAlbumRecordBO> list;
    private boolean is_end;
    private int tail_id;

    public int getCount() {
        return count;
    }

    public List<MyAlbumRecordBO> getList() {
        return list;
    }

    public boolean is_end() {
        return is_end;
    }

    public int getTail_id() {
        return tail_id;
    }

    /**
     * One album record, read-only with no setters. type, state and has_update are int codes with
     * no constants defined here, so their meanings are set outside this class. price, album_total
     * and person_buy_num are plain ints as well.
     */
    public static class MyAlbumRecordBO {
        private int id;
        private int type;
        private int state;
        private String album_title;
        private String cover_url;
        private int album_total;
        private int has_update;
        private int person_buy_num;
        private int price;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getAlbum_total() {
            return album_total;
        }

        public int getHas_update() {
            return has_update;
        }

        public int getPerson_buy_num() {
            return person_buy_num;
        }

        public int getPrice() {
            return price;
        }
    }
}
