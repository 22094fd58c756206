/*
 * Wraps the identity-verification endpoints of IdentifyApi for screens. Each request is composed
 * with schedulersTransformer() and subscribed to a callback, so results arrive through a lambda or
 * through a BaseObserver the caller supplies. The activity-bound methods call showLoading() before
 * subscribing and attach a dismisser in doFinally, so each spinner is paired with its own request.
 * Image upload instead runs as a suspend function on the IO dispatcher and reports through a
 * FileListCallback.
 */
package com.ixveno.light.callback

import com.ixveno.light.identify.bean.ApplyBean
import com.ixveno.light.identify.bean.CardBO
import com.ixveno.light.identify.bean.CardBean
import com.ixveno.light.identify.bean.IdentifyBO
import com.ixveno.light.identify.bean.LocationBean
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.http.BaseCall
import com.ixveno.lightlibrary.http.BaseObserver
import com.ixveno.lightlibrary.upload.callback.FileListCallback
import com.ixveno.lightlibrary.upload2.OssUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IdentifyCall : BaseCall<IdentifyApi>() {

    /**
     * Overrides the BaseCall hook with the IdentifyApi class, matching the object's type
     * parameter.
     */
    override fun getApiServiceClass(): Class<IdentifyApi> ? {
        return IdentifyApi::class.java
    }

    /**
     * 申请
     */
    fun apply(
        act: BaseActivity,
        type: Int,
        userType: Int,
        cardNum: String,
        realName: String,
        industry: Int,
        education: Int,
        marital: Int,
        achievement: String,
        authPhotos: String,
        authAccount: String,
        bankType: Int,
        accountType: Int,
        chargeName: String,
        socialNum: String,
        location: String,
        identifyType: Int,
        onSuccess: (ApplyBean) -> Unit
    ) {
        // Shown before the request starts. doFinally dismisses it on success, error or disposal,
        // so a failed application still clears the spinner.
        act.showLoading()
        // The sixteen form values are passed by position in this exact order, so any change to the
        // IdentifyApi signature must be mirrored here.
        apiService.apply(
            type, userType, cardNum, realName, industry,
            education, marital, achievement, authPhotos,
            authAccount, bankType, accountType, chargeName,
            socialNum, location, identifyType
        ).compose(schedulersTransformer())
            .doFinally(LoadingDismisserA(act))
            .subscribe(
                ApplyCallback(
                    onSuccess
                )
            )
    }

    /**
     * 获取卡片信息
     */
    fun getCard(
        baseApiSubscriber: BaseObserver<CardBean>
    ) {

        // No loading indicator is shown here. The caller's observer handles both the result and
        // any error.
        apiService.getCard()
            .compose(schedulersTransformer())
            .subscribe(baseApiSubscriber)
    }

    /**
     * 获取卡片类型列表
     */
    fun getCardType(
        act:BaseActivity,
         onSuccess: (List<CardBO>) -> Unit
    ) {
        act.showLoading()
        // Calls the same getCard() endpoint as getCard above. CardCallback adapts the response so
        // that onSuccess receives a List<CardBO>.
        apiService.getCard()
            .compose(schedulersTransformer())
            .doFinally(LoadingDismissTask(act))
            .subscribe(
                CardCallback(
                    onSuccess
                )
            )
    }

    /**
     * 获取我的信息
     */
    fun getIdentifyInfo(
        act: BaseActivity,
        onSuccess: (IdentifyBO) -> Unit
    ) {
        act.showLoading()
        // Uses the same showLoading and doFinally pairing as apply. IdentifyCallback delivers the
        // IdentifyBO to onSuccess.
        apiService.getIdentifyInfo()
            .compose(schedulersTransformer())
            .doFinally(LoadingDismissJob(act))
            .subscribe(
                IdentifyCallback(
                    onSuccess
                )
            )
    }


    /**
     * 获取位置信息
     */
    fun getLocation(
        baseApiSubscriber: BaseObserver<LocationBean>
    ) {

        // Like getCard, the caller-supplied observer receives the LocationBean directly, with no
        // loading indicator.
        apiService.getLocation()
            .compose(schedulersTransformer())
            .subscribe(baseApiSubscriber)
    }


    /**
     * 支付
     */
    fun placeOrder(
        act: BaseActivity,
        type: Int,
        order_id: String,
        apply_id: String,
        onSuccess: () -> Unit
    ) {
        act.showLoading()
        // type, order_id and apply_id are forwarded unchanged. onSuccess takes no arguments, so
        // the caller gets no response data.
        apiService.placeOrder(type, order_id, apply_id)
            .compose(schedulersTransformer())
            .doFinally(LoadingDismissCommand(act))
            .subscribe(
                PaymentCallback(
                    onSuccess
                )
            )
    }

    /**
     * 多图上传
     * @param filePaths 图片路径列表
     * @param callback 回调
     */
    suspend fun uploadMultiImages(filePaths: ArrayList<String>, callback: FileListCallback) {
        // Both building the list and starting the upload run on the IO dispatcher. Results come
        // through callback, not through a return value.
        withContext(Dispatchers.IO) {
            val uploadMedias = mutableListOf<UploadBean>()
            for (item in filePaths) {
                val uploadMedia = UploadBean()
                uploadMedia.filePath = item
                // Every path is tagged with file type 1. An empty filePaths hands an empty list to
                // the uploader.
                uploadMedia.setFileType(1)
                uploadMedias.add(uploadMedia)
            }
            // The uploader singleton is obtained with the application context rather than an
            // activity.
            OssUploader.getInstance(BaseApplication.app)
                .uploadMultiFiles(uploadMedias,callback)
        }
    }

}
