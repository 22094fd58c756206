/*
 * Holds one page of items: a total count, an is_end flag, a tail_id and a list of ListBean
 * entries, each with cover, duration, id, view count, start time, state and title. Getters and
 * setters mirror the underscore field names, e.g. is_end is read through isIs_end() and written
 * through setIs_end.
 */
package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class Test extends BaseBean {

    private int count;
    private boolean is_end;
    /**
     * Starts null until setList runs, and getList returns this same list.
     */
    private List<ListBean> list;
    private int tail_id;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTail_id() {
        return tail_id;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTail_id(int tail_id) {
        this.tail_id = tail_id;
    }

    /**
     * Static nested class, so unlike SpLiveBean's inner classes it can be created without an
     * enclosing Test instance.
     */
    public static class ListBean {

        private String cover;
        private int duration;
        private String id;
        private int look_num;
        /**
         * start_time is a long while duration is an int; no conversion between them happens here.
         */
        private long start_time;
        private int state;
        private String title;

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public int getLook_num() {
            return look_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
