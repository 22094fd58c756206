/*
 * A one-argument Kotlin function object that receives the card-type list for the real-ID screen,
 * stores it on the activity and loads it into the card-type picker. When isShow is true it then
 * opens the picker. Otherwise it finds the entry whose id equals the identify bean's card_type and
 * writes that entry's name into the tv_type view. The constructor passes arity 1 to Lambda.
 */
package com.ixveno.light.identify.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.CardBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

final class CardListCallback extends Lambda implements Function1 {

    final IdentifyRealIDActivity activity;
    final boolean isShow;

    @Override
    public Object invoke(Object cardList) {
        // The untyped Function1 entry point casts its argument to a list, delegates to the typed
        // overload and returns Unit, as a Kotlin function must.
        this.invoke((List)cardList);
        return Unit.INSTANCE;
    }

    public final void invoke(List<CardBO> cards) {
        Intrinsics.checkParameterIsNotNull(cards, "it");
        // The list is kept on the activity, so later clicks on the type field can show the picker
        // without another request.
        this.activity.cardList = cards;
        this.activity.getCardTypePop().setPicker(cards);

        if (isShow) {
            activity.showTypePop();
        } else {
            if (this.activity.cardList != null) {
                Iterator iterator = ((Iterable)this.activity.cardList).iterator();

                search:
                while(true) {
                    CardBO it;
                    do {
                        if (!iterator.hasNext()) {
                            break search;
                        }

                        it = (CardBO) iterator.next();
                    } while(it.getId() != this.activity.getIdentifyBean().getCard_type());


                    TextView typeView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_type);
                    Intrinsics.checkExpressionValueIsNotNull(typeView, "tv_type");
                    typeView.setText(it.getName());
                    // Only the first matching entry is used.
                    break;
                }
            }
        }
    }

    CardListCallback(IdentifyRealIDActivity activity, boolean isShow) {
        super(1);
        this.activity = activity;
        this.isShow = isShow;
    }
}
