package com.ixveno.light.activity.diary;

import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;

/**
 * Diary events (like, reply, share, delete, report) for pages that list diaries without being a
 * diary page: the page's side and the presenter that handles them.
 */
public final class CommonEvent {

    private CommonEvent() {
    }

    public interface CommonEventContract {
        /**
         * Told the outcome of each event.
         */
        interface View extends DiaryView {
        }
    }

    public static class CommonEventPresenter extends DiaryPresenter {
    }
}
