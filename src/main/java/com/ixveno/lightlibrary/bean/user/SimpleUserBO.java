package com.ixveno.lightlibrary.bean.user;

/**
 * A user with the study category and department shown beside the name.
 */
public class SimpleUserBO extends CommonUserBO {
    private String categoryName;
    private String department;

    public String getCategoryName() {
        return categoryName;
    }

    public String getDepartment() {
        return department;
    }
}
