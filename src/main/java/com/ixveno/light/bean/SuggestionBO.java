/*
 * Describes one row of a multi-type list. The itemType is given to the constructor and can be
 * replaced by setItemType; getItemType reports it through MultiItemEntity so an adapter can pick a
 * layout. showTime is a separate per-row flag that starts false.
 */
package com.ixveno.light.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;

public class SuggestionBO extends BaseBean implements Serializable, MultiItemEntity {
    /**
     * Known itemType codes; the values 4 to 6 are skipped, and nothing checks that a constructed
     * type is one of these.
     */
    public static final int INVALID=0;
    public static final int EXPANDABLE = 1;
    public static final int NORMAL_LEFT = 2;
    public static final int NORMAL_RIGHT = 3;
    public static final int FEEDBACK = 7;

    private int itemType;
    private boolean showTime;

    public SuggestionBO(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
