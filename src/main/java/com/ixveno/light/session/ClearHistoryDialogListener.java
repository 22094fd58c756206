/*
 * Confirm handler for the clear-history dialog: OK deletes the item's session history through the
 * NIM message service, then tells the message list panel to clear its messages for that session
 * id, and cancel does nothing.
 */
package com.ixveno.light.session;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

class ClearHistoryDialogListener implements EasyAlertDialogHelper.OnDialogActionListener {
	final ClearHistoryMenuListener owner;
	final PopupMenuItem item;

	ClearHistoryDialogListener(ClearHistoryMenuListener owner, PopupMenuItem popupMenuItem) {
		this.owner = owner;
		this.item = popupMenuItem;
	}

	@Override
	public void doOkAction() {
		NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId(), item.getSessionTypeEnum());
		MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
	}

	@Override
	public void doCancelAction() {

	}
}
