/*
 * Exposes group challenge operations to UI code. Each public method forwards its arguments to a
 * call on the inherited apiService, which is typed by GroupApi. It then either applies
 * schedulersTransformer() or spells out subscribeOn/unsubscribeOn on IO with observeOn on the main
 * thread, and subscribes the caller's BaseObserver. The three create methods all feed one
 * createGroup call, sending zeros and an empty cover for the fields a given group kind does not
 * fill. readGroupRecord is the only method with no observer, and one lazily created instance comes
 * from obtain().
 */
package com.ixveno.light.group.api;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.LaundryUserBean;
import com.ixveno.light.group.bean.BKBean;
import com.ixveno.light.group.bean.CreateGroupBO;
import com.ixveno.light.group.bean.CustomTeamMessageBean;
import com.ixveno.light.group.bean.FileIsExistBean;
import com.ixveno.light.group.bean.FollowResponseBean;
import com.ixveno.light.group.bean.GroupCoverRespBean;
import com.ixveno.light.group.bean.TargetRecordListBean;
import com.ixveno.light.group.bean.TeamCommonInviteDataBean;
import com.ixveno.light.group.bean.TeamCreateAuthBO;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamInfoBean;
import com.ixveno.light.group.bean.TeamMemberListResponseBean;
import com.ixveno.light.group.bean.TeamRankListBO;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.light.group.bean.TeamShareSucBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 群挑战相关的接口
 */
public class GroupService extends BaseCall<GroupApi> {

    /**
     * Shared instance created on the first obtain() call; only obtain() reads or writes it.
     */
    private static GroupService instance;

    public static GroupService obtain() {
        // Synchronizing on the class makes the check-then-create step atomic, so parallel first
        // calls still build a single GroupService.
        synchronized (GroupService.class) {
            if (instance == null) {
                instance = new GroupService();
            }
        }
        return instance;
    }

    /**
     * Names GroupApi as the interface type behind the inherited apiService.
     */
    @Override
    protected Class<GroupApi> getApiServiceClass() {
        return GroupApi.class;
    }

