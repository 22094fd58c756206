package com.ixveno.light.session;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import android.text.TextUtils;

/**
 * 消息转发过滤器: a received image, video or file can be forwarded only once it is downloaded.
 */
final class ForwardMessageFilter implements MsgForwardFilter {
    @Override
    public boolean shouldIgnore(IMMessage message) {
        return message.getDirect() == MsgDirectionEnum.In
                && message.getAttachment() instanceof FileAttachment
                && TextUtils.isEmpty(((FileAttachment) message.getAttachment()).getPath());
    }
}
