/*
 * Observer passed to the learning-story share-data request; its success handler has an empty body.
 */
package com.ixveno.lightlibrary.share;

import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.share.bean.ShareDataBean;

final class ShareDataCallback extends BaseObserver<ShareDataBean> {
    @Override
    public void onSuccess(ShareDataBean t) {

    }
}
