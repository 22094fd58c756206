/*
 * Network observer for the card-type list request: on success it stores the returned cards in the
 * operator fragment and shows its card-type popup, and on either outcome it dismisses the loading
 * indicator first.
 */
package com.ixveno.light.identify.fragment;

import com.ixveno.light.identify.bean.CardBO;
import com.ixveno.light.identify.bean.CardBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

public final class CardListCallback extends BaseObserver<CardBean> {
    final OperatorFragment fragment;

    @Override
    public void onSuccess(CardBean data) {
        this.fragment.dismissLoading();
        // A null response or a null card list leaves the earlier list in place and shows no popup.
        if (data != null) {
            List<CardBO> cards = data.getData();
            if (cards != null) {
                this.fragment.mCardTypeList = cards;
                this.fragment.getMCardTypePop().show();
            }
        }

    }

    @Override
    public void onError(int code, String message) {
        this.fragment.dismissLoading();
        super.onError(code, message);
    }

    CardListCallback(OperatorFragment fragment) {
        this.fragment = fragment;
    }
}
