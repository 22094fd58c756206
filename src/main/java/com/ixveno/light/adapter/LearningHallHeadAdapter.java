/*
 * Binds the five header tiles of the learning hall list, choosing each tile's title, subtitle,
 * icon and click listener purely from its adapter position. The String items themselves are never
 * read, so the list only needs one entry per tile. Each position maps to one listener class that
 * receives this adapter.
 */
package com.ixveno.light.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

public class LearningHallHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    public LearningHallHeadAdapter() {
        // Starts with no data; callers must supply the entries that decide how many tiles appear.
        super(R.layout.item_learning_hall_header, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView title = holder.getView(R.id.tv_title);
        TextView desc = holder.getView(R.id.tv_desc);
        ImageView img = holder.getView(R.id.img);
        ConstraintLayout constraintLayout = holder.getView(R.id.parent);
        // Positions above 4 match no case, so such a row keeps whatever text, icon and listener it
        // had from an earlier binding.
        switch (holder.getAdapterPosition()) {
            // Position 0 is the video study room tile; the others follow in order through position
            // 4.
            case 0:
                title.setText("视频自习室");
                desc.setText("多人视频连线");
                img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_learning_hall_header1));
                // A fresh listener is set on each bind, replacing the one left by any earlier
                // binding of this recycled view.
                constraintLayout.setOnClickListener(new LearningHallHeadClickListener(LearningHallHeadAdapter.this));
                break;
            case 1:
                title.setText("树洞对讲机");
                desc.setText("多人语聊");
                img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_learning_hall_header2));
                constraintLayout.setOnClickListener(new LearningHallIntercomClickListener(LearningHallHeadAdapter.this));
                break;
            case 2:
                title.setText("学习讨论小组");
                desc.setText("聊天群");
                img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_learning_hall_header3));
                constraintLayout.setOnClickListener(new LearningHallDiscussionClickListener(LearningHallHeadAdapter.this));
                break;
            case 3:
                title.setText("契约群");
                desc.setText("学习赚钱");
                img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_learning_hall_header4));
                constraintLayout.setOnClickListener(new LearningHallContractClickListener(LearningHallHeadAdapter.this));
                break;
            case 4:
                title.setText("打卡群");
                desc.setText("一起打卡");
                img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_learning_hall_header5));
                constraintLayout.setOnClickListener(new LearningHallClockClickListener(LearningHallHeadAdapter.this));
                break;
        }
    }
}
