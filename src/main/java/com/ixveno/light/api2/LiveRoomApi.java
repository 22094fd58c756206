/*
 * Wraps the remote live-room service behind one shared instance obtained through obtain(). Most
 * methods read the current uid and dynamic key from BaseApplication.app, pass them first with
 * their own arguments to the matching apiService call, and subscribe the caller's BaseObserver to
 * the result. Threading comes either from schedulersTransformer() or from an explicit chain that
 * subscribes and unsubscribes on the IO scheduler and observes on the Android main thread. Four
 * feed methods instead subscribe through small Consumer adapters, three of them after a fixed
 * delay, and return the Disposable so the caller can cancel. The void methods hand cancellation to
 * the observer, which receives it as its subscription.
 */
package com.ixveno.light.api2;

import com.ixveno.light.bean.LiveRoomFollowListBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.light.studyroom.bean.ApplyOnlineRespBean;
import com.ixveno.light.studyroom.bean.FoundRoomAvatarsBean;
import com.ixveno.light.studyroom.bean.FoundRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiveRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiveRoomResponseBean;
import com.ixveno.light.studyroom.bean.LiveRoomUserListBean;
import com.ixveno.light.studyroom.bean.LiverApplyBean;
import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.bean.RtmpUrlBean;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播
 */
public class LiveRoomApi extends BaseCall<LiveRoomService> {

    /**
     * Lazily created shared instance; it is assigned only inside the synchronized block in
     * obtain().
     */
    private static LiveRoomApi instance;

