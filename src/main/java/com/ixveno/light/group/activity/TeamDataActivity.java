/*
 * Shows and edits a chat group's profile: cover, name, member preview, intro, announcement, the
 * user's in-group nickname, the mute and join-verification switches, and quitting or dissolving
 * the group. onCreate copies the launch extras into fields, binds views and listeners, then asks
 * GroupService for the member list with a TeamMemberListCallback bound to this screen.
 * bindGroupInfo fills the views from the group info, a member list and an announcement. Results
 * from other screens arrive in onActivityResult keyed by request code, and a broadcast receiver
 * stays registered until onDestroy. Most server calls follow one pattern: check connectivity and
 * toast if offline, show loading, then pass a callback object holding this screen.
 */
package com.ixveno.light.group.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.TeamMemberRViewAdapter;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.bean.TeamMemberListResponseBean;
import com.ixveno.light.group.widget.QuitTeamPopupWindow;
import com.ixveno.light.group.widget.ReportSharePopupWindow;
import com.ixveno.light.group.widget.TeamStatePopupWindow;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.listener.ClickListener;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.ImageUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;

public class TeamDataActivity extends BaseActivity {

	/**
	 * Page name returned by getTag and passed to EventTracker as the page in click events.
	 */
	static String TAG = "契约群群资料页";

	CheckBox msgCb;
	private View verifyRl;
	CheckBox verifyCb;
	View verifyTv;
	private RelativeLayout nameRl;
	private TextView nameTv;
	private TextView teamCountTv;
	private RecyclerView memberRv;
	private TextView introTv;
	private TextView announcementValueTv;
	private TextView bannerTitleTv;
	private TextView bannerRightTv;
	private ImageView bannerArrowIv;
	private TextView leaveTeamTv;
	private View teamNameLl;
	private View teamNumberLl;
	private RelativeLayout teamIntroRl;
	RelativeLayout teamAnnouncementRl;
	private ImageView groupNameAllIv;
	private ImageView groupInfoAllIv;
	private View setGroupNameIv;
	private View announcementAllIv;
	private LinearLayout bannerNextLl;
	private TextView teamNameTv;
	private TextView teamTypeTv;
	private TextView teamIntroLabelTv;
	private TextView announcementLabelTv;
	private TextView groupNameTv;
	private TextView teamCountLabelTv;
	private TextView teamNameValueTv;
	//创建者名字
	String builderName;
	//创建者id
	int builderId;
	//创建者头像
	String builderAvatar;
	//创建者发布公告时间
	long builderPostTime;
	//群头像
	ImageView groupIv;
	//群介绍
	String teamIntro;
	//群名
	String teamName;
	//群内备注昵名
	String nickname;
	//群公告内容
	String announcementContent;
	private TextView groupTipsTv;
	private TextView groupFileNameTv;
	private ImageView teamTypeIv;
	private View groupFileRl;
	TeamStatePopupWindow shareDialog;
	/**
	 * Created when the field is initialised, with this screen as argument, so every share dialog
	 * built by showShareDialog reuses this one listener.
	 */
	private ClickListener shareDialogListener = new TeamDataDialogClick(this);
	String teamId;
	GroupInfoBO groupInfo;
	TipPopupWindow tipPopup;
	Integer groupId;
	//是否是讨论组
	boolean isDiscussion;
	//是否解散
	boolean isDismiss;
	//群状态
	String teamStatus;
	//会员状态
	private String myStatus;
	/**
	 * Compared against myStatus from the intent; a match selects the contract branch in
	 * onShareClick and is passed as a boolean flag into the contract forward payload.
	 */
	private final String successValue = "success";
	private final String failValue = "fail";
	//头像
	private String avatar;
	//邀请内容
	private String inviteContent;
	//打卡信息列表
	private ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInfoList;
	//    打卡天数
	private long lastingDay;
	//    可获得打卡奖金
	private int availableBonus;
	/**
	 * Only read in onBackPressed, where a showing popup is dismissed instead of leaving the
	 * screen.
	 */
	ReportSharePopupWindow moreMenuPopup = null;
	//群资料更新及分享结果广播
	private BroadcastReceiver updateReceiver;
	//小程序标题
	String miniProgramTitle;
	//小程序分享封面
	String miniProgramImageUrl;
	String contractUrl;
	String contractName;
	//群成员数量
	private long memberCount;
	/**
	 * Read from the TEAM_TYPE extra, default 1; values 1, 2 and 3 pick the forward payload
	 * builder, 1 picks the group-file label, and 3 hides the join-verification row.
	 */
	int teamType;
	boolean isVerifyFlag;
	boolean verifyChecked;
	/**
	 * Created at the end of onCreate, so it is still null while initView and loadMembers run.
	 */
	PermissionRequester permissionRequester;
	/**
	 * Handles taps on the banner's right-hand area, which initView shows with the more arrow.
	 */
	private ClickListener nextClickListener = new TeamDataMoreClick(this);

