/*
 * Fetches pages of long videos from one of two sources and reports each result to the attached
 * VlogListView. Both public methods check the network first; if it is down they report
 * networkError and send no request. Otherwise they pass a PageObserver that remembers the
 * requested page and picks the list field that this source fills. On success the observer calls
 * hideNoNetView and setVlogList, plus emptyList for an empty first page. On failure it calls
 * requestError.
 */
package com.ixveno.light.activity.vloglist;

import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.List;

/**
 * Loads long-video pages: the videos following a diary, or the recommended ones of an album.
 */
public class VlogListPresenter extends MvpPresenter<VlogListView> {

    public void getVlogList(long diaryId, int page, String pageSource) {
        if (!SystemUtils.isNetworkAvailable()) {
            getView().networkError();
            return;
        }
        StudyDiaryRequest.obtain().getVlogList(diaryId, page, pageSource, new PageObserver(page) {
            @Override
            List<?> items(RecommendDiaryBean bean) {
                // The diary source fills newData, while the album source fills feedList. Each
                // anonymous subclass points the shared emptiness check at its own field.
                return bean.getNewData();
            }
        });
    }

    public void getRecommendList(int page) {
        if (!SystemUtils.isNetworkAvailable()) {
            getView().networkError();
            return;
        }
        AlbumRepository.getInstance().getRecommendList(page, new PageObserver(page) {
            @Override
            List<?> items(RecommendDiaryBean bean) {
                return bean.getFeedList();
            }
        });
    }

    /**
     * Hands a page to the view; an empty page is the last one, and an empty first page is shown as
     * an empty list.
     */
    private abstract class PageObserver extends BaseObserver<RecommendDiaryBean> {
        /**
         * Kept for each request, so whether a reply counts as a refresh depends on the page it
         * asked for, not on the latest request.
         */
        private final int page;

        PageObserver(int page) {
            this.page = page;
        }

        abstract List<?> items(RecommendDiaryBean bean);

        @Override
        public void onSuccess(RecommendDiaryBean bean) {
            // The view can be detached before the reply arrives, and then the result is dropped.
            if (getView() == null) {
                return;
            }
            List<?> items = items(bean);
            // A null list and an empty list both count as the last page. For example, page 3 with
            // no items gives setVlogList(bean, false, true).
            boolean empty = items == null || items.isEmpty();
            getView().hideNoNetView();
            getView().setVlogList(bean, page == 1, empty);
            // Only page 1 can show the empty state. An empty later page just ends the loading.
            if (empty && page == 1) {
                getView().emptyList();
            }
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            if (getView() != null) {
                getView().requestError();
            }
        }
    }
}
