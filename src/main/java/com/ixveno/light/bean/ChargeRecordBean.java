/*
 * Holds one page of recharge records as a list plus an is_end flag, with each record a flat
 * ChargeRecordBO of id, amounts, pay time and payment tool.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

//充值记录返回BODY
public class ChargeRecordBean extends BaseBean {

    /**
     * False by default, so a bean whose setter was never called reads as not finished.
     */
    private boolean is_end;
    private List<ChargeRecordBO> list;

    public boolean isIs_end() {
        return is_end;
    }

    /**
     * Returns the stored list directly; it may be null or empty.
     */
    public List<ChargeRecordBO> getList() {
        return list;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setList(List<ChargeRecordBO> list) {
        this.list = list;
    }

    public static class ChargeRecordBO {

        private int id;
        private String order_no;
        /**
         * order_amount and invest_amount are separate ints with no unit or relation enforced here;
         * neither is derived from the other.
         */
        private int order_amount;
        private int invest_amount;
        private String pay_time;
        /**
         * pay_tool is a raw int code, and this class defines no names for its values.
         */
        private int pay_tool;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_amount() {
            return order_amount;
        }

        public int getInvest_amount() {
            return invest_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPay_tool() {
            return pay_tool;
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

        public void setInvest_amount(int invest_amount) {
            this.invest_amount = invest_amount;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_tool(int pay_tool) {
            this.pay_tool = pay_tool;
        }
    }
}