	/**
	 * Looks up every view, sets fixed banner state and wires each clickable row to its own
	 * listener class holding this screen; it reads teamType, so parseIntent must run first.
	 */
	@SuppressLint({"ResourceType", "SetTextI18n", "NewApi"})
	private void initView() {

		View backLl = this.findViewById(R.id.activity_banner_back_ll);
		bannerTitleTv = this.findViewById(R.id.activity_banner_title_tv);
		bannerNextLl = this.findViewById(R.id.activity_banner_next_ll);
		bannerRightTv = this.findViewById(R.id.activity_banner_right_tv);
		bannerArrowIv = this.findViewById(R.id.activity_banner_arrow_img);

		// The banner shows the arrow image rather than the right text; both sit inside the
		// clickable next area.
		bannerNextLl.setVisibility(View.VISIBLE);
		bannerRightTv.setVisibility(View.GONE);
		bannerArrowIv.setVisibility(View.VISIBLE);
		bannerArrowIv.setImageResource(R.drawable.more_img_b);
		bannerNextLl.setOnClickListener(nextClickListener);
		teamNameTv = findViewById(R.id.team_name);
		teamTypeTv= findViewById(R.id.team_type);
		teamIntroLabelTv= findViewById(R.id.team_intro);
		announcementLabelTv= findViewById(R.id.team_announcement);
		groupNameTv= findViewById(R.id.group_name);
		teamCountLabelTv= findViewById(R.id.team_count);
		groupTipsTv= findViewById(R.id.group_tips_tv);
		teamCountTv= findViewById(R.id.team_count_tv);
		groupIv = findViewById(R.id.group_iv);
		teamTypeIv=findViewById(R.id.team_type_iv);
		memberRv = findViewById(R.id.team_member_rv);
		groupFileRl=findViewById(R.id.group_file_rl);
		groupFileRl.setOnClickListener(new TeamFileListClick(this));
		groupFileNameTv=findViewById(R.id.group_file_name);
		// teamType 1 uses the group-file wording; any other value, including 2 and 3, uses the
		// team-file wording.
		if(teamType ==1 ){
			groupFileNameTv.setText(R.string.str_group_file);
		}else{
			groupFileNameTv.setText(R.string.str_team_file);
		}
		introTv = findViewById(R.id.team_intro_tv);
		announcementValueTv=findViewById(R.id.team_announcement_tv);
		// A null key listener stops the intro view from taking keyboard input, so it only displays
		// text.
		introTv.setKeyListener(null);
		teamNameValueTv=findViewById(R.id.team_name_tv);
		leaveTeamTv=findViewById(R.id.leave_team_tv);
		RelativeLayout groupHeadRl=findViewById(R.id.group_photo_rl);
		teamNameLl=findViewById(R.id.team_name_ll);
		teamNumberLl=findViewById(R.id.team_number_ll);
		teamIntroRl=findViewById(R.id.team_intro_rl);
		teamAnnouncementRl=findViewById(R.id.team_announcement_rl);
		nameRl=findViewById(R.id.name_rl);
		groupNameAllIv=findViewById(R.id.group_name_all_iv);
		groupInfoAllIv=findViewById(R.id.group_info_all_iv);
		setGroupNameIv=findViewById(R.id.set_group_name_iv);
		announcementAllIv=findViewById(R.id.group_announcement_all_iv);
		nameTv= findViewById(R.id.name_tv);
		msgCb= findViewById(R.id.msg_cb);
		verifyRl=findViewById(R.id.team_verify_rl);
		verifyCb=findViewById(R.id.team_verify_cb);
		verifyTv=findViewById(R.id.team_verify_tv);
		verifyCb.setOnClickListener(new TeamJoinModeClick(this));
		msgCb.setOnClickListener(new KeepQuietClickListener(this));
		groupHeadRl.setOnClickListener(new CameraPermissionClickListener(this));
		nameRl.setOnClickListener(new TeamNickNameClickListener(this));
		teamNameLl.setOnClickListener(new TeamNameEditClickListener(this));
		// Five spans per row; the spacing formula and the five-entry cap in bindGroupInfo use the
		// same count, so the member preview fills at most one row.
		LinearLayoutManager linearLayoutManager=new GridLayoutManager(this,5);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		int space= ScreenUtils.dip2px(this,20);
		// Free width left after a 20dp margin on each side and five 44dp items, split over 5*2-2 =
		// 8 gaps. Example: 1080px wide, if dip2px scales by 3, gives space 60 and items 5*132 =
		// 660, so (1080 - 120 - 660) / 8 = 37 after integer division.
		int spaceVariable=(ScreenUtils.getWidth(this)-2*space-5*ScreenUtils.dip2px(this,44))/(5*2-2);
		memberRv.addItemDecoration(new GridSpacingItemDecoration(this, space,spaceVariable));
		memberRv.setLayoutManager(linearLayoutManager);
		teamNumberLl.setOnClickListener(new OpenMembershipListClickListener(this));
		leaveTeamTv.setOnClickListener(new TeamDataActionClickListener(this));
		teamIntroRl.setOnClickListener(new TeamIntroEditClickListener(this));
		teamAnnouncementRl.setOnClickListener(new TeamAnnouncementClickListener(this));
		backLl.setOnClickListener(new TeamDataBackClickListener(this));

	}


