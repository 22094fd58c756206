/*
 * Wraps the GroupApplyApi calls so callers pass plain arguments and a BaseObserver. Each method
 * takes the Observable from the inherited apiService, applies the inherited
 * schedulersTransformer() and subscribes the observer, so results and errors arrive through the
 * observer's callbacks. One shared instance is handed out by obtain().
 */
package com.ixveno.light.group.api;

import com.ixveno.light.group.bean.GroupApplyBean;
import com.ixveno.light.group.bean.MemberBean;
import com.ixveno.light.group.bean.TeamModifyNameBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 挑战相关接口
 */

public class GroupApplyService extends BaseCall<GroupApplyApi> {

    /**
     * Lazily created singleton; only obtain() reads or writes it.
     */
    private static GroupApplyService instance;

    public static GroupApplyService obtain() {
        // Locking on the class makes the null check and creation one step, so parallel first calls
        // still build only one instance. Every call takes the lock, even after the instance
        // exists.
        synchronized (GroupApplyService.class) {
            if (instance == null) {
                instance = new GroupApplyService();
            }
        }
        return instance;
    }

    /**
     * Names GroupApplyApi as the interface type behind the inherited apiService.
     */
    @Override
    protected Class<GroupApplyApi> getApiServiceClass() {
        return GroupApplyApi.class;
    }

    public void teamModifyName(int groupId, String name,
                               BaseObserver<TeamModifyNameBean> observer) {
        // Returns at once; the request starts on subscribe, and the observer later gets either the
        // TeamModifyNameBean or the error.
        apiService.teamModifyName(groupId, name)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void applyList(int tailId, BaseObserver<GroupApplyBean> observer) {
        apiService.applyList(tailId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void dealWithApply(int applyId, BaseObserver<BaseBean> observer) {
        // Only the apply id is forwarded.
        apiService.dealWithApply(applyId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void shareGroupRecord(int groupId, String type, BaseObserver<BaseBean> observer) {
        apiService.shareGroupRecord(groupId, type)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }
    /**
     * 获取挑战成员列表
     *
     * @param groupId   群id
     * @param tailID    表示上次获取到的成员信息
     */
    public void memberList(int groupId, int tailID, BaseObserver<MemberBean> observer) {
        // Follows the same compose-then-subscribe chain as the other methods, passing groupId and
        // tailID through unchanged.
        apiService.memberList(groupId, tailID)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }
}
