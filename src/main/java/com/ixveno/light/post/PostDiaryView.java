/*
 * Declares what the diary posting page offers its presenter: post and upload outcomes, a progress
 * loader, video deletion, and access to the upload bean, cover path, input text and picked media.
 * It also watches text changes and preview clicks.
 */
package com.ixveno.light.post;

import android.text.TextWatcher;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.widget.VideoPreviewLayout;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.List;

public interface PostDiaryView extends MvpView2, TextWatcher, VideoPreviewLayout.PreviewClickListener {
    void postError();

    void postSuccess(StudyDiaryBO diary);

    void uploadFileFail();

    DiaryUploadBean getUploadBean();

    String getCoverPath();

    void showLoadingWithProgress(int progress);

    void hideLoadWithProgress();

    void deleteVideo();

    void setUploadProgress(int progress);

    String getInput();

    List<Item> getImageList();

    Item getVideoItem();
}
