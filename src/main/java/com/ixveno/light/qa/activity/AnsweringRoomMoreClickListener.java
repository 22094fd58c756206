/*
 * Opens the question popup menu anchored to the more icon on a debounced click. It dims the
 * activity to half opacity first, then sets the menu animation and shows the popup;
 * AnsweringRoomDismissListener restores the opacity.
 */
package com.ixveno.light.qa.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.widget.QuestionPopupWindow;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Ref;

public final class AnsweringRoomMoreClickListener extends DebouncedClickListener {
    final AnsweringRoomActivity activity;
    /**
     * Shared holder that is read on every click, so the popup can be stored in it after this
     * listener is built. A null element makes the cast-and-call throw.
     */
    final Ref.ObjectRef popupHolder;

    AnsweringRoomMoreClickListener(AnsweringRoomActivity answeringRoomActivity, Ref.ObjectRef m) {
        this.activity = answeringRoomActivity;
        this.popupHolder = m;
    }

    @Override
    public void onNoDoubleClick(View view) {
        SystemUtils.setBackgroundAlpha(this.activity, 0.5f);
        ((QuestionPopupWindow) this.popupHolder.element).setAnimationStyle(R.style.anim_popupwindow_menu);
        QuestionPopupWindow questionPopupWindow = (QuestionPopupWindow) this.popupHolder.element;
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_more);
        // 53 = Gravity.TOP | Gravity.END
        questionPopupWindow.showAtLocation(imageView, Gravity.TOP | Gravity.RIGHT, SystemUtils.dip2px(25.0f), SystemUtils.dip2px(55.0f));
    }
}