	/**
	 * Copies launch extras into fields; missing numbers fall back to 0, except TEAM_TYPE which
	 * falls back to 1, and a null intent leaves every field at its default.
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			teamId = intent.getStringExtra("team_id");
			groupId = intent.getIntExtra("GROUP_ID", 0);
			avatar = intent.getStringExtra("AVATAR");
			inviteContent = intent.getStringExtra("group_invite_content");
			myStatus = intent.getStringExtra("MY_STATUS");
			teamStatus = intent.getStringExtra("TEAM_STATUS");
			teamType=intent.getIntExtra("TEAM_TYPE",1);
			// The unchecked cast holds only if the sender put an ArrayList of ClockInfor; a
			// missing extra leaves clockInfoList null, and it is passed on as-is to the forward
			// builders.
			clockInfoList = (ArrayList<TeamInvitedMessageAttachment.ClockInfor>) intent.getSerializableExtra("CLOCK_INFOR_ARRAY_LIST");
			lastingDay = intent.getLongExtra("LASTING_DAY", 0L);
			availableBonus = intent.getIntExtra("AVAILABLE_BONUS", 0);
		}
	}

	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped before any branch, and super.onActivityResult is
		// then not called either.
		if(resultCode!=RESULT_OK){
			return ;
		}
		// Request 217 returns the edited name; the view changes only for a non-empty name, but the
		// field and the broadcast carry whatever value came back, even an empty one.
		if (requestCode == 217 ) {
			teamName = data.getStringExtra("team_name");
			if (!TextUtils.isEmpty(teamName)) {
				teamNameValueTv.setText(teamName);
			}

			Intent intent = new Intent("lightBROADCAST_TEAM_UPDATE_NAME");
			intent.putExtra("team_name", teamName);
			sendBroadcast(intent);
		} else if (requestCode == 218) {
			teamIntro = data.getStringExtra("team_intro");
			if (!TextUtils.isEmpty(teamIntro)) {
				introTv.setText(teamIntro);
				// The new intro also becomes the invite text that forwardToChat puts into forward
				// payloads.
				inviteContent = teamIntro;
			}
		} else if (requestCode == 222 ) {
			nickname = data.getStringExtra("team_nickname");
			if (!TextUtils.isEmpty(nickname)) {
				nameTv.setText(nickname);
			}
		} else if (requestCode == 1) {
			// Request 1 carries the cropped avatar; handleAvatarResult decodes and uploads it.
			handleAvatarResult(data);
			//设置群公告
		} else if(requestCode ==226){
			// Unlike the other branches, an empty announcement here clears the shown text, and all
			// four author fields are overwritten, falling back to 0 or null when extras are
			// absent.
			announcementContent = data.getStringExtra("team_announcement");
			builderPostTime=data.getLongExtra("BUILDER_POST_TIME",0);
			builderName=data.getStringExtra("BUILDER_NAME");
			builderAvatar=data.getStringExtra("BUILDER_AVATAR");
			builderId=data.getIntExtra("BUILDER_ID",0);
			if (!TextUtils.isEmpty(announcementContent)) {
				announcementValueTv.setText(announcementContent);
			}else{
				announcementValueTv.setText("");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The back tap is logged before deciding whether it only closes the more-menu popup or
		// leaves the screen.
		EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),this.getTag(),"返回",String.valueOf(groupId),"");
		if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
			moreMenuPopup.popupWindowDismiss(this);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_team_data);
		this.setFullScreen(false);

		// Order matters: parseIntent fills teamType and groupId, initView reads teamType for the
		// file label, and loadMembers sends groupId to the server.
		parseIntent();

		initView();

		loadMembers();

		registerReceivers();

		permissionRequester = new PermissionRequester(this);
	}

	@Override
	protected void onDestroy() {
		// Only pending callbacks and messages whose token is this screen are removed.
		MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
		// Pairs with registerReceivers in onCreate; the null check covers a destroy that happens
		// before the receiver was created.
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}







	/**
	 * 显示分享提示弹窗
	 */
	final void showShareDialog() {
		// A new popup is built on every call and stored in shareDialog, replacing any earlier
		// reference; teamCountTv serves only as the window anchor.
		shareDialog = new TeamStatePopupWindow(this, 0, getString(R.string.str_share_title),
			 getString(R.string.str_share_content), getString(R.string.str_got2), shareDialogListener);
		shareDialog.showAtLocation(teamCountTv, Gravity.CENTER, 0, 0);
	}

