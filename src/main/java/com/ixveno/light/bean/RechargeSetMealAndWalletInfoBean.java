/*
 * Carries recharge data: a list of RechargeSetMealBO offers and one WalletInfoBean, plus the
 * result, error code and message fields inherited from BaseBean. The overrides for those three
 * read and write the inherited fields directly, so BaseBean must make errorCode, errorMsg and
 * result visible to subclasses. Each offer has its own isSelected flag, which only setSelected
 * changes. The selection state therefore lives in the offer objects and resets to false when the
 * list is replaced with new ones.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RechargeSetMealAndWalletInfoBean extends BaseBean {

    private List<RechargeSetMealBO> list;
    /**
     * Null until setWallet_info is called; it is a single object rather than a list.
     */
    private WalletInfoBean wallet_info;

    /**
     * Returns the inherited errorCode field as stored; no mapping or default is applied here.
     */
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the stored list itself, or null if setList was never called.
     */
    public List<RechargeSetMealBO> getList() {
        return list;
    }

    public WalletInfoBean getWallet_info() {
        return wallet_info;
    }

    @Override
    public boolean isResult() {
        return result;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setList(List<RechargeSetMealBO> list) {
        this.list = list;
    }

    @Override
    public void setResult(boolean result) {
        this.result = result;
    }

    public void setWallet_info(WalletInfoBean wallet_info) {
        this.wallet_info = wallet_info;
    }

    /**
     * The offer fields are ints and Strings; price and coin_amount are separate ints, and nothing
     * here derives one from the other.
     */
    public static class RechargeSetMealBO{
        private String apple_product_id;
        private int coin_amount;
        private int id;
        private int price;
        private String title;
        /**
         * Set explicitly to false, which matches Java's default for a boolean; only setSelected
         * changes it.
         */
        private boolean isSelected = false;

        public String getApple_product_id() {
            return apple_product_id;
        }

        public int getCoin_amount() {
            return coin_amount;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setApple_product_id(String apple_product_id) {
            this.apple_product_id = apple_product_id;
        }

        public void setCoin_amount(int coin_amount) {
            this.coin_amount = coin_amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }





    /**
     * Every wallet amount is an int, so a fractional value cannot be held here, and each amount is
     * whatever was set, or 0.
     */
    public static class WalletInfoBean{
        private String account_addr;
        private String account_name;
        private int account_type;
        private int rmb_balance;
        private int rmb_total_consume;
        private int status;
        /**
         * tb_can_extract_money, tb_total and tb_total_extracted_money are stored independently;
         * this class never checks that they add up.
         */
        private int tb_can_extract_money;
        private int tb_total;
        private int tb_total_extracted_money;

        public String getAccount_addr() {
            return account_addr;
        }

        public String getAccount_name() {
            return account_name;
        }

        public int getAccount_type() {
            return account_type;
        }

        public int getRmb_balance() {
            return rmb_balance;
        }

        public int getRmb_total_consume() {
            return rmb_total_consume;
        }

        public int getStatus() {
            return status;
        }

        public int getTb_can_extract_money() {
            return tb_can_extract_money;
        }

        public int getTb_total() {
            return tb_total;
        }

        public int getTb_total_extracted_money() {
            return tb_total_extracted_money;
        }

        public void setAccount_addr(String account_addr) {
            this.account_addr = account_addr;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setRmb_balance(int rmb_balance) {
            this.rmb_balance = rmb_balance;
        }

        public void setRmb_total_consume(int rmb_total_consume) {
            this.rmb_total_consume = rmb_total_consume;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTb_can_extract_money(int tb_can_extract_money) {
            this.tb_can_extract_money = tb_can_extract_money;
        }

        public void setTb_total(int tb_total) {
            this.tb_total = tb_total;
        }

        public void setTb_total_extracted_money(int tb_total_extracted_money) {
            this.tb_total_extracted_money = tb_total_extracted_money;
        }
    }
}