    /**
     * Returns the service interface class this BaseCall subclass is parameterised with.
     */
    @Override
    protected Class<LiveRoomService> getApiServiceClass() {
        return LiveRoomService.class;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * null check and construction run together under the class lock, so two threads making the
     * first call at once cannot each create their own instance.
     */
    public static LiveRoomApi obtain() {
        synchronized (LiveRoomApi.class) {
            if (instance == null) {
                instance = new LiveRoomApi();
            }
        }
        return instance;
    }


    /**
     * 同意或拒绝上麦
     */
    public void agreeOnline(int applyId, String opt, BaseObserver<BaseBean> observer) {
        apiService.agreeOnline(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), applyId, opt).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 申请上麦
     */
    public void applyOnline(String nickname, BaseObserver<ApplyOnlineRespBean> observer) {
        // Only the nickname comes from the caller; the three trailing 1 values are fixed and sent
        // with every application.
        apiService.applyOnline(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), nickname, 1, 1, 1).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 申请上麦列表
     */
    public void applyOnlineList(String status, int page, BaseObserver<ApplyListRespBean> observer) {
        // The trailing 10 is fixed, so callers choose only the status filter and the page number.
        apiService.applyOnlineList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), status, page, 10).compose(schedulersTransformer()).subscribe(observer);
    }

    public void applyUpMic(int roomId, int room, int applyId, BaseObserver<BaseBean> observer) {
        // Unlike most calls here, no uid or dynamic key is sent; only the three ids reach the
        // service.
        apiService.applyUpMic(roomId, room, applyId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 取消上麦请求
     */
    public void cancelApplyOnline(int applyId, BaseObserver<BaseBean> observer) {
        // Explicit threading: the request is subscribed on IO, disposal also runs on IO, and
        // results reach the observer on the Android main thread.
        apiService.cancelApplyOnline(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), applyId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 检测连麦权限
     */

    public void checkConnectPower(BaseObserver<BaseBean> observer) {
        apiService.checkConnectPower(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 检查直播申请的审核提示
     */
    public void checkHasLivingApplyNotice(BaseObserver<LiverApplyBean> observer) {
        apiService.checkLiverNotice(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 检查流名是否有效
     */
    public void checkStream(String roomId, String name, BaseObserver<BaseBean> observer) {
        apiService.checkStream(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId, name).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 关闭直播间
     */
    public void closeRoom(int roomId, int status, BaseObserver<BaseBean> observer) {
        apiService.closeRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId, status).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 创建直播间
     */

    public void creatLiveRoom(String streamName, String url, int playType, int source, int privacy, int apply, int roomDeny, BaseObserver<RoomInfoRespBean> observer) {
        // All seven creation settings are forwarded unchanged after uid and dynamic key, in the
        // same order as the parameters, so reordering parameters here must match the service
        // signature.
        apiService.creatLiveRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), streamName, url, playType, source, privacy, apply, roomDeny).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 更新直播间封面
     */
    public void createRoomCover(String streamName, int w, int h, BaseObserver<BaseBean> observer) {
        // w and h are forwarded with the stream name without any range check at this level.
        apiService.createRoomCover(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), streamName, w, h).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 下麦
     */
    public void downMc(String customerId, BaseObserver<BaseBean> observer) {
        // customerId is passed as a string after uid and dynamic key.
        apiService.downMc(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), customerId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 获取直播推荐页首页
     */
    public Disposable firstGetRoomAvatars(BaseObserver<FoundRoomAvatarsBean> observer) {

        // Holds the result back 2000 ms before switching to the main thread; with RxJava's default
        // delay an error is not held back and reaches the observer at once. The observer is never
        // subscribed itself: the two adapters forward only onNext and onError, so its onSubscribe
        // and onComplete are not called on this path, and cancelling goes through the returned
        // Disposable.
        return apiService.getRoomAvatars(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey())
                .delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstRoomAvatarsNextConsumer(this, observer), new FirstRoomAvatarsErrorConsumer(this, observer));
    }

    /**
     * 发现首页
     */
    public Disposable firstGetSearchRoom(BaseObserver<FoundRoomInfoBean> observer) {
        // Same shape as firstGetRoomAvatars but with a 4000 ms delay and no unsubscribeOn, so
        // disposal runs on whichever thread calls dispose on the returned Disposable.
        return apiService.getSearchRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).delay(4000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FirstSearchRoomNextConsumer(this, observer),
                        new FirstSearchRoomErrorConsumer(this, observer));
    }

    /**
     * 快速加入直播
     */
    public void getFastJoinRoom(BaseObserver<LiveRoomInfoBean> observer) {
        apiService.getFastJoinRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取关注的主播列表
     */
    public void getFollowRoomList(int curPage, int pageSize, BaseObserver<LiveRoomFollowListBean> observer) {
        // Both curPage and pageSize come from the caller, unlike the list calls that append a
        // fixed 10.
        apiService.getFollowRoomList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), curPage, pageSize).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 获取小组直播间列表
     */
    public void getGroupLiveRoomList(int page, int paging, BaseObserver<TeamStudyRoomBean> observer) {
        // page and paging come from the caller and a constant 10 is appended;
        // observeOn(mainThread) is applied after schedulersTransformer(), so the observer is
        // called on the main thread.
        apiService.getGroupLiveRoomList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), page, paging, 10).compose(schedulersTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取音乐列表
     */
    public void getLiveRoomBgm(int type, int curPage, BaseObserver<MusicTypeListBean> observer) {
        apiService.getLiveRoomBgm(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), type, curPage).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 获取直播间列表
     */
    public void getLiveRooms(int curPage, BaseObserver<LiveRoomResponseBean> observer) {
        // Only curPage varies; uid and dynamic key are read fresh on each call.
        apiService.getLiveRooms(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), curPage).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 房间会员列表
     */
    public void getMemberList(int roomId, BaseObserver<LiveRoomUserListBean> observer) {
        apiService.getMemberList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 退出房间上麦
     */

    public void getOutApplyOnline(int applyId, BaseObserver<BaseBean> observer) {
        apiService.getOutApplyOnline(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), applyId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取直播ui页首页
     */
    public Disposable getRoomAvatars(BaseObserver<FoundRoomAvatarsBean> observer) {
        // Same request as firstGetRoomAvatars without the delay, so results reach the observer as
        // soon as they arrive, still only through onNext and onError.
        return apiService.getRoomAvatars(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomAvatarsNextConsumer(this, observer), new RoomAvatarsErrorConsumer(this, observer));
    }

    /**
     * 获取直播间信息
     */
    public void getRoomInfo(String id, BaseObserver<RoomInfoRespBean> observer) {
        apiService.getRoomInfo(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取房间主播列表
     */
    public void getRoomMcList(String roomId, BaseObserver<RoomUserBean> observer) {
        apiService.getRoomMcList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取推流地址
     */
    public void getRtmpUrl(int type, BaseObserver<RtmpUrlBean> observer) {
        // type is sent before uid and dynamic key here, the reverse of the other calls, so the
        // argument order must follow the service signature when changing it.
        apiService.getRtmpUrl(type, BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 发现首页
     */
    public Disposable getSearchRoom(BaseObserver<FoundRoomInfoBean> observer) {
        // Same delayed pattern as firstGetSearchRoom but waits 2000 ms instead of 4000 ms, and
        // uses its own adapter pair.
        return apiService.getSearchRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchRoomNextConsumer(this, observer), new SearchRoomErrorConsumer(this, observer));
    }

    /**
     * 已进入房间的新游客列表
     */
    public void getVisitorList(int curPage, long id, BaseObserver<LiveRoomUserListBean> observer) {
        // id is a long and follows curPage in the request.
        apiService.getVisitorList(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), curPage, id).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 直播状态上报
     */
    public void heartReport(int type, int status, String roomId, BaseObserver<BaseBean> observer) {
        // type, status and roomId are forwarded unchanged; the reply reaches the observer on the
        // main thread.
        apiService.heartReport(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), type, status, roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 房间踢人
     */
    public void kickMember(String id, int userId, BaseObserver<BaseBean> observer) {
        apiService.kickMember(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id, userId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 踢人下麦
     */
    public void kickMemberMc(String id, int userId, BaseObserver<BaseBean> observer) {
        apiService.kickMemberMc(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id, userId).compose(schedulersTransformer()).subscribe(observer);

    }

    /**
     * Overload keyed by a status string that sends uid and dynamic key; the other leaveRoom takes
     * room type, room id and customer id and sends neither.
     */
    public void leaveRoom(String status, BaseObserver<BaseBean> observer) {
        apiService.leaveRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), status).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 登录直播间
     */
    public void loginLiveRoom(String roomId, BaseObserver<BaseBean> observer) {
        apiService.loginLiveRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 全体禁言
     */
    public void muteAllUser(String id, BaseObserver<BaseBean> observer) {
        apiService.muteAllUser(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 直播连麦下线反馈
     */
    public void offlineFeedback(String id, int type, int applyId, BaseObserver<BaseBean> observer) {
        apiService.offlineFeedback(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id, type, applyId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 连麦/上麦成功后反馈
     */
    public void onlineSucFeedback(int id, String roomId, BaseObserver<BaseBean> observer) {
        apiService.onlineSucFeedback(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id, roomId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 上报进入直播间的游客
     */
    public void pushVisitor(String roomId, BaseObserver<BaseBean> observer) {
        apiService.pushVisitor(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * role and customerId are sent after uid and dynamic key, and the reply is delivered as a
     * RoomUserInfo.
     */
    public void queryUserInfo(int role, String customerId, BaseObserver<RoomUserInfo> observer) {
        apiService.queryUserInfo(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), role, customerId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 举报直播间
     */
    public void reportRoom(String roomId, String reason, BaseObserver<BaseBean> observer) {
        apiService.reportRoom(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId, reason).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 举报直播间嘉宾
     */
    public void reportRoomMcPeople(String roomId, String reportUserId, String reason, BaseObserver<BaseBean> observer) {
        apiService.reportRoomMcPeople(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId, reportUserId, reason).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 举报直播间游客
     */
    public void reportRoomPeople(String roomId, String reportUserId, String reason, String messageId, long targetTime, BaseObserver<BaseBean> observer) {
        // messageId and targetTime are forwarded unchanged after the room, reported user and
        // reason, with no checks here.
        apiService.reportRoomPeople(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), roomId, reportUserId, reason, messageId, targetTime).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 分享直播间链接
     */
    public void shareLive(String roomId, BaseObserver<ShareLiveRoomBean> observer) {
        // A fixed 3 is sent before roomId, so callers supply only the room.
        apiService.shareLive(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), 3, roomId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 开关麦
     */
    public void switchLocalMic(int micId, BaseObserver<BaseBean> observer) {
        apiService.switchLocalMic(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), micId).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 取消关注主播
     */
    public void unfollowUser(int id, BaseObserver<BaseBean> observer) {
        apiService.unfollowUser(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 解除全体禁言
     */
    public void unmuteAllUser(String id, BaseObserver<BaseBean> observer) {
        apiService.unmuteAllUser(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(), id).compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * 更新直播申请的提示已查看
     */
    public void updateLivingApplyNotice() {
        // Subscribes an internal observer whose onSuccess does nothing, so the caller gets nothing
        // back and has no handle to cancel the call.
        apiService.updateLiveNotice(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey()).compose(schedulersTransformer()).subscribe(new UpdateLivingNoticeObserver(this));
    }

    public void leaveRoom(int roomType, String roomId, String customerId, BaseObserver<BaseBean> observer) {
        // Sends only roomType, roomId and customerId, without uid or dynamic key, using the
        // explicit IO and main-thread scheduling.
        apiService.leaveRoom(roomType, roomId, customerId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
