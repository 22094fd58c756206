/*
 * Default observer for AlbumRepository.setCourseRead(int). Its onSuccess is empty, so the
 * mark-as-read reply is ignored here.
 */
package com.ixveno.light.album.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class SetCourseReadObserver extends BaseObserver<BaseBean> {
    final AlbumRepository owner;

    SetCourseReadObserver(AlbumRepository AlbumRepository) {
        this.owner = AlbumRepository;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
