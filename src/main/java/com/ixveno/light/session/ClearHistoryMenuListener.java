/*
 * Popup menu handler that, for the item tagged 2, opens an OK/Cancel confirmation whose OK action
 * is a ClearHistoryDialogListener holding this item; other tags do nothing.
 */
package com.ixveno.light.session;

import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;

final class ClearHistoryMenuListener implements NIMPopupMenu.MenuItemClickListener {

	@Override
	public void onItemClick(PopupMenuItem item) {
		int i = item.getTag();
		// 标签 2：清空聊天记录
		if (i == 2) {
			EasyAlertDialogHelper.OnDialogActionListener listener =
				new ClearHistoryDialogListener(this, item);
			EasyAlertDialogHelper.createOkCancelDiolag(item.getContext(),
				null, "确定要清空吗？",
				true, listener).show();
		}
	}
}
