/*
 * Joins a WalletInfoBO and an AuthInfoBean under the snake_case fields wallet_info and auth_info.
 * WalletInfoBO holds int balances, totals and codes plus an account_addr string. AuthInfoBean
 * holds an int type and a list of CertListBean entries, each with its own category, name, status
 * and type. The accessors store and return values unchanged, and any nested part that was not set
 * is null.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WalletInfoBean extends BaseBean {

    private AuthInfoBean auth_info;
    private WalletInfoBO wallet_info;

    public AuthInfoBean getAuth_info() {
        return auth_info;
    }

    public WalletInfoBO getWallet_info() {
        return wallet_info;
    }

    public void setAuth_info(AuthInfoBean auth_info) {
        this.auth_info = auth_info;
    }

    public void setWallet_info(WalletInfoBO wallet_info) {
        this.wallet_info = wallet_info;
    }

    /**
     * Static nested and Serializable, so it can be built and serialized without an outer
     * WalletInfoBean; each amount is a plain int with no unit conversion or sign check.
     */
    public static class WalletInfoBO implements Serializable {

        private int rmb_balance;
        private int rmb_total_consume;
        /**
         * account_type and status are raw codes; nothing in this class maps them to named values.
         */
        private int account_type;
        private String account_addr;
        /**
         * The tb_ amounts are stored independently, so nothing here keeps tb_total equal to any
         * sum of the other two.
         */
        private int tb_can_extract_money;
        private int tb_total_extracted_money;
        private int tb_total;
        private int status;

        public String getAccount_addr() {
            return account_addr;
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

    /**
     * Static nested; unlike WalletInfoBO, it does not declare Serializable itself.
     */
    public static class AuthInfoBean {

        private int type;
        /**
         * Null until setCertList runs; the getter returns that list itself, not a copy.
         */
        private List<CertListBean> certList;

        public List<CertListBean> getCertList() {
            return certList;
        }

        public int getType() {
            return type;
        }

        public void setCertList(List<CertListBean> certList) {
            this.certList = certList;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One entry of certList, nested inside AuthInfoBean; its type is separate from the outer
         * AuthInfoBean type, and nothing links the two.
         */
        public static class CertListBean {

            private String category;
            private String name;
            private int status;
            private int type;

            public String getCategory() {
                return category;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
