/*
 * Binds each AuthenticationInfoItemBo into the item_home_page_authentication row by putting its
 * description in tv_content. Type-3 items get a collapsible text built by ExpandableText, and
 * every other type gets plain text. The class also takes on the adapter library's load-more and
 * up-fetch module interfaces.
 */
package com.ixveno.light.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.AuthenticationInfoItemBo;
import com.ixveno.lightlibrary.widget.ExpandableText;

import java.util.List;

public class AuthenticationAdapter extends BaseQuickAdapter<AuthenticationInfoItemBo, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * The list may be null and is handed straight to the base adapter along with the row layout.
     */
    public AuthenticationAdapter(@Nullable List<AuthenticationInfoItemBo> data) {
        super(R.layout.item_home_page_authentication, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AuthenticationInfoItemBo item) {
        TextView tvContent = holder.getView(R.id.tv_content);
        // A null item writes nothing, so tv_content keeps whatever text the recycled view already
        // held.
        if (item != null) {
            if (item.getType() == 3) {
                // Only type 3 goes through the builder, which gets the view, the description, a
                // two-line collapsed limit, "..." as the open text, an empty close text, and one
                // arrow icon for each state.
                ExpandableText.Builder.init(getContext())
                        .setTextView(tvContent)
                        .setContent(item.getDesc())
                        .setCloseShowLine(2)
                        .setDefaultState(false)
                        .setOpenText("...")
                        .setOpenTextColor(Color.parseColor("#FF566272"))
                        .setCloseText("")
                        .setOpenResourceId(R.drawable.user_home_arrow_bottom)
                        .setCloseResourceId(R.drawable.user_home_arrow_top)
                        .setCloseTextColor(Color.parseColor("#FF566272")).build().setText();

            } else {
                tvContent.setText(item.getDesc());
            }
        }
    }
}
