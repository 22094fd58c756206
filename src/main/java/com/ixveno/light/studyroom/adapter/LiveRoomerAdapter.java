/*
 * Binds RoomUseBO items into adapter_roomer_item rows. Users without userType 1 get wheat and
 * kickout buttons, each wired to a new listener object holding this adapter and the item. Users
 * with userType 1 lose the buttons and get the icon_room_keeper drawable after their name. The
 * divider under each row is hidden for the last row.
 */
package com.ixveno.light.studyroom.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.widget.RoomUserActionListener;
import com.ixveno.lightlibrary.util.MemoNameUtils;

import java.util.List;

public class LiveRoomerAdapter extends BaseQuickAdapter<RoomUserBean.RoomUseBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Action listener from the constructor. The field is package-private, so the button listener
     * objects, which receive this adapter, can reach it.
     */
    RoomUserActionListener roomerActionHelper;

    public LiveRoomerAdapter(@Nullable List<RoomUserBean.RoomUseBO> data, RoomUserActionListener mRoomerActionHelper) {
        super(R.layout.adapter_roomer_item, data);
        roomerActionHelper = mRoomerActionHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUserBean.RoomUseBO item) {
        boolean isMc = (item.getUserType() == 1);
        String nickname = item.getNickname();
        TextView nicknameTv = (TextView) helper.getView(R.id.nickname_tv);
        Button wheatBt = (Button) helper.getView(R.id.wheat_bt);
        Button kickoutBt = (Button) helper.getView(R.id.kickout_bt);
        nicknameTv.setText(MemoNameUtils.getName(nickname, item.getId()));
        if (!isMc) {
            //是否上麦
            nicknameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            wheatBt.setVisibility(View.VISIBLE);
            kickoutBt.setVisibility(View.VISIBLE);
            wheatBt.setOnClickListener(new LiveRoomerWheatClickListener(this, item));

            kickoutBt.setOnClickListener(new LiveRoomerKickOutClickListener(this, item));
        } else {
            wheatBt.setVisibility(View.GONE);
            kickoutBt.setVisibility(View.GONE);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_room_keeper);
            nicknameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // setCompoundDrawablePadding takes pixels, so the gap is 10 px at any screen density.
            nicknameTv.setCompoundDrawablePadding(10);
        }
        // With 5 items, position 4 equals size - 1, so its bottom line is hidden, while positions
        // 0 to 3 keep theirs.
        helper.setVisible(R.id.bottom_line_v, helper.getLayoutPosition() != getData().size() - 1 ? true : false);
        helper.getView(R.id.bottom_line_v);
    }
}
