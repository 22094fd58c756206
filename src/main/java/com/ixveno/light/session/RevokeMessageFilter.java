/*
 * Decides which messages revoke handling ignores: any message with an attachment, or one whose
 * session id equals the logged-in account, returns true, and everything else returns false.
 */
package com.ixveno.light.session;

import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息撤回过滤器
 */
final class RevokeMessageFilter implements MsgRevokeFilter {
	@Override
	public boolean shouldIgnore(IMMessage message) {
		if (message.getAttachment() != null) {
			return true;
		}
		if(NimUIKitImpl.getAccount().equals(message.getSessionId())){
			return true;
		}
		return false;
	}
}
