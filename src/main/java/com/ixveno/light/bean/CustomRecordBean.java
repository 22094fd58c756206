/*
 * Holds one page of order records, each a CustomRecordBO with order and payment data plus optional
 * live and room details in nested objects. The outer bean, each record and both nested detail
 * types implement Serializable, so the whole graph can go through Java serialization provided the
 * list object set on the bean is itself serializable. All classes are plain holders, and no field
 * is computed from another.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CustomRecordBean extends BaseBean implements Serializable {

    private boolean is_end;
    /**
     * Held by reference; an ArrayList passes Java serialization, while a list type that is not
     * Serializable makes writing this bean throw NotSerializableException.
     */
    private List<CustomRecordBO> list;

    public boolean isIs_end() {
        return is_end;
    }

    public List<CustomRecordBO> getList() {
        return list;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<CustomRecordBO> list) {
        this.list = list;
    }

    /**
     * One order record. relation_type is stored alongside live_info and room_info, but nothing
     * here ties its value to which of the two is present, so either may be null.
     */
    public static class CustomRecordBO implements Serializable {

        private int id;
        private String order_no;
        private int order_amount;
        private String pay_time;
        private int pay_tool;
        private int relation_type;
        private LiveInfoBean live_info;
        private RoomInfoBean room_info;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPay_tool() {
            return pay_tool;
        }

        public int getRelation_type() {
            return relation_type;
        }

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public RoomInfoBean getRoom_info() {
            return room_info;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_amount(int order_amount) {
            this.order_amount = order_amount;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_tool(int pay_tool) {
            this.pay_tool = pay_tool;
        }

        public void setRelation_type(int relation_type) {
            this.relation_type = relation_type;
        }

        public void setLive_info(LiveInfoBean live_info) {
            this.live_info = live_info;
        }

        public void setRoom_info(RoomInfoBean room_info) {
            this.room_info = room_info;
        }

        /**
         * Title and description of a linked live item, both stored as given strings.
         */
        public static class LiveInfoBean implements Serializable {

            private String title;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * Room details kept as two ints, duration and seat_count; no unit or bound is applied, and
         * both default to 0.
         */
        public static class RoomInfoBean implements Serializable {

            private int duration;
            private int seat_count;

            public int getDuration() {
                return duration;
            }

            public int getSeat_count() {
                return seat_count;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setSeat_count(int seat_count) {
                this.seat_count = seat_count;
            }
        }
    }
}
