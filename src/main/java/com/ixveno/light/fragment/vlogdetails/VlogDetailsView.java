package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.List;

/**
 * 学习足迹-长视频详情-MvpView
 */
public interface VlogDetailsView extends MvpView2 {

    /**
     * 设置详情数据
     *
     * @param studyDiaryBO StudyDiaryBO
     * @MethodName setDiaryDetail
     */
    void setDiaryDetail(StudyDiaryBO studyDiaryBO);

    /**
     * 设置RecyclerView数据
     *
     * @param list   数据
     * @param isRest 是否重置
     * @param isEnd  是否结束
     * @MethodName setReplyList
     */
    void setReplyList(List<ReplyBO> list, boolean isRest, boolean isEnd);

    /**
     * 显示空列表
     *
     * @MethodName emptyList
     */
    void emptyList();

    /**
     * 处理请求失败
     *
     * @MethodName requestError
     */
    void requestError();

    /**
     * 处理无网络
     *
     * @MethodName networkError
     */
    void networkError();

}
