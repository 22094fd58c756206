/*
 * Applies CollapsibleTextView's current state to its child views. In STATE_SPREAD it limits the
 * content to maxLineCount and shows the operate text with spreadText. In STATE_SHRINKUP it may
 * lift the line limit and show shrinkupText. When a state listener is set, it is told first: false
 * for spread, true for shrink-up. Any other state changes nothing.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class CollapsibleTextUpdater implements Runnable {
    final CollapsibleTextView collapsibleView;

    CollapsibleTextUpdater(CollapsibleTextView view) {
        this.collapsibleView = view;
    }

    @Override
    public void run() {
        if (collapsibleView.state == CollapsibleTextView.STATE_SPREAD) {
            if (collapsibleView.stateListener != null) {
                collapsibleView.stateListener.nowState(false, collapsibleView);
            }
            collapsibleView.contentText.setMaxLines(collapsibleView.maxLineCount);
            collapsibleView.bottomTextLayout.setVisibility(View.VISIBLE);
            collapsibleView.operateText.setVisibility(View.VISIBLE);
            collapsibleView.operateText.setText(collapsibleView.spreadText);
        } else if (collapsibleView.state == CollapsibleTextView.STATE_SHRINKUP) {
            if (collapsibleView.stateListener != null) {
                collapsibleView.stateListener.nowState(true, collapsibleView);
            }
            // The line limit is lifted only when clickOpen is set. spreadFlag then decides whether
            // the bottom row and the operate text are hidden, or shown with shrinkupText.
            if (collapsibleView.clickOpen) {
                if (collapsibleView.spreadFlag) {
                    collapsibleView.operateText.setVisibility(View.GONE);
                    collapsibleView.bottomTextLayout.setVisibility(View.GONE);
                } else {
                    collapsibleView.bottomTextLayout.setVisibility(View.VISIBLE);
                    collapsibleView.operateText.setVisibility(View.VISIBLE);
                    collapsibleView.operateText.setText(collapsibleView.shrinkupText);
                }
                collapsibleView.contentText.setMaxLines(Integer.MAX_VALUE);
            }
            // This runs after the clickOpen branch and overrides the operate text's visibility, so
            // showOperateText decides even when spreadFlag has just hidden it.
            if (collapsibleView.showOperateText) {
                collapsibleView.operateText.setVisibility(View.VISIBLE);
                collapsibleView.operateText.setText(collapsibleView.shrinkupText);
            } else {
                collapsibleView.operateText.setVisibility(View.GONE);
            }
        }
    }
}
