package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * Recommended learning tags, and the categories the user already picked.
 */
public class RecommendTagBean extends BaseBean {

    private List<TagsBean.TagModel> categoryList;
    private TagsBean.UserCategoryBean userCategory;

    public List<TagsBean.TagModel> getCategoryList() {
        return categoryList;
    }

    public TagsBean.UserCategoryBean getUserCategory() {
        return userCategory;
    }
}
