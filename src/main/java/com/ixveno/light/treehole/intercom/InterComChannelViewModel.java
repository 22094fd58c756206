package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixveno.light.api.IntercomRepository;
import com.ixveno.light.bean.IntercomChannelsBean;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * State of the tree-hole channel page: the channels on the dial, the page status ("showLoading",
 * "hideLoading", "showLoading1" for a search card, "dismissLoading", "notNet"), a room found by a
 * search and a channel number to join.
 */
public class InterComChannelViewModel extends ViewModel {
    private final MutableLiveData<IntercomChannelsBean> fmList = new MutableLiveData<>();
    private final MutableLiveData<String> statusLiveData = new MutableLiveData<>();
    private final MutableLiveData<IntercomRoomBean> intercomLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> intercomChannelNo = new MutableLiveData<>();

    public MutableLiveData<IntercomChannelsBean> getFmList() {
        return fmList;
    }

    public MutableLiveData<String> getStatusLiveData() {
        return statusLiveData;
    }

    public MutableLiveData<IntercomRoomBean> getIntercomLiveData() {
        return intercomLiveData;
    }

    public MutableLiveData<String> getIntercomChannelNo() {
        return intercomChannelNo;
    }

    public void loadFmList() {
        if (!SystemUtils.isNetworkAvailable()) {
            statusLiveData.setValue("notNet");
            return;
        }
        statusLiveData.setValue("showLoading");
        IntercomRepository.INSTANCE.getIntercomChannels(new ChannelsLoadedHandler(this), new HideLoadingErrorHandler(this));
    }

    /**
     * Type 0 asks the server to match a partner (the channel number arrives in intercomChannelNo),
     * 1 looks for a popular room and 2 for an empty one (the room arrives in intercomLiveData).
     */
    public void search(int searchType, String channelNo) {
        if (!SystemUtils.isNetworkAvailable()) {
            statusLiveData.setValue("notNet");
            return;
        }
        statusLiveData.setValue("showLoading1");
        if (searchType == IntercomChannelActivity.SEARCH_TYPE_PAGING) {
            IntercomRepository.INSTANCE.automaticCall(new AutoSearchChannelHandler(this), new ChannelDisconnectErrorHandler(this));
        } else if (searchType == IntercomChannelActivity.SEARCH_TYPE_LISTENER) {
            IntercomRepository.INSTANCE.popularEnterAgoraVoiceRoom(new RoomLiveDataHandler(this), new ChannelJoinErrorHandler(this));
        } else {
            IntercomRepository.INSTANCE.interEmptyRoom(new RoomInfoLoadedHandler(this), new DismissLoadingErrorHandler(this));
        }
    }

    /**
     * Asks again for a partner when the first match took too long.
     */
    public void reCall() {
        IntercomRepository.INSTANCE.reCall(new AutoSearchResultHandler(this), new ChannelFetchErrorHandler(this));
    }
}
