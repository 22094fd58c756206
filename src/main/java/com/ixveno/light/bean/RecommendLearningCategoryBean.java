/*
 * Carries a list of LearningTargetBO entries under categoryList alongside BaseBean's state; the
 * getter returns the stored list itself.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class RecommendLearningCategoryBean extends BaseBean {

    private List<LearningTargetBO> categoryList;

    public List<LearningTargetBO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<LearningTargetBO> categoryList) {
        this.categoryList = categoryList;
    }



}
