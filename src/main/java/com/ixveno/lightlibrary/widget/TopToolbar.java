package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.R;
import com.ixveno.lightlibrary.ResourceIds;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Title bar: a back button on the left (iv_left), the title in the middle (title) and an optional
 * text button on the right (tv_right, shown when it has text). Taps on the two buttons go to the
 * listener set with setClickListerer.
 */
public class TopToolbar extends FrameLayout {

    /**
     * Handles the two toolbar buttons. Both do nothing unless overridden.
     */
    public interface ToolbarClickListener {
        default void clickLeft() {
        }

        default void clickRight() {
        }

        /**
         * The default bodies, for implementations that call them explicitly.
         */
        class DefaultImpls {
            public static void clickLeft(ToolbarClickListener listener) {
            }

            public static void clickRight(ToolbarClickListener listener) {
            }
        }

        final class ToolbarClickDefaults extends DefaultImpls {
        }

        final class Defaults extends DefaultImpls {
        }
    }

    /**
     * A listener that only needs the back button.
     */
    public interface ClickListerer extends ToolbarClickListener {
        void back();

        @Override
        default void clickLeft() {
            back();
        }
    }

    private final Lazy<View> view = LazyKt.lazy(new ToolbarViewLazy(this));
    private final Lazy<TextView> rightTextView = LazyKt.lazy(new RightTextViewLazy(this));
    private final Lazy<com.ixveno.lightlibrary.widget.ToolbarClickListener> click = LazyKt.lazy(new ToolbarClickLazy(this));
    private TopToolbar.ToolbarClickListener clickListerer;

    public TopToolbar(Context context) {
        this(context, null);
    }

    public TopToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = getView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopToolbar);
        String title = a.getString(R.styleable.TopToolbar_toolbarTitle);
        String rightText = a.getString(R.styleable.TopToolbar_toolbarRightText);
        a.recycle();
        if (title != null) {
            setText(title);
        }
        if (!TextUtils.isEmpty(rightText)) {
            getRightTextView().setText(rightText);
            getRightTextView().setVisibility(VISIBLE);
        }
        root.findViewById(ResourceIds.iv_left).setOnClickListener(click.getValue());
        getRightTextView().setOnClickListener(click.getValue());
    }

    /**
     * The toolbar itself, holding the inflated top_toolbar children.
     */
    public final View getView() {
        return view.getValue();
    }

    public final TextView getRightTextView() {
        return rightTextView.getValue();
    }

    public final ToolbarClickListener getClickListerer() {
        return clickListerer;
    }

    public final void setClickListerer(ToolbarClickListener clickListerer) {
        this.clickListerer = clickListerer;
    }

    public final void setText(String title) {
        ((TextView) getView().findViewById(ResourceIds.title)).setText(title);
    }

    /**
     * A disabled right button is greyed out and ignores taps.
     */
    public final void toolbarRightEnable(boolean enable) {
        getRightTextView().setEnabled(enable);
    }
}
