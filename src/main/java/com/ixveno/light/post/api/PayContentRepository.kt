/*
 * Fetches the paid content list behind a loading indicator. Loading is shown before the request is
 * made. The schedulersTransformer sets the threading, and doFinally dismisses the loading
 * indicator after success, error or disposal. The response is handed to PayContentListCallback,
 * which wraps onSuccess.
 */
package com.ixveno.light.post.api

import com.ixveno.light.post.bean.PayContentListBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.http.BaseCall

object PayContentRepository : BaseCall<PayContentApi>() {
    override fun getApiServiceClass(): Class<PayContentApi> {
        return PayContentApi::class.java
    }
    fun getPayContentList(activity: BaseActivity, onSuccess: (PayContentListBean) -> Unit) {
        activity.showLoading()
        apiService.getPayContentList()
                .compose(schedulersTransformer())
                .doFinally(DismissLoadingRunnable(activity))
                .subscribe(PayContentListCallback(onSuccess))
    }
}
