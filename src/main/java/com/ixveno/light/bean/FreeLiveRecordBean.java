/*
 * Getter-only holder for one page of free-live records, each a FreeLiveRecordBO. count and is_end
 * come alongside the list, and nothing here ties count to the size of this page's list.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the user's past free lives; tail_id is the cursor for the next page.
 */
public class FreeLiveRecordBean extends BaseBean {

    private int count;
    private List<FreeLiveRecordBO> list;
    private boolean is_end;
    private int tail_id;

    public int getCount() {
        return count;
    }

    public List<FreeLiveRecordBO> getList() {
        return list;
    }

    public boolean is_end() {
        return is_end;
    }

    public int getTail_id() {
        return tail_id;
    }

    /**
     * One past free live, read-only with no setters. start_time and duration are longs whose unit
     * this class does not fix, and state is a bare int code.
     */
    public static class FreeLiveRecordBO {
        private String title;
        private String cover;
        private long start_time;
        private long duration;
        private int look_num;
        private int state;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getDuration() {
            return duration;
        }

        public int getLook_num() {
            return look_num;
        }

        public int getState() {
            return state;
        }
    }
}
