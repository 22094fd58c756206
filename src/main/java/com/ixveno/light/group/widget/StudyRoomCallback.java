/*
 * Handles one page of the team study-room list for TeamMemberStudyView. Page 0 clears the adapter,
 * adds the learning-member item and passes the whole bean to the view's listener. Every page then
 * appends its rooms, stores the returned tail id for the next load-more, and marks loading as
 * complete or ended. On error the adapter's load-more is marked failed.
 */
package com.ixveno.light.group.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StudyRoomCallback extends BaseObserver<TeamStudyRoomBean> {

    StudyRoomCallback(TeamMemberStudyView view, int page) {
        this.view = view;
        this.page = page;
    }

    @Override
    public void onError(int code, String message) {
        BaseAdapter mAdapter = view.getMAdapter();
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(TeamStudyRoomBean data) {
        if (this.page == 0) {
            BaseAdapter mAdapter = this.view.getMAdapter();
            if (mAdapter != null) {
                // Clearing first makes a page-0 load replace the list instead of appending to the
                // old rows.
                mAdapter.setNewData(null);
            }
            if (data != null) {
                TeamFoundBean teamFoundBean = data.getLearningMemberList();
                if (teamFoundBean != null) {
                    BaseQuickAdapter s = this.view.getMAdapter();
                    if (s != null) {
                        s.addData(teamFoundBean);
                    }
                }
            }
            // The listener is fetched and invoked without a null check. A null bean throws here,
            // before any rooms are added.
            Function1<TeamStudyRoomBean, Unit> mListener = this.view.getMListener();
            if (data != null) {
                mListener.invoke(data);
            } else {
                Intrinsics.throwNpe();
            }
        }

        if (data != null) {
            List<TeamStudyRoomBean.RoomListBO> roomList = data.getRoomList();
            if (roomList != null) {
                BaseQuickAdapter s = this.view.getMAdapter();
                if (s != null) {
                    s.addData(roomList);
                }
            }

        }

        // A null bean or a null tailID throws here, before the load-more state is updated.
        Integer tailId = (data != null) ? data.getTailID() : null;
        if (tailId != null) {
            this.view.setMTailID(tailId);
        } else {
            Intrinsics.throwNpe();
        }

        // If isEnd is true, loadMoreEnd(true) is called. Otherwise loadMoreComplete() lets the
        // next scroll fire MemberLoadMoreListener again.
        Boolean isEnd = (data != null) ? data.isIsEnd() : null;
        if (isEnd != null) {
            if (isEnd == true) {
                BaseAdapter mAdapter = this.view.getMAdapter();
                if (mAdapter != null) {
                    mAdapter.loadMoreEnd(true);
                }
            } else {
                BaseAdapter mAdapter = this.view.getMAdapter();
                if (mAdapter != null) {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            Intrinsics.throwNpe();
        }

    }

    final TeamMemberStudyView view;
    final int page;
}
