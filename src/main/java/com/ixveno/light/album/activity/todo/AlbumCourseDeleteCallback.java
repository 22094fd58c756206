/*
 * Completes a course delete: on success it toasts, removes the course from the detail list, marks
 * the album as not fully updated and refreshes the post button.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AlbumCourseDeleteCallback extends BaseObserver<BaseBean> {
    final AlbumDetailActivity activity;
    final AlbumCourseBO course;

    AlbumCourseDeleteCallback( AlbumDetailActivity activity, AlbumCourseBO course ) {
        super();
        this.activity = activity;
        this.course = course;
    }

    @Override
    public void onSuccess( BaseBean t ) {
        activity.showToast( "删除成功", true );
        // Removal is by the course object captured when the request was made, not by position.
        activity.getMAdapter().remove( course );
        AlbumBO albumBO = activity.albumBO;
        if ( albumBO != null ) {
            albumBO.setUpdate_all( false );
        }
        activity.updatePostButton();
    }
}
