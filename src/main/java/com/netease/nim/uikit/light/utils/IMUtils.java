/*
 * Wraps the NIM SDK's user, message, team and auth services in helpers for profile edits, clearing
 * history and unread counts, team settings and membership, sending and forwarding messages, team
 * custom notifications, saving team channel data locally, and logout. Most calls send a request
 * and ignore the result or only log it. Some pass the outcome to a caller's callback or listener,
 * and forwards report it by posting an EventMessage on the event bus. The only shared state is the
 * lazily created instance; static and instance methods otherwise act only through the SDK services
 * and local helpers. For one-to-one (P2P) forwards, "timing_test_" is put in front of the account,
 * while team ids are used unchanged.
 */
package com.netease.nim.uikit.light.utils;

import common.data.model.DataObject;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.light.netease.IMCache;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.db.entity.TeamChannel;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMUtils {
    /**
     * Lazily created instance, and the class's only field; it holds no other state.
     */
    private static IMUtils imUtils;

    public static IMUtils getInstance() {
        if (imUtils == null) {
            imUtils = new IMUtils();
        }
        return imUtils;
    }

    /**
     * 修改个人昵称和头像
     */
    public static void changePersonalNameAndAvatar(String name, String avatar) {
        // Only non-empty values go into the map, so an empty name or avatar leaves that field as
        // it is on the server; if both are empty, updateUserInfo is still called with an empty
        // map.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        if (!TextUtils.isEmpty(name))
            fields.put(UserInfoFieldEnum.Name, name);
        if (!TextUtils.isEmpty(avatar))
            fields.put(UserInfoFieldEnum.AVATAR, avatar);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("修改头像", "成功");
            }

            @Override
            public void onFailed(int code) {
                Log.e("修改头像", "失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("修改头像", "失败" + exception.getMessage());
            }
        });
    }

    /**
     * 删除聊天历史记录
     *
     * @param account     (单聊对象"timing_test_"+account、群聊群id)
     * @param sessionType (对象类型 单聊、群聊)
     */
    public static void removeHistory(String account, SessionTypeEnum sessionType) {
        // A null or empty account returns early, so the SDK is never called with a blank session
        // id.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        NIMClient.getService(MsgService.class).clearChattingHistory(account, sessionType);
    }

    /**
     * 清空会话未读
     *
     * @param account         (对象"timing_test_"+account、群聊群id)
     * @param sessionTypeEnum (对象类型 单聊、群聊)
     */
    public static void clearUnreadCount(String account, SessionTypeEnum sessionTypeEnum) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionTypeEnum);
    }

    /**
     * 群验证类型
     */
    public static void teamJoinMode(String teamId, boolean needVerify, RequestCallback requestCallback) {
        // needVerify true maps to Apply (joining needs approval) and false maps to Free; the
        // caller's callback gets the SDK result directly.
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.VerifyType, needVerify ? VerifyTypeEnum.Apply : VerifyTypeEnum.Free).setCallback(requestCallback);
    }

    /**
     * 群免打扰
     */
    public static void teamKeepQuiet(String teamId, boolean keepQuiet, RequestCallback requestCallback) {
        // keepQuiet true maps to Mute and false maps to All, which turns notifications for the
        // team back on.
        NIMClient.getService(TeamService.class).muteTeam(teamId, keepQuiet ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All).setCallback(requestCallback);
    }

    public void dismissTeam(String teamId) {
        // The callbacks are empty, so callers learn neither success nor failure of dismissing the
        // team.
        NIMClient.getService(TeamService.class).dismissTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 将用户踢出群聊
     */
    public void removeTeamMember(@NonNull String teamId, @NonNull String account) {
        NIMClient.getService(TeamService.class).removeMember(teamId, account).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The arguments are newName then teamId, the reverse of the order updateTeam takes them in.
     */
    public void changeTeamName(String newName, String teamId) {
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Name, newName).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 修改群聊介绍
     *
     * @param newDesc 新的简介
     * @param teamId  需要修改的群id
     */
    public void changeIntroduce(String newDesc, String teamId) {
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Introduce, newDesc).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 发送图片
     *
     * @param account  帐号
     * @param filePath 图片文件
     */
    public void sendImageMessage(String account, File filePath) {
        // Always sent as P2P, and the account is used exactly as given, with no prefix. The file's
        // own name becomes the display name, so filePath must not be null.
        IMMessage message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, filePath, filePath.getName());
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }


    /**
     * 发送文本信息（单聊）
     *
     * @param account     帐号
     * @param textMessage 内容
     */
    public void sendTextMessage(String account, String textMessage) {
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, textMessage);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /**
     * 查询会话中的图片消息
     */
    public void queryImageMessages(IMMessage anchor, DataCallback dataCallback) {
        // A new empty message at time 0 in the anchor's session is used as the query anchor, so
        // only the anchor's session id and type matter, not its time. The Integer.MAX_VALUE limit
        // asks for every image message.
        IMMessage emptyMessage = MessageBuilder.createEmptyMessage(anchor.getSessionId(), anchor.getSessionType(), 0L);
        NIMClient.getService(MsgService.class)
                .queryMessageListByType(MsgTypeEnum.image, emptyMessage, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // The list is reversed in place before delivery. The callback gets this
                        // list on success and null on failure or exception, so callers must check
                        // for null and cast from Object.
                        Collections.reverse(param);
                        dataCallback.onDataListener(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        dataCallback.onDataListener(null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dataCallback.onDataListener(null);
                    }
                });
    }


    /**
     * 是否加入群
     *
     * @param teamId 对应群id
     */
    public void isMyTeam(String teamId, OnMyTeamListener onMyTeamListener) {
        // The listener hears true only when a team is found and isMyTeam() is true; a null team, a
        // failure and an exception all give false, so false cannot tell "not a member" apart from
        // an error.
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                if (param == null) {
                    onMyTeamListener.isMyTeam(false);
                } else {
                    if (param.isMyTeam()) {
                        onMyTeamListener.isMyTeam(true);
                    } else {
                        onMyTeamListener.isMyTeam(false);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                onMyTeamListener.isMyTeam(false);
            }

            @Override
            public void onException(Throwable exception) {
                onMyTeamListener.isMyTeam(false);
            }
        });
    }

    /**
     * 退出群
     *
     * @param teamId 群id
     */
    public void exitTeam(String teamId) {
        NIMClient.getService(TeamService.class).quitTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Local history for the team is cleared only after the quit succeeds; a failed
                // quit leaves the messages in place.
                removeHistory(teamId, SessionTypeEnum.Team);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 转发群邀请消息
     */
    public void sendTeamInvited(String imAccount, SessionTypeEnum sessionType, IMMessage originalMessage, String inviteContent) {
        // 发送消息。
        String account = SessionTypeEnum.P2P == sessionType ? "timing_test_" + imAccount : imAccount;
        // account is already prefixed for P2P targets; the forward is built from originalMessage
        // for that account and session type.
        IMMessage message = MessageBuilder.createForwardMessage(originalMessage, account, sessionType);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Result codes posted on the bus: 10000 on success, 11111 on failure (the code is
                // also logged) and 11112 on exception, each carrying the forwarded message.
                EventBusHelper.post(new EventMessage<IMMessage>(10000, message));
            }

            @Override
            public void onFailed(int code) {
                Log.e("看看错误", "" + code);
                EventBusHelper.post(new EventMessage<IMMessage>(11111, message));
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("看看异常", "" + exception.getLocalizedMessage());
                EventBusHelper.post(new EventMessage<IMMessage>(11112, message));
            }
        });
    }

    /**
     * Single-method callback whose result is untyped; queryImageMessages passes a List<IMMessage>
     * or null.
     */
    public interface DataCallback {
        void onDataListener(Object object);
    }

    /**
     * 消息的转发
     *
     * @param context           用于提示的页面
     * @param account           转发的目标帐号或群id
     * @param sessionType       转发的对象类型
     * @param message           要转发的消息
     * @param currentessionId   当前的会话id
     */
    public void sendForWordMsg(BaseActivity context, String account, SessionTypeEnum sessionType, IMMessage message, String currentessionId) {
        // A null message shows a toast on the given activity and stops, so nothing is sent.
        if (message == null) {
            context.showToast("暂不支持此类消息的转发", false);
            return;
        }
        // P2P targets get the prefix here, before the forward is built, so the message and the
        // later session check both use the prefixed id.
        if (SessionTypeEnum.P2P == sessionType) {
            account = "timing_test_" + account;
        }
        MsgAttachment attachment = message.getAttachment();
        IMMessage forwardMessage = MessageBuilder.createForwardMessage(message, account, sessionType);
        // Team-invite attachments are given custom type 2 and set on the forward copy; other
        // attachments are forwarded unchanged.
        if (attachment != null && attachment instanceof TeamInvitedMessageAttachment) {
            ((TeamInvitedMessageAttachment) attachment).setCustomMessageType(2);
            forwardMessage.setAttachment(attachment);
        }
        // account is reassigned above, so it is not effectively final; this copy lets the
        // anonymous callback capture it.
        String finalAccount = account;
        NIMClient.getService(MsgService.class).sendMessage(forwardMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // A success event is posted only when the target (after any prefix) equals the
                // current session id, so forwards to other chats post nothing on success, while
                // failures always post. currentessionId must not be null, or equals throws here.
                if (currentessionId.equals(finalAccount)) {
                    EventBusHelper.post(new EventMessage<IMMessage>(10000, forwardMessage));
                }
            }

            @Override
            public void onFailed(int code) {
                EventBusHelper.post(new EventMessage<IMMessage>(11111, forwardMessage));
            }

            @Override
            public void onException(Throwable exception) {
                EventBusHelper.post(new EventMessage<IMMessage>(11112, forwardMessage));
            }
        });
    }

    public void cacheLastestUserinfor() {
        // Result code and exception are ignored, and a null or empty list does nothing. For team
        // sessions the last sender's account is fetched; for P2P sessions the contact id is
        // fetched, so the user-info cache is filled for everyone in the recent list.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        if (recents != null && recents.size() > 0) {
                            for (RecentContact recentContact : recents) {
                                String fromAccount = recentContact.getFromAccount();
                                String userAccount = recentContact.getContactId();
                                if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                                    NimUserInfoCache.getInstance().getUserInfoFromRemote(fromAccount, null);
                                } else {
                                    NimUserInfoCache.getInstance().getUserInfoFromRemote(userAccount, null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Receives the answer of isMyTeam; false covers both non-membership and errors.
     */
    public interface OnMyTeamListener {
        void isMyTeam(boolean isMine);
    }

    public void uploadTeamFile(IMTeam imTeam, String content, LocalTeamUpdateBean bean) {
        // The notification targets the team session. Its content is the bean as JSON, after the
        // bean's teamID is overwritten with imTeam's. Offline members are included, and the push
        // payload nests apsField → alert → {title, body}. "" + getName() turns a null name into
        // the text "null".
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(imTeam.getTeamID());
        notification.setSessionType(SessionTypeEnum.Team);
        bean.setTeamID(imTeam.getTeamID());
        Gson gson = new Gson();
        notification.setContent(gson.toJson(bean));
        notification.setSendToOnlineUserOnly(false);
        notification.setApnsText(content);
        Map<String, Object> tteme = new HashMap<>();
        DataObject alert = new DataObject();
        alert.put("title", "" + imTeam.getName());
        alert.put("body", content);
        DataObject object = new DataObject();
        object.put("alert", alert);
        tteme.put("apsField", object);
        notification.setPushPayload(tteme);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public void saveTeamchannnel(BaseApplication baseApplication, String teamChannel, String teamId, int groupId, int teamType, String avatar, String name) {
        // An empty teamChannel returns before either record is written. Otherwise a TeamChannel
        // entry is saved first (unread, type 0, count 0, stamped with the current time), then the
        // IMTeam record with the given id, group, type, avatar and name.
        if (TextUtils.isEmpty(teamChannel)) {
            return;
        }
        TeamChannel freeChannel = new TeamChannel();
        freeChannel.setUid(baseApplication.getUid());
        freeChannel.setIsRead(false);
        freeChannel.setMessage(teamChannel);
        freeChannel.setType(0);
        freeChannel.setPostTime(System.currentTimeMillis());
        freeChannel.setUnReadCount(0);
        freeChannel.setGroupId(groupId);
        freeChannel.setTeamId(teamId);
        TeamChannelHelper.INSTANCE.save(freeChannel);
        IMTeam team = new IMTeam();
        team.setTeamID(teamId);
        team.setGroupID(groupId);
        team.setTeamType(teamType);
        team.setAvatar(avatar);
        team.setName(name);
        IMTeamDaoImpl.getInstance().saveIMTeam(team);
    }


    /**
     * 退出登录
     */
    public void loginOut() {
        // Steps run in order: SDK logout, UIKit logout, clearing the local IM cache, then tearing
        // down the drop manager.
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        IMCache.clear();
        DropManager.getInstance().destroy();
    }


    /**
     * 禁言
     * @param teamId  群id
     * @param account 被禁言或者解禁用户
     * @param mute    是否禁言
     */
    public void muteMember(String teamId, String account, boolean mute, RequestCallback requestCallback) {
        // mute true silences the member and false lifts the mute; the result goes straight to the
        // caller's callback.
        NIMClient.getService(TeamService.class).muteTeamMember(teamId, account, mute).setCallback(requestCallback);
    }
}
