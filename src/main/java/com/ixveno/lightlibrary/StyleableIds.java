package com.ixveno.lightlibrary;

/**
 * Styleable arrays and indices of the library, by name. The values come from R.
 */
public final class StyleableIds {
    public static final int[] CircleLineView = R.styleable.CircleLineView;
    public static final int CircleLineView_lineColor = R.styleable.CircleLineView_lineColor;
    public static final int CircleLineView_lineMove = R.styleable.CircleLineView_lineMove;
    public static final int CircleLineView_lineMoveMaxWidth = R.styleable.CircleLineView_lineMoveMaxWidth;
    public static final int CircleLineView_lineMoveMinWidth = R.styleable.CircleLineView_lineMoveMinWidth;
    public static final int CircleLineView_lineWidth = R.styleable.CircleLineView_lineWidth;

    private StyleableIds() {
    }
}
