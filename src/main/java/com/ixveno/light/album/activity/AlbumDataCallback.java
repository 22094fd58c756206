/*
 * Handles the album detail response for the image-text album screen. On failure it hides loading
 * and marks the adapter's load-more as failed. On success it shows the share icon, stores the
 * album on the activity, fills the list header, toggles the pay bar by purchase state and hands
 * the course list to the adapter.
 */
package com.ixveno.light.album.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.album.adapter.AlbumImageTextAdapter;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.widget.AlbumPayView;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

public final class AlbumDataCallback extends BaseObserver<AlbumBean> {
    final AlbumImageTextActivity activity;

    AlbumDataCallback(AlbumImageTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        this.activity.dismissLoading();
        // Marking load-more as failed takes the list out of its loading state.
        this.activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(AlbumBean t) {
        this.activity.dismissLoading();
        ImageView iv_share = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        // This is stored before the null check, so a null response also clears any earlier album
        // on the activity.
        this.activity.albumBean = t;
        if (t != null) {
            this.activity.getMAdapter().setHeadData(t.getAlbum(), t.getSpUser(), t.getBuyNotice());
            boolean isBuy = t.isBuy();
            AlbumPayView payView;
            // A purchased album hides the pay bar. Otherwise the bar is shown and given the
            // album's display price, and the price step is skipped when the inner album is null.
            if (isBuy) {
                payView = (AlbumPayView) this.activity._$_findCachedViewById(ViewIds.album_pay_view);
                payView.setVisibility(View.GONE);
            } else {
                payView = (AlbumPayView) this.activity._$_findCachedViewById(ViewIds.album_pay_view);
                payView.setVisibility(View.VISIBLE);
                AlbumBO album = t.getAlbum();
                if (album != null) {
                    ((AlbumPayView) this.activity._$_findCachedViewById(ViewIds.album_pay_view)).setAlbumPrice(album, album.getDisplayPrice());
                }
            }

            AlbumImageTextAdapter adapter = this.activity.getMAdapter();
            List<AlbumCourseBO> courseList = t.getCourseList();
            // The purchase flag is read again here and passed along with the course list.
            adapter.setData(courseList, t.isBuy());
        }

    }
}
