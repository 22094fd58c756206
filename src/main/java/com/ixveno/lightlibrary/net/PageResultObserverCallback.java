package com.ixveno.lightlibrary.net;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

/**
 * One page of a paged list: the items, the paging cursor, users recommended alongside the first
 * page, and the id of the newest feed from followed users.
 */
public class PageResultObserverCallback<T> extends BaseBean {
    private List<T> data;
    private Paging paging;
    private List<StudyDiaryUserBO> recommendResult;
    private long lastFeedId;

    public List<T> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public List<StudyDiaryUserBO> getRecommendResult() {
        return recommendResult;
    }

    public long getLastFeedId() {
        return lastFeedId;
    }

    public static class Paging {
        private long last;

        /**
         * Cursor to pass for the next page; 0 when there is none.
         */
        public long getLast() {
            return last;
        }
    }
}
