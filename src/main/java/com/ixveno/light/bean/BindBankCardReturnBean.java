/*
 * Wraps the single bank card record returned after binding a card, as one CardBean held by
 * reference with a getter and setter.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

//绑定银行卡成功返回BODY
public class BindBankCardReturnBean  extends BaseBean {

    /**
     * Null until setCard is called; getCard returns this same object, not a copy.
     */
    private CardBean card;

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * Plain holder for the bound card's fields, each with a getter and setter that store and
     * return values unchanged.
     */
    public static class CardBean {

        private int id;
        private String account_node;
        private String account_address;
        private String account_name;
        /**
         * An int code with no meaning defined in this class; it defaults to 0 if never set.
         */
        private int account_type;
        /**
         * Creation time kept as a string; no parsing or formatting is done here.
         */
        private String create_at;
        private String name;

        public String getAccount_address() {
            return account_address;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_node() {
            return account_node;
        }

        public int getAccount_type() {
            return account_type;
        }

        public String getCreate_at() {
            return create_at;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_node(String account_node) {
            this.account_node = account_node;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