    /**
     * 改变群挑战界面免打扰接口
     */
    public void quietTeam(int type, int groupId, BaseObserver<BaseBean> observer) {
        // Subscribes on the IO scheduler and observes on the Android main thread, so the
        // observer's callbacks run on the UI thread. This same explicit chain is repeated in
        // several methods below.
        apiService.teamKeepQuiet(type, groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取项目信息
     */
    public void groupIndexData(int groupId, String from, BaseObserver<GroupDetailInfoBean> observer) {
        // from is passed through as given, and the reply is parsed into the library's
        // GroupDetailInfoBean.
        apiService.groupIndexData(groupId, from)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 退出挑战
     */
    public void quitTeam(int groupId, BaseObserver<BaseBean> observer) {
        apiService.teamQuit(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加入挑战
     */
    public void joinGroup(int groupId, BaseObserver<BaseBean> observer) {
        apiService.teamJoin(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 申请加入挑战
     */
    public void applyJoinGroup(int groupId, String reason, BaseObserver<BaseBean> observer) {
        // Uses the inherited schedulersTransformer() instead of the explicit scheduler chain; this
        // class mixes both styles.
        apiService.applyJoinGroup(groupId, reason)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * 编辑挑战简介
     */
    public void teamModifyDisc(int groupId, String desc, BaseObserver<BaseBean> observer) {
        // The wrapper is named teamModifyDisc but calls teamModifyDesc; desc is sent unchanged.
        apiService.teamModifyDesc(groupId, desc)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑挑战公告
     */
    public void teamModifyAnnouncement(int groupId, String discussion, BaseObserver<BaseBean> observer) {
        // The discussion argument is sent as the announcement text.
        apiService.teamModifyAnnouncement(groupId, discussion)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 邀请好友数据接口
     */
    public void teamCommonInviteGroupData(int groupId, BaseObserver<TeamCommonInviteDataBean> observer) {
        apiService.teamCommonInviteGroupData(groupId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    //团队管理相关
    //=====

    /**
     * 解散挑战
     */
    public void disMissTeam(int groupID, BaseObserver<BaseBean> observer) {
        // Disbanding sends only the group id.
        apiService.teamDisband(groupID)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置申请入群方式
     */
    public void teamJoinMode(int groupId, int joinMode,
                             BaseObserver<BaseBean> observer) {
        // groupId and joinMode are forwarded as given.
        apiService.teamJoinMode(groupId, joinMode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除群成员
     */
    public void removeMember(int groupId, int memberId, int type, BaseObserver<BaseBean> observer) {
        // The member id and type are sent together with the group id.
        apiService.teamRemove(groupId, memberId, type)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * 挑战分享数据
     */
    public void teamShareData(int groupId, BaseObserver<TeamShareBO> observer) {
        apiService.teamShareData(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 挑战成功分享
     */
    public void teamSuccessShareData(int groupId, BaseObserver<TeamShareSucBO> observer) {
        apiService.teamSuccessShareData(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 设置挑战备注全名
     */
    public void teamModifyMemoName(Integer groupId, String memoName, BaseObserver observer) {
        // The observer is a raw BaseObserver, so the response type is not checked at compile time.
        apiService.teamModifyMemoName(groupId, memoName)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * 打卡成员日志
     */
    public void getFansVideos(int groupId, int tailId, BaseObserver<LaundryUserBean> observer) {
        // The wrapper is named getFansVideos but calls getTeamVideos; tailId is forwarded for
        // paging the member log.
        apiService.getTeamVideos(groupId, tailId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * 读取坚持记录
     */
    public void readGroupRecord(int groupId) {
        // Runs without a caller callback. Empty lambdas swallow both the result and any error, so
        // the caller learns nothing, and the error never reaches RxJava's global handler because
        // an error consumer is supplied.
        apiService.readGroupRecord(groupId)
                .compose(schedulersTransformer())
                .subscribe(result -> { }, throwable -> { });
    }

    /**
     * 创建打卡群
     */
    public void createClockInGroup(int groupType, int categoryId, String groupName, String desc, int memberMin, int memberMax,
                                   int days, int depositTime, long depositCost, int depositWay, int joinMode, BaseObserver<CreateGroupBO> observer) {
        // createGroup takes its arguments in this order: type, category, name, desc, cover, member
        // min and max, days, deposit time and cost, reward time, reward, extra amount, deposit way
        // and join mode. Here the cover is empty and the three reward slots are 0. For example,
        // days=21 fills the slot that createContractGroup uses for relation.
        apiService.createGroup(groupType,
                categoryId,
                groupName,
                desc,
                "",
                memberMin,
                memberMax,
                days,
                depositTime, depositCost,
                0,
                0, 0,
                depositWay, joinMode)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * 创建对赌群
     */
    public void createContractGroup(int groupType, int categoryId, String groupName, String desc, int memberMin, int memberMax,
                                    int relation, int depositTime, long depositCost, int rewardTime, long reward,
                                    long extraAmount, int depositWay, BaseObserver<CreateGroupBO> observer) {
        // Makes the same createGroup call as createClockInGroup, but puts relation in the days
        // slot, fills reward time, reward and extra amount, and sends joinMode 0. It uses the
        // explicit IO/main-thread chain rather than schedulersTransformer().
        apiService.createGroup(groupType,
                categoryId,
                groupName,
                desc,
                "",
                memberMin,
                memberMax,
                relation,
                depositTime, depositCost,
                rewardTime,
                reward, extraAmount,
                depositWay, 0)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 创建打卡讨论群
     */
    public void createTeamDiscussion(int groupType, int categoryId, String groupName, String desc, String cover, int joinMode, BaseObserver<CreateGroupBO> observer) {
        // Only type, category, name, desc, cover and joinMode carry caller values. The member
        // limits, days, deposit time and cost, the reward fields and depositWay are all sent as 0.
        apiService.createGroup(groupType,
                categoryId,
                groupName,
                desc,
                cover,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0, 0, joinMode)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    /**
     * groupId is a String here, unlike the int group ids elsewhere in this class.
     */
    public void getTeamInfo(String groupId, BaseObserver<TeamInfoBean> observer) {
        apiService.getTeamInfo(groupId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getGroupMemberList(int groupId, BaseObserver<TeamMemberListResponseBean> observer) {
        // Calls groupInfo on the api, and the result is typed as the member list response.
        apiService.groupInfo(groupId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getCustomTeamMessage(int clientUid, int groupId, BaseObserver<CustomTeamMessageBean> observer) {
        // clientUid and groupId are sent together.
        apiService.getCustomTeamMessage(clientUid, groupId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void bkCreate(int groupID, String owner, String receiver, BaseObserver<BKBean> observer) {
        // owner and receiver are forwarded as strings along with the group id.
        apiService.bkCreate(groupID, owner, receiver)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //设置封面
    public void teamSetCover(final Integer groupId, Integer coverID, final BaseObserver<GroupCoverRespBean> observer) {
        // The boxed Integer ids go straight to teamSetCover.
        apiService.teamSetCover(groupId, coverID)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    //获取创建挑战的权限
    public void getTeamCreateAuth(BaseObserver<TeamCreateAuthBO> observer) {
        // Takes no arguments; the result comes back as a TeamCreateAuthBO.
        apiService.getTeamCreateAuth()
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getTargetRecordList(int groupId, long feedID, BaseObserver<TargetRecordListBean> observer) {
        // feedID is a long, like the feed id in getMemberFeed.
        apiService.getTargetRecordList(groupId, feedID)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getTeamLastestFile(int groupId, BaseObserver<FileListBean> observer) {
        // Sends only the group id.
        apiService.getTeamLastestFile(groupId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getMemberFeed(int groupId, long feedId, BaseObserver<FollowResponseBean> observer) {
        // The wrapper is named getMemberFeed but calls getTeamLearningFeed.
        apiService.getTeamLearningFeed(groupId, feedId)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }

    public void getTeamFoundList(int tagId, int tailID, BaseObserver<TeamFoundBean> observer) {
        // Takes no group id; the list is selected only by tagId and tailID.
        apiService.getTeamFoundList(tagId, tailID)
                .compose(schedulersTransformer())
                .subscribe(observer);
    }


    public void teamRankList(int groupId, int dataType, BaseObserver<TeamRankListBO> observer) {
        // dataType is forwarded unchanged with the group id.
        apiService.teamRankList(groupId, dataType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void fileIsExisted(BaseObserver<FileIsExistBean> observer) {
        // Reads the uid and dynamic key from the global BaseApplication.app when called, so the
        // application must already be set up. No caller arguments go into this request.
        apiService.fileIsExisted(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey())
                .compose(schedulersTransformer())
                .subscribe(observer);
    }
}