	final void forwardToChat() {
		// 转发聊天界面
		Intent intent = new Intent();
		// Each team type gets its own payload builder and invite-title string formatted with
		// teamName; a teamType other than 1, 2 or 3 starts nothing.
		if (teamType == 1) {
			ForwardShareInfo forwardData = ForwardDataBuilder
				.teamCommonFormatForwardData(groupId, teamId, inviteContent, avatar, teamName ,memberCount);
			forwardData.setMiniProgramImageUrl(miniProgramImageUrl);
			forwardData.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_ordinary_group),teamName));
			intent.putExtra("forward_data", forwardData);
			intent.setClass(this, ForwardingActivity.class);
			startActivity(intent);
		}else if (teamType == 2) {
			ForwardShareInfo forwardData = ForwardDataBuilder
				.teamRecordFormatForwardData(groupId, teamId, inviteContent, avatar, teamName,clockInfoList ,memberCount);
			forwardData.setMiniProgramImageUrl(miniProgramImageUrl);
			forwardData.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group),teamName));
			intent.putExtra("forward_data", forwardData);
			intent.setClass(this, ForwardingActivity.class);
			startActivity(intent);
		}else if (teamType == 3) {
			ForwardShareInfo forwardData = ForwardDataBuilder
				.teamContractFormatForwardData(groupId, teamId, inviteContent, avatar, teamName,availableBonus,clockInfoList,contractName, contractUrl, successValue.equals(myStatus) ,memberCount);
			forwardData.setMiniProgramImageUrl(miniProgramImageUrl);
			forwardData.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_contract_group),teamName));
			intent.putExtra("forward_data", forwardData);
			intent.setClass(this, ForwardingActivity.class);
			startActivity(intent);
		}

	}


	/**
	 * 显示不能解散群提示
	 */
	final void showCannotDissolveTip() {
		// Inflated without a parent, so the popup sets the view's layout; the dismiss listener
		// receives this screen.
		TextView tipView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
		tipView.setText(R.string.str_can_not_dissolve);
		tipPopup = new TipPopupWindow(this, tipView, new TeamDataDialogDismissListener(this), false);
		tipPopup.showAtLocation(memberRv, Gravity.CENTER, 0, 0);
	}

	/**
	 * 退出/解散 群
	 */
	final void quitOrDismiss() {
		// The click is tracked before the network check, so offline attempts are still logged.
		EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),TeamDataActivity.this.getTag(),"退出群",String.valueOf(groupId),String.valueOf(BaseApplication.app.getUid()));
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		// isDismiss picks dissolving over quitting; the same flag sets the confirm text in
		// showConfirmDialog and the button label in bindGroupInfo.
		if (isDismiss) {
			GroupService.obtain().disMissTeam(groupId, new TeamDataDissolveObserver(this));
		} else {
			GroupService.obtain().quitTeam(groupId, new TeamDataExitObserver(this));
		}
	}

	/**
	 * 转发分享
	 */
	final void onShareClick() {
		// When myStatus equals the success value, the contract payload is used and needs
		// contractName and contractUrl; otherwise the mini-program title and image are needed.
		// forwardToChat runs only when both values of the needed pair are present, and otherwise
		// share data is requested instead.
		if(successValue.equals(myStatus)){
			if (TextUtils.isEmpty(contractName) || TextUtils.isEmpty(contractUrl)) {
				loadShareData(false);
			} else {
				forwardToChat();
			}
		}else {
			if (TextUtils.isEmpty(miniProgramTitle) || TextUtils.isEmpty(miniProgramImageUrl)) {
				loadShareData(true);
			} else {
				forwardToChat();
			}
		}
	}

	/**
	 * 解散或者退出群确认弹窗
	 */
	final void showConfirmDialog() {
		// The confirm listener receives this screen; the cancel button uses the give-up string.
		ConfirmPopupWindow.ConfirmPopupWindowBuilder
			.Companion
			.init(this)
			.setContent(getString(isDismiss ? R.string.str_dissolve_team : R.string.str_leave_team))
			.setCancelText(getString(R.string.str_save_giveup))
			.setConfirmListener(new TeamDataCloseAction(this))
			.build()
			.showAtLocation(memberRv, Gravity.CENTER, 0, 0);
	}


	/**
	 * 显示更多操作弹窗
	 */
	final void showGroupMenu() {
		// Shown centred over the member grid; the choices go to TeamDataQuitClickListener.
		QuitTeamPopupWindow menuPopup = new QuitTeamPopupWindow(this,
			new TeamDataQuitClickListener(this));
		menuPopup.showAtLocation(memberRv, Gravity.CENTER, 0, 0);
	}


	/**
	 * 获取群成员列表
	 */
	final void loadMembers() {
		// Offline, only a toast is shown and no request is made, so the views keep their layout
		// defaults.
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		// groupId from the intent, 0 when absent, identifies the group; the callback holds this
		// screen.
		GroupService.obtain().getGroupMemberList(groupId, new TeamMemberListCallback(this));
	}

	/**
	 * 注册广播
	 */
	private void registerReceivers() {
		// One receiver handles the team-data update action and both share-timing result actions.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("lightBROADCAST_UPDATE_TEAM_DATA");
		intentFilter.addAction("lightBROADCAST_SHARE_GROUP_TIMING_FAIL");
		intentFilter.addAction("lightBROADCAST_SHARE_GROUP_TIMING_SUCCESS");
		updateReceiver = new TeamDataReceiver(this);
		registerReceiver(updateReceiver, intentFilter);
	}

	/**
	 * 给整段文字设置 black_cc 颜色
	 */
	private CharSequence colorText(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// The colour span runs from 0 to text.length(), so every character gets black_cc.
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_cc)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * 处理裁剪头像返回结果
	 */
	private void handleAvatarResult(Intent data) {
		// The connectivity check comes first, so an offline result is dropped with a toast and the
		// crop is not uploaded.
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		if (data != null) {
			// The Uri string is passed straight to decodeFile as a path; if the uri is missing or
			// decoding fails, bmp stays null and the method returns without uploading.
			Uri uri = data.getParcelableExtra("data");
			//获取图片路径
			Bitmap bmp = null;
			if (uri != null) {
				String path = uri.toString();
				bmp = BitmapFactory.decodeFile(path);
			}

			// A non-zero IMAGE_DEGREE rotates the bitmap before saving; 0 or a missing extra keeps
			// it as decoded.
			int degree = data.getIntExtra("IMAGE_DEGREE", 0);
			if(0 != degree && null != bmp) {
				bmp = ImageUtils.rotaingImageView(degree, bmp);
			}

			if (bmp == null) {
				return;
			}

			// Saving must come before recycle, since a recycled bitmap can no longer be written.
			String tempfile = FileUtil.saveBitmap2MD5File(bmp, StoragePaths.AVATAR_TMPFILE, StoragePaths.AVATAR_FOLDER);
			if (!bmp.isRecycled()) {
				bmp.recycle();
			}
			showLoading();
			// The same session number is set on the upload bean and handed to the callback, so
			// both see one value.
			long sessionNo = BaseApplication.app.getSn();
			UploadBean uploadBean = new UploadBean();
			uploadBean.setSN(sessionNo);
			uploadBean.setFilePath(tempfile);
			// tempfile is the path returned by saveBitmap2MD5File; file type 1 is passed as given.
			uploadBean.setFileType(1);
			OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean, new TeamDataUploadCallback(this, sessionNo));
		}
	}

	/**
	 * 获取分享资料
	 */
	private void loadShareData(boolean isFail) {
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		// isFail true fetches the general share data, false fetches the contract-success share
		// data; each uses its own callback class.
		if (isFail) {
			GroupService.obtain().teamShareData(groupId, new TeamDataShareCallback(this));
		}else {
			GroupService.obtain().teamSuccessShareData(groupId,new TeamDataShareSucCallback(this));
		}
	}

	/**
	 * 设置群封面
	 */
	final void setCover(int coverId) {
		// Offline shows a toast and returns; otherwise loading is shown and coverId goes to
		// GroupService unchanged.
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		GroupService.obtain().teamSetCover(groupId,coverId, new TeamDataCoverUploadCallback(this));
	}

	/**
	 * 设置是否免打扰
	 */
	void setQuietMode(int isQuiet) {
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		// isQuiet goes to the server as given; the mute checkbox is not changed here.
		GroupService.obtain().quietTeam(groupId,isQuiet, new TeamDataBaseCallback(this));
	}

	/**
	 * 将群信息显示在界面上
	 */
	final void bindGroupInfo(GroupInfoBO groupInfo, ArrayList<ReturnMemberListBO> list,TeamMemberListResponseBean.AnnouncementBO announcement) {
		// isDismiss switches the tips line, the three expand arrows and the bottom button between
		// the dissolve and leave states.
		if (isDismiss) {
			groupTipsTv.setVisibility(View.VISIBLE);
			leaveTeamTv.setText(getString(R.string.str_dissolve_team));
			groupNameAllIv.setVisibility(View.VISIBLE);
			groupInfoAllIv.setVisibility(View.VISIBLE);
			announcementAllIv.setVisibility(View.VISIBLE);
		} else {
			groupTipsTv.setVisibility(View.GONE);
			groupNameAllIv.setVisibility(View.GONE);
			groupInfoAllIv.setVisibility(View.GONE);
			announcementAllIv.setVisibility(View.GONE);
			leaveTeamTv.setText(getString(R.string.str_leave_team));
		}

		teamIntro = groupInfo.getGroupDesc();
		// A non-empty intro is shown; with no intro the row stays visible but blank when isDismiss
		// is set, and is hidden otherwise.
		if (!TextUtils.isEmpty(teamIntro)) {
			teamIntroRl.setVisibility(View.VISIBLE);
			introTv.setText(teamIntro);
		} else {
			if (isDismiss) {
				teamIntroRl.setVisibility(View.VISIBLE);
				introTv.setText("");
			} else {
				teamIntroRl.setVisibility(View.GONE);
			}
		}

		teamName = groupInfo.getName();
		memberCount=groupInfo.getMemberCount();
		// memberCount is kept for the forward payloads, and the count text is fully coloured by
		// colorText.
		teamCountTv.setText(colorText(String.format(getString(R.string.team_members_num), groupInfo.getMemberCount())));
		if(!TextUtils.isEmpty(teamName)){
			teamNameValueTv.setText(teamName);
		}
		int groupType = groupInfo.getType();
		// Group type 1 uses discussion wording and icon; any other type uses team wording, with
		// type 2 taking the clock icon and every other value the contract icon.
		if (groupType == 1) {
			//讨论组
			isDiscussion = true;
			groupTipsTv.setText(R.string.str_change_discussion_photo);
			teamCountLabelTv.setText(R.string.str_group_number);
			bannerTitleTv.setText(R.string.str_group_data);
			teamNameTv.setText(R.string.str_discussion_name);
			teamTypeTv.setText(R.string.str_discussion_type);
			teamIntroLabelTv.setText(R.string.str_discussion_intro);
			groupNameTv.setText(R.string.str_discussion_nick_name);
			teamTypeIv.setImageResource(R.drawable.team_discussion_icon_new);
			announcementLabelTv.setText(R.string.str_discussion_announcement);
		} else {
			groupTipsTv.setText(R.string.str_change_team_photo);
			teamCountLabelTv.setText(R.string.str_team_number);
			bannerTitleTv.setText(R.string.str_team_data);
			teamNameTv.setText(R.string.str_team_name);
			teamTypeTv.setText(R.string.str_team_type);
			teamIntroLabelTv.setText(R.string.str_team_intro);
			groupNameTv.setText(R.string.str_team_nick_name);
			announcementLabelTv.setText(R.string.str_team_announcement);
			if (groupType == 2) {
				//打卡群
				teamTypeIv.setImageResource(R.drawable.team_clock_icon);
			} else {
				teamTypeIv.setImageResource(R.drawable.team_contract_icon);
			}
		}

		// The cover loads only with a non-empty URL; otherwise groupIv keeps whatever image it
		// already had.
		if (groupInfo.getCover() != null && !TextUtils.isEmpty(groupInfo.getCover().getUrl())) {
			Glide.with(this).load(groupInfo.getCover().getUrl())
				.apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_image))
				.into(groupIv);
		}
		// Author fields change only when authorInfo is present, and the view changes only for
		// non-empty content, so an empty announcement leaves earlier text in place.
		if(announcement!=null){
			CommonUserBO authorInfo = announcement.getAuthorInfo();
			if(authorInfo!=null){
				builderName=authorInfo.getNickname();
				builderId = authorInfo.getId();
				builderAvatar = authorInfo.getAvatar();
			}
			builderPostTime = announcement.getPostTime();
			announcementContent= announcement.getContent();
			if (!TextUtils.isEmpty(announcementContent)) {
				announcementValueTv.setText(announcementContent);
			}
		}

		// The preview holds at most five entries: with five or more members, the first four plus a
		// fifth entry flagged by setType(true); with fewer, every member plus that flagged entry.
		// Example: 8 members give 4 + 1 = 5 entries, 2 members give 3, and an empty list gives
		// only the flagged entry.
		ArrayList<ReturnMemberListBO> memberList=new ArrayList<>();
		if(list.size()>=5){
			for(int i=0;i<5;i++){
				if(i<4){
					ReturnMemberListBO   memberBean=list.get(i);
					memberList.add(memberBean);
				}else{
					ReturnMemberListBO   memberBean=new ReturnMemberListBO();
					memberBean.setType(true);
					memberList.add(memberBean);
				}
			}
		}else{
			for(int i=0;i<list.size();i++){
				ReturnMemberListBO   memberBean=list.get(i);
				memberList.add(memberBean);
			}
			ReturnMemberListBO   memberBean=new ReturnMemberListBO();
			memberBean.setType(true);
			memberList.add(memberBean);
		}
		// The click listener receives the same list the adapter shows, so positions line up.
		memberRv.setAdapter(new TeamMemberRViewAdapter(false,this, memberList,new MemberItemClickListener(this,memberList)));
		// teamType 3 hides the verification row; otherwise it is shown with verifyChecked only
		// when isDismiss is set, and left as laid out in all other cases.
		if (teamType == 3) {
			verifyRl.setVisibility(View.GONE);
		} else if (isDismiss) {
			verifyRl.setVisibility(View.VISIBLE);
			verifyCb.setChecked(verifyChecked);
			verifyTv.setVisibility(verifyChecked ? View.VISIBLE : View.GONE);
		}

		// Mute state comes from the local NIM team record for teamId: checked when its notify type
		// is Mute, and also checked when no record is found.
		Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
		if (team != null) {
			msgCb.setChecked(team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
		}else{
			msgCb.setChecked(true);
		}

		// nickname is set in this class only by the request-222 result, so a later bind keeps that
		// edit on screen.
		if(!TextUtils.isEmpty(nickname)){
			nameTv.setText(nickname);
		}
	}

	/**
	 * 设置入群验证方式
	 */
	void setJoinMode(int isJoin) {
		// Same pattern as the other server calls: offline shows a toast and returns, otherwise
		// loading is shown.
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.err_network_not_available, false);
			return;
		}
		showLoading();
		// isJoin goes to the server as given; TeamDataJoinVerifyCallback receives this screen.
		GroupService.obtain().teamJoinMode(groupId,isJoin, new TeamDataJoinVerifyCallback(this));
	}

}
