/*
 * Supplies the group headers for the profit list. setGroup appends the activity's incomeGroupList
 * to the list it is given. buildGroupView fills one header view from a GroupItem's name, back and
 * income data, writing the two amounts with text around them.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.wallet.decoration.GroupItem;
import com.ixveno.light.wallet.decoration.GroupItemDecoration;

import java.util.List;

public final class ProfitGroupDecorator implements GroupItemDecoration.Callback
{
   
    final MyProfitActivity activity;

    ProfitGroupDecorator(MyProfitActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void buildGroupView(View convertView, GroupItem item) 
    {
        // A null convertView leaves all three views null, so every setter below is skipped.
        TextView monthView = convertView != null ? (TextView)convertView.findViewById(R.id.tv_mouth) : null;
        TextView costView = convertView != null ? (TextView)convertView.findViewById(R.id.tv_cost) : null;
        TextView backView = convertView != null ? (TextView)convertView.findViewById(R.id.tv_back) : null;

        if (monthView != null) 
        {
            // With a null item, String.valueOf turns the missing value into the text "null". The
            // same holds for the back and income amounts below.
            monthView.setText(String.valueOf(item != null ? item.getData("name") : null));
        }

        if (backView != null) 
        {
            // The back view is made visible on every header that has one, before its text is set.
            backView.setVisibility(View.VISIBLE);
        }

        if (backView != null) 
        {
            backView.setText("退款" + String.valueOf(item != null ? item.getData("back") : null) + "T币");

        }

        if (costView != null) 
        {
            costView.setText("收款" + String.valueOf(item != null ? item.getData("income") : null) + "T币");
        }

    }

    @Override
    public void setGroup(List<GroupItem> items) 
    {
        // A null list is ignored. Otherwise the groups are appended after any entries the list
        // already holds.
        if (items != null) 
        {
            items.addAll(this.activity.incomeGroupList);
        }

    }
}
