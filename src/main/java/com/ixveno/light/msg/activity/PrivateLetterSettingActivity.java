/*
 * Shows chat settings for one peer, taken from the "userBean" extra: avatar, nickname and
 * category, a blacklist switch, and a report entry. Switching the blacklist on asks for
 * confirmation, which is handed to BlacklistAction, while cancel goes to ResetCheckCallback.
 * Switching it off writes a local tip message, removes the account from the NIM blacklist and
 * cancels the shield through GreetModel. onCreate must bind the views before loadData runs,
 * because loadData uses them.
 */
package com.ixveno.light.msg.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

public class PrivateLetterSettingActivity extends BaseActivity {
  private TextView nicknameView;
  private TextView categoryView;
  private ImageView avatarView;
  private LinearLayout userLayout;

  /**
   * These fields are package-visible so that helper classes in this package can reach them;
   * ReportClickListener caches its dialog in reportDialog.
   */
  SwitchButton blacklistSwitch;
  ReportDlg reportDialog;
  UserBean.UserBO userBean;
  private TextView reportView;

  private void loadData() {
    // The activity must be started with a "userBean" extra, because every field read here
    // dereferences it.
    long userID = userBean.getId();
    final String account = userBean.getAccid();
    if (userBean.getAvatar() != null) {
      // The avatar URL gets a resize-style suffix appended so that a small image is requested.
      String avatar = userBean.getAvatar().getUrl() + OssImageUtils.getSmallUserAvatarResizeStyle();
      ImageLoadUtils.loadCircleAvatarImageView(this, avatar, avatarView);
    }
    nicknameView.setText(userBean.getNickname());
    categoryView.setText(userBean.getCategory_name());
    // 黑名单
    blacklistSwitch.setCheck(NIMClient.getService(FriendService.class).isInBlackList(account));
    blacklistSwitch.setOnChangedListener((switchButton, checkState) -> {
      if (checkState) {
        // Switching on does not block the account here; blocking is left to the confirm listener.
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(PrivateLetterSettingActivity.this)
          .setTitle("确认屏蔽此人？")
          .setContent("你将不再接受到对方打招呼")
          .setConfirmListener(new BlacklistAction(PrivateLetterSettingActivity.this, account, userID))
          .setCancelListener(new ResetCheckCallback(PrivateLetterSettingActivity.this))
          .build()
          .showAtLocation(blacklistSwitch, Gravity.CENTER, 0, 0);
      } else {
        // The tip is saved locally before the account is removed from the blacklist and the
        // server-side shield is cancelled.
        sendTipMessage("你允许接受来自  " + userBean.getNickname() + " 的消息", account);
        NIMClient.getService(FriendService.class).removeFromBlackList(account);
        GreetModel.obtain().cancelShieldChat(userID, new ShieldCancelCallback(PrivateLetterSettingActivity.this));
      }
      // Posted on every toggle in either direction, and in the "on" case before the user has
      // confirmed.
      EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_CODE_HELLO_SHIELDCHAT));
    });
    userLayout.setOnClickListener(new UserLayoutClickListener(PrivateLetterSettingActivity.this));
    reportView.setOnClickListener(new ReportClickListener(PrivateLetterSettingActivity.this, userID));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_letter_setting);
    userBean = (UserBean.UserBO) getIntent().getSerializableExtra("userBean");
    // View
    nicknameView = findViewById(R.id.tv_name);
    categoryView = findViewById(R.id.tv_info);
    blacklistSwitch = findViewById(R.id.user_profile_toggle);
    reportView = findViewById(R.id.ly_report);
    avatarView = findViewById(R.id.iv_avatar);
    userLayout = findViewById(R.id.ly_user);
    // Init
    initTitleBar();
    // Runs after all views are bound, because it writes to them.
    loadData();
  }

  private void initTitleBar() {
    findViewById(R.id.activity_banner_back_ll).setOnClickListener(new PrivateLetterBackListener(PrivateLetterSettingActivity.this));
    final TextView titleTextView = findViewById(R.id.activity_banner_title_tv);
    titleTextView.setText("聊天设置");
  }

  // 发送设置消息
  final void sendTipMessage(String tip, String acc) {
    // Builds a tip in the P2P session with acc. It does not count as unread, is marked successful,
    // and is saved only to local storage rather than sent.
    IMMessage msg = MessageBuilder.createTipMessage(acc, SessionTypeEnum.P2P);
    msg.setContent(tip);
    CustomMessageConfig config = new CustomMessageConfig();
    config.enableUnreadCount = false;
    msg.setConfig(config);
    msg.setStatus(MsgStatusEnum.success);
    NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);
  }

  @Override
  public String getTag() {
    return "发送留言";
  }
}
