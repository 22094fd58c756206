/*
 * Observer passed to the feed mini-program share-data request; its success handler does nothing
 * with the ShareBean.
 */
package com.ixveno.lightlibrary.share;

import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.share.bean.ShareBean;

final class ShareBeanCallback extends BaseObserver<ShareBean> {

    @Override
    public void onSuccess(ShareBean t) {
    }
}
