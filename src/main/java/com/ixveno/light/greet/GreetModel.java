/*
 * Wraps each greeting, block and reminder-count endpoint of GreetService in a call that runs the
 * request and hands the result to a caller-supplied BaseObserver. obtain returns one lazily built
 * shared instance. The inherited apiService field is the proxy for the interface that
 * getApiServiceClass names. Some methods use the inherited schedulersTransformer; others set the
 * threading by hand, subscribing and unsubscribing on the io pool and delivering on the Android
 * main thread. reminderCountDecrease is the only call without a caller observer and subscribes a
 * ReminderDecreaseCallback instead.
 */
package com.ixveno.light.greet;

import com.ixveno.light.msg.bean.GreetStatusBean;
import com.ixveno.light.msg.bean.ReminderCountBean;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GreetModel extends BaseCall<GreetService> {
    /**
     * Shared instance, created on the first obtain call; nothing shown ever clears it.
     */
    private static GreetModel instance;

    @Override
    protected Class<GreetService> getApiServiceClass() {
        return GreetService.class;
    }

    public static GreetModel obtain() {
        // The null check runs under the class lock, so two threads calling at once cannot both see
        // null and build two instances; every call takes the lock, even after creation.
        synchronized (GreetModel.class) {
            if (instance == null) {
                instance = new GreetModel();
            }
        }
        return instance;
    }

    /**
     * 根据accid获取用户信息
     * @param accid 用户ID
     */
    public void getUserByAccid(String accid, BaseObserver<UserBean> callback) {
        // compose applies BaseCall's shared scheduler setup before the callback subscribes, so the
        // callback runs on whatever threads that transformer picks.
        apiService.getUserByAccid(accid)
                .compose(schedulersTransformer())
                .subscribe(callback);
    }

    /**
     * 招呼列表
     *
     * @param page 页数
     */
    public void getGreetList(int page, int count, BaseObserver callback) {
         // The request is made and disposed on the io pool, and results reach the raw BaseObserver
         // on the main thread, so the callback may touch views.
         apiService.getGreetList(page, count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 删除招呼消息
     *
     * @param greetUserId 用户ID
     */
    public void deleteGreetMessage(long greetUserId, BaseObserver<BaseBean> callback) {
        apiService.deleteGreetMessage(greetUserId)
                .compose(schedulersTransformer())
                .subscribe(callback);
    }

    /**
     * 获取招呼状态
     *
     * @param greetUserId 用户ID
     */
    public void getGreetStatus(long greetUserId, BaseObserver<GreetStatusBean> callback) {
        apiService.getGreetStatus(greetUserId)
                .compose(schedulersTransformer())
                .subscribe(callback);
    }

    /**
     * 回复招呼
     *
     * @param receiveUserId 用户ID
     * @param content       内容
     * @param msgId         消息ID
     */
    public void replyGreet(long receiveUserId, String content, String msgId, BaseObserver<BaseBean> callback) {
        apiService.replyGreet(receiveUserId, content, msgId)
                .compose(schedulersTransformer())
                .subscribe(callback);
    }

    /**
     * 取消招呼屏蔽
     *
     * @param screenedUserId 用户ID
     */
    public void cancelShieldChat(long screenedUserId, BaseObserver<BaseBean> callback) {
        apiService.cancelShieldChat(screenedUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 屏蔽招呼
     *
     * @param screenedUserId 用户ID
     */
    public void shieldChat(long screenedUserId, BaseObserver<BaseBean> callback) {
        apiService.shieldChat(screenedUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 读取招呼
     *
     * @param greetUserId 用户ID
     */
    public void readGreet(long greetUserId, BaseObserver callback) {
        apiService.readGreet(greetUserId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取提醒数
     *
     * @param groupID 群ID
     */
    public void getReminderCount(int groupID, BaseObserver<ReminderCountBean> callback) {
        apiService.getReminderCount(groupID)
                .compose(schedulersTransformer())
                .subscribe(callback);
    }

    /**
     * 减少提醒数
     *
     * @param groupID 群ID
     */
    public void reminderCountDecrease(int groupID) {
        // The outcome goes to a new ReminderDecreaseCallback bound to this model, so the caller of
        // this method receives no success or failure signal.
        apiService.reminderCountDecrease(groupID)
                .compose(schedulersTransformer())
                .subscribe(new ReminderDecreaseCallback(this));
    }
}
