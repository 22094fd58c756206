/*
 * Passes the sensitive-words response to two Kotlin callbacks. An error first goes through the
 * base error handling and then calls onFail, while success passes the bean's data list to
 * onSuccess. A null bean or null data list ends the request without calling either callback, so a
 * caller waiting on one gets no signal; an empty list is still delivered.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.bean.SensitiveWordsBO;
import com.ixveno.lightlibrary.bean.SensitiveWordsBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SensitiveWordsCallback extends BaseObserver<SensitiveWordsBean> {

    final Function1<? super List<SensitiveWordsBO>, Unit> onSuccess;
    final Function0<Unit> onFail;

    SensitiveWordsCallback(Function1<? super List<SensitiveWordsBO>, Unit> onSuccess, Function0<Unit> onFail) {
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        onFail.invoke();
    }

    @Override
    public void onSuccess(SensitiveWordsBean sensitiveWordsBean) {
        if (sensitiveWordsBean != null) {
            List<SensitiveWordsBO> sensitiveWordsList = sensitiveWordsBean.getData();
            if (sensitiveWordsList != null) {
                onSuccess.invoke(sensitiveWordsList);
            }
        }
    }

}
