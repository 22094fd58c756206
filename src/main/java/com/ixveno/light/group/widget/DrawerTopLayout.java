package com.ixveno.light.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A drawer that drops down from the top of a chat screen. Its first child is the drawer content
 * (the title view); the child with id hand opens and closes it. Status 0 is open, 1 closed; the
 * drawer starts closed.
 */
public class DrawerTopLayout extends LinearLayout {
    private ViewGroup titleView;
    private View hand;
    private int status = 1;
    private Function1<Boolean, Unit> stateListener;

    public DrawerTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (ViewGroup) getChildAt(0);
        titleView.setVisibility(GONE);
        hand = findViewById(R.id.hand);
        hand.setOnClickListener(new DrawerToggleClickListener(this));
    }

    public ViewGroup getTitleView() {
        return titleView;
    }

    public View getHand() {
        return hand;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The listener gets true when the drawer opens and false when it closes.
     */
    public void setOnStateChangeListener(Function1<Boolean, Unit> listener) {
        this.stateListener = listener;
    }

    public void open() {
        setStatus(0);
    }

    public void close() {
        setStatus(1);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        titleView.setVisibility(newStatus == 0 ? VISIBLE : GONE);
        if (stateListener != null) {
            stateListener.invoke(newStatus == 0);
        }
    }
}
