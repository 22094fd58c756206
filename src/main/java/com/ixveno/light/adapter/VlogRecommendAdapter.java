package com.ixveno.light.adapter;

import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.adapter.diary.CommonAdapter;
import com.ixveno.light.bean.RecommendVlogBO;

/**
 * The long-video list: diary rows as CommonAdapter shows them, plus recommended live and Q&A
 * rooms.
 */
public class VlogRecommendAdapter extends CommonAdapter {

    public VlogRecommendAdapter(DiaryPresenter presenter, String pageSource) {
        super(presenter, pageSource);
    }

    /**
     * The room card behind a recommended row, or null for diary rows.
     */
    public RecommendVlogBO.CardDataBO getCardData(Object data) {
        if (!(data instanceof RecommendVlogBO)) {
            return null;
        }
        RecommendVlogBO recommend = (RecommendVlogBO) data;
        return recommend.getLiveData() != null ? recommend.getLiveData() : recommend.getQaRoomData();
    }
}
