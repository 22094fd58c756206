/*
 * Models one page of answer-room records: top-level counters and paging flags, plus a list of room
 * entries that each carry their own cover image and category list as nested objects. Every class
 * here is a plain holder with one getter and one setter per field, so nothing is parsed, summed or
 * cross-checked between fields. Most counts and times are kept as strings, so callers that need
 * numbers must parse them and handle null or non-numeric text themselves.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class AnswerRoomRecordBean extends BaseBean {

    /**
     * Kept as a String rather than a number, as is total_question_room_number; no parsing happens
     * in this class.
     */
    private String no_answer_detail_number;
    private String total_question_room_number;
    /**
     * total_page and is_end are stored independently, so nothing here guarantees that is_end is
     * true on the last numbered page.
     */
    private int total_page;
    private boolean is_end;
    private List<AnswerRoomRecordBO> list;

    public String getNo_answer_detail_number() {
        return no_answer_detail_number;
    }

    public String getTotal_question_room_number() {
        return total_question_room_number;
    }

    public int getTotal_page() {
        return total_page;
    }

    public boolean isIs_end() {
        return is_end;
    }

    /**
     * Returns the stored list itself; it is null when the setter was never called, and edits to
     * the returned list change this bean's contents.
     */
    public List<AnswerRoomRecordBO> getList() {
        return list;
    }

    public void setNo_answer_detail_number(String no_answer_detail_number) {
        this.no_answer_detail_number = no_answer_detail_number;
    }

    public void setTotal_question_room_number(String total_question_room_number) {
        this.total_question_room_number = total_question_room_number;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<AnswerRoomRecordBO> list) {
        this.list = list;
    }

    /**
     * One room entry in the page. It holds the cover both as a cover_id string and as a CoverBean,
     * and the categories both as category_ids text and as a CategoryBean list, with no code
     * keeping each pair in step.
     */
    public static class AnswerRoomRecordBO {

        private String category_ids;
        private Object close_time;
        private CoverBean cover;
        private String cover_id;
        private String create_time;
        private String duration_time;
        private String end_time;
        private String exposure_num;
        private String id;
        private String question_user_num;
        private String sp_id;
        private String start_time;
        private String state;
        private String sticker;
        private String title;
        private String un_answer_detail_number;
        private String un_answer_num;
        private List<CategoryBean> category;

        public String getCategory_ids() {
            return category_ids;
        }

        /**
         * close_time is typed Object, so the caller must check the runtime type before using it; a
         * plain cast to a string or number can throw ClassCastException.
         */
        public Object getClose_time() {
            return close_time;
        }

        public CoverBean getCover() {
            return cover;
        }

        public String getCover_id() {
            return cover_id;
        }

        /**
         * All time values in this entry, such as create_time, start_time and end_time, are plain
         * strings with no date parsing or ordering check.
         */
        public String getCreate_time() {
            return create_time;
        }

        public String getDuration_time() {
            return duration_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * exposure_num, question_user_num and un_answer_num are numeric-looking values held as
         * strings, so summing or comparing them needs parsing first.
         */
        public String getExposure_num() {
            return exposure_num;
        }

        public String getId() {
            return id;
        }

        public String getQuestion_user_num() {
            return question_user_num;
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

        public String getSticker() {
            return sticker;
        }

        public String getTitle() {
            return title;
        }

        public String getUn_answer_detail_number() {
            return un_answer_detail_number;
        }

        public String getUn_answer_num() {
            return un_answer_num;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory_ids(String category_ids) {
            this.category_ids = category_ids;
        }

        public void setClose_time(Object close_time) {
            this.close_time = close_time;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        public void setCover_id(String cover_id) {
            this.cover_id = cover_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDuration_time(String duration_time) {
            this.duration_time = duration_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setExposure_num(String exposure_num) {
            this.exposure_num = exposure_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestion_user_num(String question_user_num) {
            this.question_user_num = question_user_num;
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

        public void setSticker(String sticker) {
            this.sticker = sticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUn_answer_detail_number(String un_answer_detail_number) {
            this.un_answer_detail_number = un_answer_detail_number;
        }

        public void setUn_answer_num(String un_answer_num) {
            this.un_answer_num = un_answer_num;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }


        /**
         * Cover image reference made of an id and a url, both strings stored as given.
         */
        public static class CoverBean {

            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A category named by id and name; the owning list can hold duplicates, since nothing here
         * checks for them.
         */
        public static class CategoryBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
