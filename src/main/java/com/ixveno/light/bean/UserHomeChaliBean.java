/*
 * Holds one Content block with group and product counts, an onlyGroup flag and two ProductBo
 * entries, showGroup and showProduct. Each ProductBo is a plain record of avatar, title, desc and
 * an int type. Each field is stored and read through plain accessors with no checks.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class UserHomeChaliBean extends BaseBean {

    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }


    /**
     * This is a non-static inner class, so code outside it must create one through an enclosing
     * instance, for example bean.new ProductBo().
     */
    public class ProductBo {

        private String avatar;
        private String desc;
        private String title;
        private int type;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Also a non-static inner class. showGroup and showProduct are separate references that stay
     * null until set, and nothing ties groupCount or productCount to them.
     */
    public class Content {

        private int groupCount;
        private boolean onlyGroup;
        private int productCount;
        private ProductBo showProduct;
        private ProductBo showGroup;

        public int getGroupCount() {
            return groupCount;
        }

        public int getProductCount() {
            return productCount;
        }

        public ProductBo getShowGroup() {
            return showGroup;
        }

        public ProductBo getShowProduct() {
            return showProduct;
        }

        public boolean isOnlyGroup() {
            return onlyGroup;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public void setOnlyGroup(boolean onlyGroup) {
            this.onlyGroup = onlyGroup;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setShowGroup(ProductBo showGroup) {
            this.showGroup = showGroup;
        }

        public void setShowProduct(ProductBo showProduct) {
            this.showProduct = showProduct;
        }
    }

}
