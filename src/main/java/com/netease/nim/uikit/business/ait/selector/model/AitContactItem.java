package com.netease.nim.uikit.business.ait.selector.model;

/**
 * A row of the @-mention picker: a team member (type 2) or a robot (type 1).
 */
public class AitContactItem<T> {
    private final int viewType;
    private final T model;
    private boolean selected;

    public AitContactItem(int viewType, T model) {
        this.viewType = viewType;
        this.model = model;
    }

    public int getViewType() {
        return viewType;
    }

    public T getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
