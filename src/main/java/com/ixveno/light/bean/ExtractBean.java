/*
 * Holds one page of withdrawal records as a total, an end flag, a long next_month value and a list
 * of ExtractBO entries, each with account, amounts, status and post time. All classes are plain
 * holders, so no total is recomputed from the list and no field is checked against another.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

//提现记录返回BODY
public class ExtractBean extends BaseBean {

    /**
     * total is stored as received and is not derived from the list's size, so the two can differ.
     */
    private int total;
    private boolean is_end;
    private long next_month;
    private List<ExtractBO> list;

    public int getTotal() {
        return total;
    }

    public boolean isIs_end() {
        return is_end;
    }

    /**
     * next_month is a raw long with no unit or date conversion applied here.
     */
    public long getNext_month() {
        return next_month;
    }

    public List<ExtractBO> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setNext_month(long next_month) {
        this.next_month = next_month;
    }

    public void setList(List<ExtractBO> list) {
        this.list = list;
    }

    public static class ExtractBO {

        private int id;
        private String account;
        private int account_type;
        private int tb_amount;
        private int rmb_amount;
        private int status;
        private String extra;
        private String post_time;

        public int getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public int getAccount_type() {
            return account_type;
        }

        /**
         * tb_amount and rmb_amount are separate ints; no rate or conversion between them is
         * applied in this class.
         */
        public int getTb_amount() {
            return tb_amount;
        }

        public int getRmb_amount() {
            return rmb_amount;
        }

        /**
         * status is a raw int code, and this class gives no names to its values.
         */
        public int getStatus() {
            return status;
        }

        public String getExtra() {
            return extra;
        }

        public String getPost_time() {
            return post_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setTb_amount(int tb_amount) {
            this.tb_amount = tb_amount;
        }

        public void setRmb_amount(int rmb_amount) {
            this.rmb_amount = rmb_amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setPost_time(String post_time) {
            this.post_time = post_time;
        }
    }
}
