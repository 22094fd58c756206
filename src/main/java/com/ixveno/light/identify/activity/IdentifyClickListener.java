/*
 * Dispatches clicks on the real-ID screen by view id through NoDoubleClickListener's
 * onNoDoubleClick hook. Close and confirm both hide the keyboard first. Close then goes back,
 * while confirm returns the identify bean as an OK result and finishes. The type field loads the
 * card-type list when none is held and otherwise shows the picker. Each of the three image slots
 * (hand, front, back) has a pick action, which opens the gallery with that slot's code, and a
 * clear action, which sets its image to null.
 */
package com.ixveno.light.identify.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;

public final class IdentifyClickListener extends NoDoubleClickListener {

    final IdentifyRealIDActivity activity;

    IdentifyClickListener(IdentifyRealIDActivity identifyRealIDActivity) {
        super();
        this.activity = identifyRealIDActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, so no branch matches and the click is ignored.
        Integer viewId = view != null ? view.getId() : null;

        if (viewId != null && viewId.intValue() == R.id.iv_close) {

            KeyboardUtils.hideKeyboard(this.activity);
            this.activity.onBackPressed();

        } else if (viewId != null && viewId.intValue() == R.id.tv_confirm) {

            KeyboardUtils.hideKeyboard(this.activity);
            // The identify bean goes back under the "data" extra.
            this.activity.setResult(Activity.RESULT_OK,(new Intent()).putExtra("data", activity.getIdentifyBean()));
            this.activity.finish();

        } else if (viewId != null && viewId.intValue() == R.id.tv_type) {

            // A null cardList means the types have not been fetched yet.
            if (activity.cardList == null) {
                // 使用默认参数请求证件类型
                IdentifyRealIDActivity.requestCardType$default(activity, false, 1, null);
            } else {
                activity.showTypePop();
            }

        } else if (viewId != null && viewId.intValue() == R.id.iv_hand) {

            // Each slot passes its own code field (codeHand, codeFront, codeBack) to gotoGallery,
            // which is what tells the three slots apart.
            IdentifyRealIDActivity.access$gotoGallery(activity, activity.codeHand);

        } else if (viewId != null && viewId.intValue() == R.id.iv_hand_clear) {

            // Passing null clears the hand image.
            activity.setHandImage(null);

        } else if (viewId != null && viewId.intValue() == R.id.iv_front) {

            IdentifyRealIDActivity.access$gotoGallery(activity, activity.codeFront);

        } else if (viewId != null && viewId.intValue() == R.id.iv_front_clear) {

            IdentifyRealIDActivity.access$setFrontImage(activity, null);

        } else if (viewId != null && viewId.intValue() == R.id.iv_back) {

            IdentifyRealIDActivity.access$gotoGallery(activity, activity.codeBack);

        } else if (viewId != null && viewId.intValue() ==  R.id.iv_back_clear) {

            IdentifyRealIDActivity.access$setBackImage(activity, null);

        }
    }
}
