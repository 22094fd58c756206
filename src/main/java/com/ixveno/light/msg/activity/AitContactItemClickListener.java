/*
 * Handles a tap in the contact selector list. It toggles the tapped item's selection, then hands
 * the picked item back to the caller as the activity result and closes the selector. The result
 * intent always carries the item's view type under "type".
 */
package com.ixveno.light.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.ait.selector.adapter.AitContactAdapter;
import com.netease.nim.uikit.business.ait.selector.model.AitContactItem;
import com.netease.nim.uikit.common.ui.recyclerview.listener.OnItemClickListener;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.model.TeamMember;

class AitContactItemClickListener extends OnItemClickListener<AitContactAdapter>{
    final NimContactSelectorActivity activity;
    AitContactItemClickListener(NimContactSelectorActivity messageFragment) {
        this.activity = messageFragment;
    }

    @Override
    public void onItemClick(AitContactAdapter adapter, View view, int position) {
        AitContactItem item = (AitContactItem) adapter.getItem(position);
        // The row is flipped and redrawn before the activity finishes, so the tap shows in the
        // list during the close.
        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(position);
        Intent intent = new Intent();
        intent.putExtra("type", item.getViewType());
        // View type 2 carries a TeamMember and view type 1 a NimRobotInfo. Any other type sends
        // only the "type" extra, with no "data".
        if (item.getViewType() == 2) {
            intent.putExtra("data", (TeamMember) item.getModel());
        } else if (item.getViewType() == 1) {
            intent.putExtra("data", (NimRobotInfo) item.getModel());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
