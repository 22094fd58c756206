/*
 * Holds one page of sponsored rooms as SponsorHistoryBO entries, with total alongside. All fields
 * are read-only, and nothing here ties total to the size of room_list.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the study rooms the user sponsored; tail_id is the cursor for the next page.
 */
public class SponsorHistoryBean extends BaseBean {

    private int total;
    private List<SponsorHistoryBO> room_list;
    private boolean is_end;
    private int tail_id;

    public int getTotal() {
        return total;
    }

    public List<SponsorHistoryBO> getRoom_list() {
        return room_list;
    }

    public boolean is_end() {
        return is_end;
    }

    public int getTail_id() {
        return tail_id;
    }

    /**
     * One sponsored room. start_time is kept as a String, unlike the long times in the free-live
     * records, so it is shown or parsed as text. cover reuses Cover, so it can be parcelled on its
     * own. status, price, seat_count and select_duration are plain ints.
     */
    public static class SponsorHistoryBO {
        private String name;
        private String start_time;
        private Cover cover;
        private int seat_count;
        private int select_duration;
        private int price;
        private int status;

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public Cover getCover() {
            return cover;
        }

        public int getSeat_count() {
            return seat_count;
        }

        public int getSelect_duration() {
            return select_duration;
        }

        public int getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }
    }
}
