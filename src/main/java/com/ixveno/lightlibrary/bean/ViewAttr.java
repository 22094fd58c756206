package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * Screen position of the view a transition starts from.
 */
public class ViewAttr implements Serializable {
    private int x;
    private int y;

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
