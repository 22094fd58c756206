/*
 * Builds a centered popup, sized to its content, from the dlg_channel_action layout, with a
 * pin/unpin option and a read option for one channel. Callers chain onTop and onRead to supply the
 * actions, and setData to fit the options to an IMChannel. One shared ChannelActionClickListener
 * gets clicks from both option views, dismisses the dialog and calls the matching callback. Both
 * callbacks start as do-nothing functions, so a tap before any callback is set only dismisses the
 * dialog.
 */
package com.ixveno.light.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelActionDlg extends BaseDialog {
    private final ChannelActionClickListener clickListener;

    public ChannelActionDlg(Context context) {
        super(context, true, 0, R.style.anim_alpha_in_out);
        // The listener keeps a reference to this dialog and reads topCallback and readCallback
        // only at click time. So onTop and onRead may be called before or after the views are
        // wired.
        this.clickListener = new ChannelActionClickListener(this);
    }

    @Override
    public void onCreateDialog(View mRootView) {
        super.onCreateDialog(mRootView);
        ((TextView) mRootView.findViewById(ViewIds.tv_top)).setOnClickListener(clickListener);
        ((TextView) mRootView.findViewById(ViewIds.tv_read)).setOnClickListener(clickListener);
    }

    @Override
    public int getWidth() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog wraps its content in both
        // directions.
        return -2;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_channel_action;
    }

    /**
     * Replaces any earlier read callback and returns this, so it can chain with onTop and setData.
     */
    public final ChannelActionDlg onRead(Function0<Unit> onRead) {
        readCallback = onRead;
        return this;
    }

    public final ChannelActionDlg onTop(Function0<Unit> onTop) {
        topCallback = onTop;
        return this;
    }

    @Override
    public void preSetting() {
        super.preSetting();
        // Dims what lies behind the dialog with a factor of 0.6 and centers the dialog in its
        // window.
        setDimAmount(0.6f);
        setGravity(Gravity.CENTER);
    }

    /**
     * Does nothing to the views while getRootView() is null, so call this after the dialog's view
     * exists. With zero unread messages the read option and its divider are hidden.
     */
    public final ChannelActionDlg setData(IMChannel imChannel) {
        // Each lookup checks both the root view and the found view for null, so a layout without
        // one of these views skips it instead of failing.
        if (imChannel.getUnReadCount() == 0) {
            View rootView = this.getRootView();
            if (rootView != null) {
                View lineView = rootView.findViewById(ViewIds.view_line);
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }
            }

            rootView = this.getRootView();
            if (rootView != null) {
                TextView readView = (TextView) rootView.findViewById(ViewIds.tv_read);
                if (readView != null) {
                    readView.setVisibility(View.GONE);
                }
            }
        } else {
            View rootView = this.getRootView();
            if (rootView != null) {
                View lineView = rootView.findViewById(ViewIds.view_line);
                if (lineView != null) {
                    lineView.setVisibility(View.VISIBLE);
                }
            }

            rootView = this.getRootView();
            if (rootView != null) {
                TextView readView = (TextView) rootView.findViewById(ViewIds.tv_read);
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        }

        View rootView = this.getRootView();
        if (rootView != null) {
            TextView topView = (TextView) rootView.findViewById(ViewIds.tv_top);
            if (topView != null) {
                String topText;
                // A positive top time marks the channel as pinned, so the label reads 取消置顶
                // (unpin). A time of zero or below reads 置顶 (pin).
                if (imChannel.getTopTime() > 0) {
                    topText = "取消置顶";
                } else {
                    topText = "置顶";
                }

                topView.setText(topText);
            }
        }

        return this;
    }

    /**
     * The defaults are shared no-op singletons, so invoking them before onTop or onRead does
     * nothing. They are package-visible so the click listener can read them.
     */
    Function0<Unit> topCallback = (Function0) NoOpTopCallback.INSTANCE;
    Function0<Unit> readCallback = (Function0) NoOpReadCallback.INSTANCE;
}
