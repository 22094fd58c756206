/*
 * Bottom sheet with share and announcement actions for an album or a paid live series. Each show
 * overload records the target and its type before showing, and the one click listener built in the
 * constructor handles all four action views. share reads mType to decide which target and forward
 * type to send to ForwardingActivity.
 */
package com.ixveno.light.album.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.bean.live.LiveBO;
import com.ixveno.light.im.AccountManager;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.entity.User;

/**
 * Bottom sheet of actions on my album (type 0) or paid live series (type 1): share it, or send an
 * announcement to its buyers.
 */
public final class AlbumActionDlg extends BottomSheetDialog {
    /**
     * 0 album, 1 live series; set by the show overloads, and the other target field keeps its
     * earlier value.
     */
    int mType;
    AlbumBO mAlbum;
    LiveBO mLive;

    public AlbumActionDlg(Context context) {
        super(context);
        View rootView = View.inflate(context, R.layout.dlg_album_action, null);
        setContentView(rootView);
        AlbumActionClickListener listener = new AlbumActionClickListener(this, context);
        // All four views share one listener, which tells them apart by view id.
        for (int id : new int[]{R.id.tv_share, R.id.tv_announce, R.id.tv_announce_hint, R.id.tv_cancel}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    public void show(AlbumBO album) {
        mType = 0;
        mAlbum = album;
        show();
    }

    public void show(LiveBO live) {
        mType = 1;
        mLive = live;
        show();
    }

    /**
     * Forwards the album or live series; album types 1, 3 and 2 share as 23, 24 and 25, a live
     * series as 21.
     */
    void share() {
        // The nickname comes from the locally stored account for the current uid; a missing user
        // gives "", so a live share title reads just "的付费Live".
        User me = AccountManager.getInStance().getSPInfo(BaseApplication.app.getUid());
        String nickname = me != null ? me.getNickname() : "";
        if (mType == 1) {
            // A live share sends its id as a string and no cover.
            ForwardingActivity.launch(getContext(), ForwardDataBuilder.serviceFormatForwardData(nickname + "的付费Live", 21,
                    String.valueOf(mLive.getId()), mLive.getTitle(), null, mLive.getDescription(),
                    mLive.getTotal_price(), mLive.getSerial_state()));
        } else {
            // Any album type other than 1 or 3 maps to 25, e.g. 2 gives 25.
            int type = mAlbum.getType() == 1 ? 23 : mAlbum.getType() == 3 ? 24 : 25;
            ForwardingActivity.launch(getContext(), ForwardDataBuilder.serviceFormatForwardData(nickname + "的" + mAlbum.getTypeStr(), type,
                    mAlbum.getId(), mAlbum.getTitle(), mAlbum.getCoverUrl(), mAlbum.getContent(),
                    mAlbum.getDisplayPrice(), mAlbum.getSerialState()));
        }
    }
}
