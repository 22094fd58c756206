/*
 * Holds tag data as groups of selectable tags plus one user-category record. TagsBean carries a
 * list of TagGroupModel, and each group carries a list of TagModel. TagModel keeps per-tag picker
 * state: a checked flag that can be set or toggled, a type where -1 marks a "more" entry, a lazily
 * built moreList, and a theme colour rewritten from 0x form to # form on read. Both model classes
 * decide equality by joining two string fields into one key.
 */
package com.ixveno.light.bean;

import android.text.TextUtils;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagsBean extends BaseBean{
    private List<TagGroupModel> list;
    private UserCategoryBean userCategory;

    /**
     * One selectable tag; equality uses only id and name, so type, checked and colour may differ
     * between tags that compare equal.
     */
    public static class TagModel implements Serializable, Cloneable {
        private String id;
        private String name;
        private int type;
        private boolean checked;
        private int themeType;
        public String themeColor;

        private List<TagModel> moreList;

        public TagModel(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public TagModel(String id, String themeColor, String name) {
            this.id = id;
            this.name = name;
            this.themeColor = themeColor;
        }

        public TagModel(int themeType, String id, String themeColor, String name) {
            this.themeType = themeType;
            this.id = id;
            this.name = name;
            this.themeColor = themeColor;
        }

        /**
         * Leaves id null, so in equals this tag's key starts with the text "null"; for example,
         * name "Art" gives the key "nullArt".
         */
        public TagModel(int type, String themeColor, String name) {
            this.type = type;
            this.name = name;
            this.themeColor = themeColor;
        }

        public TagModel(int type, boolean checked, String id, String themeColor, String name) {
            this.type = type;
            this.checked = checked;
            this.id = id;
            this.name = name;
            this.themeColor = themeColor;
        }

        /**
         * Creates moreList on first use, so getMoreList never returns null.
         */
        private void isMoreListNull() {
            if (moreList == null) {
                moreList = new ArrayList<>();
            }
        }

        /**
         * Keys are plain concatenations with no separator: id "1" with name "23" and id "12" with
         * name "3" both give "123" and compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (o instanceof TagModel) {
                TagModel m = (TagModel) o;
                String otherKey = m.id + m.name;
                String key = id + name;
                return otherKey.equals(key);
            }
            return false;
        }

        public String getID() {
            return id;
        }

        /**
         * Returns the live list rather than a copy, so callers add further tags to it directly.
         */
        public List<TagModel> getMoreList() {
            isMoreListNull();
            return moreList;
        }

        public String getName() {
            return name;
        }


        public int getThemeType() {
            return themeType;
        }

        /**
         * Null or empty colours come back unchanged; otherwise every "0x" becomes "#", so
         * "0xFF8800" reads as "#FF8800".
         */
        public String getThemeColor() {
            if (!TextUtils.isEmpty(themeColor) && themeColor.contains("0x")) {
                return themeColor.replace("0x", "#");
            }
            return themeColor;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isMore() {
            return type == -1;
        }

        /**
         * Flips checked and returns the new state: false becomes true, and true is returned.
         */
        public boolean reverseChecked() {
            this.checked = !checked;
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setThemeType(int themeType) {
            this.themeType = themeType;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * super.clone already copies every field shallowly, so the assignments below repeat the
         * same values. moreList is not reassigned, so the clone shares the original's list.
         * TagModel implements Cloneable, so the catch does not run and null is not returned.
         */
        @Override
        public TagModel clone() {
            TagModel m = null;
            try {
                m = (TagModel) super.clone();
                if (this.id != null) {
                    m.id = this.id;
                }
                if (this.name != null) {
                    m.name = this.name;
                }
                m.type = this.type;
                m.themeColor = this.themeColor;
                m.checked = this.checked;

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return m;
        }
    }

    /**
     * A named group of tags; the constructor stores the given list reference as is, and setList
     * replaces it.
     */
    public static class TagGroupModel {
        private String type;
        private String name;
        private String icon;
        public String color;
        private List<TagModel> list;

        public TagGroupModel(String type, String name, String color, List<TagModel> list) {
            this.type = type;
            this.name = name;
            this.color = color;
            this.list = list;
        }

        /**
         * Follows the same concatenated-key rule as TagModel, using type and name; the icon,
         * colour and tag list are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (o instanceof TagGroupModel) {
                TagGroupModel m = (TagGroupModel) o;
                String otherKey = m.type + m.name;
                String key = this.type + this.name;
                return otherKey.equals(key);
            }
            return false;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public List<TagModel> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setList(List<TagModel> list) {
            this.list = list;
        }
    }

    /**
     * categoryIDs is kept as one string and is returned unsplit.
     */
    public static class UserCategoryBean {

        public String categoryIDs;
        public String categoryName;

        public String getCategoryIDs() {
            return categoryIDs;
        }

        public String getCategoryName() {
            return categoryName;
        }

    }
    public UserCategoryBean getUserCategory() {
        return userCategory;
    }



    public List<TagGroupModel> getList() {
        return list;
    }

    /**
     * Returns true for an empty list too, because it checks only that list is not null.
     */
    public boolean isNotNull() {
        return list != null;
    }
}
