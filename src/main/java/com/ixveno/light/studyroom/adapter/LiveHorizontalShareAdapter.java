/*
 * Binds each Contacts entry of a share-target list into item_forwarding_contact_live rows. convert
 * shows either a bracketed title or a group label, chosen by team type. It then loads the avatar
 * and writes the name, plain or with the matched keywords highlighted. The send button gets a new
 * ShareContactClickListener that holds this adapter and the row's contact.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.widget.ShareTargetListener;
import com.ixveno.lightlibrary.bean.Contacts;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public class LiveHorizontalShareAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Listener passed in at construction. The field is package-private, so the click listener
     * objects that receive this adapter can reach it.
     */
    ShareTargetListener shareHelper;

    public LiveHorizontalShareAdapter(@Nullable List<Contacts> data, ShareTargetListener mShareHelper) {
        super(R.layout.item_forwarding_contact_live, data);
        shareHelper = mShareHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, Contacts toContacts) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_send_btn = helper.getView(R.id.tv_send);
        TextView txt_contact_title = helper.getView(R.id.tv_title);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_type_group = helper.getView(R.id.tv_type_group);
        int type = toContacts.getTeamType();
        // Team type 0 shows the title in brackets, so "Math" becomes "(Math)". Types 1 to 3 hide
        // that view and show the raw title in the group label. Any other type leaves both views as
        // they were.
        if (type == 0) {
            txt_contact_title.setVisibility(View.VISIBLE);
            tv_type_group.setVisibility(View.GONE);
            txt_contact_title.setText("(" + toContacts.getTitle() + ")");
        } else if (type > 0 && type < 4) {
            txt_contact_title.setVisibility(View.GONE);
            tv_type_group.setVisibility(View.VISIBLE);
            tv_type_group.setText(toContacts.getTitle());
        }
        // Each bind makes a new listener so the tap is tied to this row's contact, because holders
        // are reused for other rows.
        tv_send_btn.setOnClickListener(new ShareContactClickListener(this, toContacts));

        ImageLoadUtils.loadImageView(getContext(), toContacts.getAvatar(), iv_icon);
        // SearchByName highlights getMatchKeywords() as a string inside the name. Any other search
        // type writes no name in this bind.
        switch (toContacts.getSearchByType()) {
            case SearchByNull:
                ScreenUtils.showTextNormal(tv_name, toContacts.getName());
                break;
            case SearchByName:
                ScreenUtils.showTextHighlight(tv_name, toContacts.getName(), toContacts.getMatchKeywords().toString());
                break;
        }

    }
}
