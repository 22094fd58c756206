package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.mvp.IPresenter;

/**
 * 学习足迹-长视频详情-interface
 */
public interface VlogDetailsPresenter extends IPresenter {

    /**
     * 获取vlog详情
     *
     * @param feedId     vlog id
     * @param memberCode memberCode
     */
    void getDiaryDetail(long feedId, String memberCode);

    /**
     * 获取评论列表
     *
     * @param feedId  vlog ID
     * @param startId 起始评论ID，为0时重新加载
     * @param sort    排序
     */
    void getReplyList(long feedId, long startId, String sort);

}
