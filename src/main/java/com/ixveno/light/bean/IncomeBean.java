/*
 * Holds one page of income records plus totals. The outer bean extends BaseBean. It carries a
 * TotalBean with back and income amounts, a list of IncomeBO entries, and next_month and is_end
 * values stored alongside the list. Each IncomeBO names a user through a small nested UserInfoBean
 * and has two AlbumBean slots, album and pay_live, each holding an id and a title.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class IncomeBean extends BaseBean{

    /**
     * Both amounts are ints with no unit stated; they are stored as given and not summed from the
     * list entries in this class.
     */
    public static class TotalBean {
        private int back;
        private int income;
    
        public int getBack() {
            return back;
        }
    
        public void setBack(int back) {
            this.back = back;
        }
    
        public int getIncome() {
            return income;
        }
    
        public void setIncome(int income) {
            this.income = income;
        }
    }

    /**
     * Fields keep their snake_case names, with matching accessors such as getOrder_amount.
     * relation_type and status are plain int codes that this class does not interpret.
     */
    public static class IncomeBO {
        private int id;
        private int relation_type;
        /**
         * create_time is kept as text, not a number, so any parsing of it falls to the caller.
         */
        private String create_time;
        private int order_amount;
        private int status;

        private UserInfoBean user_info;
        private AlbumBean album;
        /**
         * pay_live reuses AlbumBean, so it exposes only an id and a title; either slot may be
         * null.
         */
        private AlbumBean pay_live;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRelation_type() {
            return relation_type;
        }

        public void setRelation_type(int relation_type) {
            this.relation_type = relation_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(int order_amount) {
            this.order_amount = order_amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public void setAlbum(AlbumBean album) {
            this.album = album;
        }

        public AlbumBean getPay_live() {
            return pay_live;
        }

        public void setPay_live(AlbumBean pay_live) {
            this.pay_live = pay_live;
        }

        /**
         * This class is separate from the UserInfoBean classes nested in other beans of this
         * package, so refer to it as IncomeBO.UserInfoBean.
         */
        public static class UserInfoBean {
            private int id;
            private String nickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public static class AlbumBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    private TotalBean total;
    private List<IncomeBO> list;

    /**
     * next_month is a long and is_end a boolean; both are stored as given, and total and list stay
     * null until set.
     */
    private long next_month;
    private boolean is_end;
    
    public List<IncomeBO> getList() {
        return list;
    }

    public void setList(List<IncomeBO> list) {
        this.list = list;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public long getNext_month() {
        return next_month;
    }

    public void setNext_month(long next_month) {
        this.next_month = next_month;
    }

    /**
     * The accessor keeps the field's is_ prefix, which gives isIs_end.
     */
    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }
}
