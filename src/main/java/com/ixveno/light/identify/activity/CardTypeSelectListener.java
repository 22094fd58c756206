/*
 * Applies a selection from the card-type picker in IdentifyRealIDActivity. The first option index
 * picks a CardBO from the activity's cardList. Its name is shown in tv_type and its id becomes the
 * bean's card type, then setData refreshes the screen.
 */
package com.ixveno.light.identify.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.CardBO;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class CardTypeSelectListener
implements OnOptionsSelectListener {

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        CardBO cardBO;
        List list = this.activity.cardList;
        // With no cardList loaded the selection is ignored, and an index past the list's end
        // throws from get rather than being skipped.
        if (list != null) {
            cardBO = (CardBO) list.get(options1);
        } else {
            cardBO = null;
        }
        if (cardBO != null) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_type);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_type");
            textView.setText(cardBO.getName());
            this.activity.getIdentifyBean().setCard_type(cardBO.getId());
            this.activity.setData();
        }
    }
    CardTypeSelectListener(IdentifyRealIDActivity identifyRealIDActivity) {
        this.activity = identifyRealIDActivity;
    }

    final IdentifyRealIDActivity activity;
}
