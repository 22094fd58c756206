/*
 * Observer attached by AlbumRepository.getCourseDetail. Its onSuccess is empty, so the course
 * detail reply is not used here.
 */
package com.ixveno.light.album.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class CourseDetailObserver extends BaseObserver<BaseBean> {
    final AlbumRepository owner;

    CourseDetailObserver(AlbumRepository AlbumRepository) {
        this.owner = AlbumRepository;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
