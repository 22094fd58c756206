/*
 * Final step of liking a diary: on success it takes the diary from the LoginLikeDiaryCallback that
 * created it and posts StudyDiaryEvent 2000002 with the diary and its id.
 */
package com.ixveno.light.action;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.event.StudyDiaryEvent;
import com.ixveno.lightlibrary.util.EventBusHelper;

class LikeDiaryCallback extends BaseObserver<BaseBean> {

    final LoginLikeDiaryCallback parent;

    LikeDiaryCallback(LoginLikeDiaryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseBean response) {
        StudyDiaryBO diary = parent.diary;
        EventBusHelper.post(new StudyDiaryEvent<>(2000002, diary, diary.getId()));
    }

}
