/*
 * Invite sheet that offers five share targets and a horizontal list of recent contacts. The
 * constructor stores the ShareTargetListener, builds the share items, then inflates the layout and
 * wires the clicks. A click on a share icon reaches the listener as an integer parsed from the
 * icon's tag, and the same listener is handed to the contacts adapter.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.adapter.LiveHorizontalShareAdapter;
import com.ixveno.light.studyroom.bean.ShareBo;
import com.ixveno.lightlibrary.bean.Contacts;
import com.ixveno.lightlibrary.bean.ContactsHelper;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomInvitedPopupWindow extends BaseBottomSheet {

    private View contentView;
    private ImageView closeImage;
    private RecyclerView recentList;
    private LiveHorizontalShareAdapter shareAdapter;
    private ShareClickListener shareClickListener = new ShareClickListener();

    private List<ShareBo> shareItems = new ArrayList<>();
    private ShareTargetListener listener;

    /**
     * listener is assigned before bindListeners runs, so the adapter receives it.
     */
    public LiveRoomInvitedPopupWindow(Context context, ShareTargetListener listener) {
        super(context);
        this.listener = listener;

        initShareItems(context);
        initContentView(context);
    }

    private void initShareItems(Context context) {
        shareItems.add(new ShareBo(context.getResources().getString(R.string.string_share_wechat), R.drawable.share_wechat_icon));
        shareItems.add(new ShareBo(context.getResources().getString(R.string.string_share_pyq), R.drawable.share_pyq_icon));
        shareItems.add(new ShareBo(context.getResources().getString(R.string.string_share_qq), R.drawable.share_qq_icon));
        shareItems.add(new ShareBo(context.getResources().getString(R.string.string_share_qzone), R.drawable.share_qzone_icon));
        shareItems.add(new ShareBo(context.getResources().getString(R.string.string_share_weibo), R.drawable.share_weibo_icon));
    }

    /**
     * setContentView here is BaseBottomSheet's override, so an ly_content child gets its
     * orientation sizing and a tap on the root dismisses; the findViewById calls in bindListeners
     * only work after this call.
     */
    private void initContentView(Context context) {
        contentView = View.inflate(context, R.layout.live_room_invited_popupwindow, null);

        setContentView(contentView);

        bindListeners(context);
    }

    private void bindListeners(Context context) {
        // All five icons share one debounced listener instance, which tells them apart only by
        // their tag.
        findViewById(R.id.iv_share_1).setOnClickListener(shareClickListener);
        findViewById(R.id.iv_share_2).setOnClickListener(shareClickListener);
        findViewById(R.id.iv_share_3).setOnClickListener(shareClickListener);
        findViewById(R.id.iv_share_4).setOnClickListener(shareClickListener);
        findViewById(R.id.iv_share_5).setOnClickListener(shareClickListener);
        closeImage = contentView.findViewById(R.id.iv_live_room_pop_close);
        recentList = contentView.findViewById(R.id.listview_recent_chat);
        // This local list shadows the recentList field, which is why the next line but one has to
        // write this.recentList.
        List<Contacts> recentList = ContactsHelper.getInstance().getSearchContacts();
        shareAdapter = new LiveHorizontalShareAdapter(recentList, listener);
        this.recentList.setAdapter(shareAdapter);
        shareAdapter.setEmptyView(View.inflate(context, R.layout.live_room_invited_empty_item, null));
        closeImage.setOnClickListener(v -> {
            dismiss();
        });
    }

    private class ShareClickListener extends DebouncedClickListener {

        @Override
        public void onNoDoubleClick(View v) {
            // Each share icon needs a String tag that holds an integer: a non-String tag throws
            // ClassCastException, and a null or non-numeric tag throws NumberFormatException.
            listener.onShareListener(Integer.parseInt((String) v.getTag()));
        }
    }


}
