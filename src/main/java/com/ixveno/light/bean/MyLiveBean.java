/*
 * Holds one page of a live-course listing: a total count, a list of MyLiveBO entries, an end flag
 * and two audit tallies, on top of whatever BaseBean carries. MyLiveBean is the envelope and
 * MyLiveBO the per-entry record. Both are plain holders whose getters hand back the stored
 * references, so nothing is computed or validated here. Callers may set fields in any order, and
 * anything left unset stays null, zero or false.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyLiveBean extends BaseBean {
    /**
     * These constants are ints, while MyLiveBO keeps audit_state as a String, so matching an entry
     * against them needs a conversion first.
     */
    public static int STATUS_AUDITING = 0;//审核中
    public static int STATUS_AUDIT_FAIL = 2;//审核失败
    /**
     * Held as an int, whereas the two audit tallies below are Strings; nothing in this class ties
     * count to the size of list, so the two can differ.
     */
    private int count;
    /**
     * Stays null until setList is called; getList returns this same list, so edits made through it
     * change the bean.
     */
    private List<MyLiveBO> list;
    /**
     * The boolean field is named is_end, so the bean-style getter comes out as isIs_end.
     */
    private boolean is_end;
    /**
     * Kept as a String, so using it as a number means parsing it, which fails on null or
     * non-numeric text; the same holds for audit_reject_count.
     */
    private String audit_wait_count;
    private String audit_reject_count;

    public String getAudit_reject_count() {
        return audit_reject_count;
    }

    public String getAudit_wait_count() {
        return audit_wait_count;
    }

    public int getCount() {
        return count;
    }

    public List<MyLiveBO> getList() {
        return list;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setAudit_reject_count(String audit_reject_count) {
        this.audit_reject_count = audit_reject_count;
    }

    public void setAudit_wait_count(String audit_wait_count) {
        this.audit_wait_count = audit_wait_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<MyLiveBO> list) {
        this.list = list;
    }

    /**
     * Per-entry record; it can be written with Java serialization because each of its fields is a
     * String or an int, and both are serializable.
     */
    public static class MyLiveBO implements Serializable {
        /**
         * Every field from here to update_time is a String except update_count, so prices, counts
         * and times need parsing before any arithmetic or comparison.
         */
        private String audit_state;
        private String cover;
        private String cover_id;
        private String create_time;
        private String current_course;
        private String description;
        private String end_time;
        private String id;
        private String is_delete;
        private String person_buy;
        private String serial_state;

        private String sp_id;
        private String start_time;
        private String state;
        private String title;
        private String total_course;
        /**
         * total_price and unit_price are stored separately, and this class never computes one from
         * the other or from total_units.
         */
        private String total_price;
        private String total_units;
        private String unit_price;
        /**
         * The only numeric field in this record; it is 0 when never set.
         */
        private int update_count;
        private String update_time;

        public String getAudit_state() {
            return audit_state;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_id() {
            return cover_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCurrent_course() {
            return current_course;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getPerson_buy() {
            return person_buy;
        }

        public String getSerial_state() {
            return serial_state;
        }

        public String getSp_id() {
            return sp_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_course() {
            return total_course;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_units() {
            return total_units;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public int getUpdate_count() {
            return update_count;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCover_id(String cover_id) {
            this.cover_id = cover_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCurrent_course(String current_course) {
            this.current_course = current_course;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setPerson_buy(String person_buy) {
            this.person_buy = person_buy;
        }

        public void setSerial_state(String serial_state) {
            this.serial_state = serial_state;
        }

        public void setSp_id(String sp_id) {
            this.sp_id = sp_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_course(String total_course) {
            this.total_course = total_course;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setTotal_units(String total_units) {
            this.total_units = total_units;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public void setUpdate_count(int update_count) {
            this.update_count = update_count;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
