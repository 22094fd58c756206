package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * The learning category a visitor picked, kept in the preferences until they sign up.
 */
public class VisitorBo implements Serializable {

    private String categoryId;
    private String categoryName;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
