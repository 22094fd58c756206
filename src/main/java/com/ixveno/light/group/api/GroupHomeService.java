/*
 * Wraps the GroupHomeApi calls for callers that pass arguments and a BaseObserver. Each method
 * subscribes on the IO scheduler, disposes on IO and delivers results on the Android main thread,
 * with that chain written out in every method instead of using schedulersTransformer(). One lazily
 * built instance comes from obtain().
 */
package com.ixveno.light.group.api;

import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.light.group.bean.ContractChallengeBean;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.light.group.bean.MyGroupBean;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupHomeService extends BaseCall<GroupHomeApi> {

    /**
     * Singleton slot; only obtain() touches it.
     */
    private static GroupHomeService instance;

    public static GroupHomeService obtain() {
        // The lock is taken on StudyDiaryRequest.class rather than on this class, so this monitor
        // is shared with any other code that locks that class. The null check and creation still
        // happen once, because the instance field is only reached inside this block.
        synchronized (StudyDiaryRequest.class) {
            if (instance == null) {
                instance = new GroupHomeService();
            }
        }
        return instance;
    }

    /**
     * Names GroupHomeApi as the interface type behind the inherited apiService.
     */
    @Override
    protected Class<GroupHomeApi> getApiServiceClass() {
        return GroupHomeApi.class;
    }

    public void getMyGroup(int tailId, BaseObserver<MyGroupBean> observer) {
        // The subscribeOn(io) call runs the request off the main thread. The observeOn(mainThread)
        // call makes the observer's callbacks run on the UI thread, so they may update views
        // directly.
        apiService.getMyGroup(tailId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getMyCreatedGroup(int type, int tailId, BaseObserver<MyGroupBean> observer) {
        // Posts to the same endpoint as getMyGroup, but also sends type.
        apiService.getMyCreatedGroup(type, tailId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRecommendGroupList(int type, int page, BaseObserver<GroupsResponseBean> observer) {
        // This list is paged by page number, while the my-group lists use a tail id.
        apiService.getRecommendGroupList(type, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getContractBarrage(BaseObserver<ContractBarrageBean> observer) {
        // Takes no arguments; the request body is empty because there are no form fields.
        apiService.getContractBarrage()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getContractChallenge(BaseObserver<ContractChallengeBean> observer) {
        // Same empty-body chain as getContractBarrage, returning the challenge count bean.
        apiService.getContractChallenge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
