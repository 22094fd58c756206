/*
 * Fetches music lists and music categories from the MusicApi service through one shared instance.
 * Each call applies the base class's scheduler transformer and passes its result to the caller's
 * observer.
 */
package com.ixveno.light.model

import com.ixveno.light.vlog.dataInfo.MusicNetData
import com.ixveno.lightlibrary.http.BaseCall
import com.ixveno.lightlibrary.http.BaseObserver

class MusicCall : BaseCall<MusicApi>() {
    override fun getApiServiceClass(): Class<MusicApi> {
        return MusicApi::class.java
    }

    companion object {
        /**
         * Created on first use by obtain() and then shared by every caller.
         */
        private val mCall by lazy { MusicCall() }

        fun obtain(): MusicCall {
            return mCall
        }

    }
    /**
     * type_id is sent as given, and 0 is its default.
     */
    fun getMusicList(type_id: Int = 0,observer: BaseObserver<MusicNetData>){
        apiService.getMusicList(type_id).compose(schedulersTransformer())
            .subscribe(observer)
    }

    fun getMusicType(observer: BaseObserver<MusicNetData>){
        apiService.getMusicType().compose(schedulersTransformer())
            .subscribe(observer)
    }

}
