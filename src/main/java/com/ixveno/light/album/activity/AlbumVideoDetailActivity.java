/*
 * Shows a video album as a vertical feed, with a header view holding the album data above a list
 * of recommended diary videos. Pages come in through VlogListPresenter, whose callbacks patch
 * items in the shared adapter by feed number, while a DiaryPresenter handed to the adapter drives
 * per-item actions. Playback is tied to the lifecycle, and volume changes toggle sound on every
 * item. Tapping an item's description opens a comment fragment over the list. Back presses unwind,
 * in order, the player, the header, any reply window and the comment fragment before the screen is
 * left.
 */
package com.ixveno.light.album.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.activity.vloglist.VlogListPresenter;
import com.ixveno.light.activity.vloglist.VlogListView;
import com.ixveno.light.activity.vloglist.VolumeReceiver;
import com.ixveno.light.adapter.diary.CommonAdapter;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.widget.AlbumVideoDetailView;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.light.fragment.vlogdetails.VlogDetailsFragment;
import com.ixveno.light.im.VideoPreloader;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumVideoDetailActivity extends BaseMvpActivity<VlogListPresenter> implements VlogListView, DiaryVisitorView
	, VlogDetailsFragment.OnCloseListener, VolumeReceiver.VolumeChangeListener {
	/**
	 * Passed both as the adapter source and as the diary presenter's statistics page name.
	 */
	public static final String source = "视频专辑详情";
	/**
	 * Set only through setBuilder. The description click handler writes feedSn into it, and each
	 * comment fragment receives it.
	 */
	public VlogListActivity.VlogListBuilder builder;
	RecyclerViewVideo recyclerView;
	AlbumVideoDetailView headerView;
	CommonAdapter adapter;
	LinearLayoutManager layoutManager;
	private DiaryPresenter diaryPresenter;
	private VolumeReceiver volumeReceiver;
	private AlbumBean albumBean;
	StudyDiaryUserBO spUser;
	private String albumId;
	/**
	 * Next page to request. It is reset to 1 on pull refresh and incremented for each page
	 * delivered to setVlogList.
	 */
	private int pageNum = 1;
	/**
	 * Set just before leaving via back, so onPause releases all videos instead of only pausing
	 * them.
	 */
	private boolean backPressed = false;
	/**
	 * True while the comment fragment is open; onBackPressed, onResume and onPause all read it.
	 */
	private boolean showComment = false;
	int clickPosition;
	VlogDetailsFragment detailsFragment;
	private RelativeLayout titleLayout;
	private ImageView voiceView;
	private NoDoubleClickListener clickListener = new AlbumVideoDetailClickListener(this);

	/**
	 * Does nothing while the application reports an intercom float. Otherwise the album and the
	 * starting position travel as intent extras.
	 */
	public static void launch(Context context, AlbumBean bean,int position) {
		if (BaseApplication.isIntercomFloating()) {
			return;
		}
		Intent intent = new Intent(context, AlbumVideoDetailActivity.class);
		intent.putExtra("albumBean", bean);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	/**
	 * Without an album extra, albumId and spUser stay null. With one, its inner album must be
	 * non-null because its id is read directly.
	 */
	private void parseIntent() {
		Intent intent = this.getIntent();
		if (intent != null) {
			AlbumBean album = (AlbumBean) intent.getSerializableExtra("albumBean");
			if (album != null) {
				this.albumBean = album;
				this.albumId = album.getAlbum().getId();
				this.spUser = album.getSpUser();
			}
		}
	}
	@Override
	protected VlogListPresenter loadPresenter() {
		return new VlogListPresenter();
	}

	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_album_video_detail;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {
		// Loads the first page; later pages come from the load-more listener.
		if (null != super.presenter) {
			((VlogListPresenter) super.presenter).getRecommendList(pageNum);
		}
	}

	@Override
	protected void initView() {
		// Releases any playing video and clears the static toolbar flag, which onDestroy sets back
		// to true.
		Jzvd.releaseAllVideos();
		Jzvd.TOOL_BAR_EXIST = false;
		titleLayout = findViewById(R.id.rl_title);
		voiceView = findViewById(R.id.iv_voice);
		recyclerView = (RecyclerViewVideo) findViewById(R.id.rv_vlog);
		// The order matters. The intent must be parsed before the header receives album data, and
		// the diary presenter must exist before the adapter takes it. The adapter and header must
		// also exist before the volume state and click listeners use them.
		parseIntent();
		initPresenter();
		initTitle();
		initRecyclerView();
		initVolumeState();
		bindClickListeners();
	}
	private void initTitle() {

	}
	private void initPresenter(){
		diaryPresenter = new DiaryPresenter();
		diaryPresenter.attachView(this);
		diaryPresenter.onCreate();
		diaryPresenter.setStatisticsPage(source);
	}
	private void initRecyclerView(){
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setStatusBarHeight(-1);
		recyclerView.setVlogList(true);
		initAdapter();
	}
	private void initVolumeState() {
		volumeReceiver = new VolumeReceiver(this);
		AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// A music-stream volume of zero starts the feed muted, and anything above zero starts it
		// with sound. voiceFlag is static, and onDestroy resets it to true.
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
			JzvdStdList.voiceFlag = false;
			videoVoiceState(false);
		} else {
			JzvdStdList.voiceFlag = true;
			videoVoiceState(true);
		}
	}
	//点击事件
	private void bindClickListeners(){
		findViewById(R.id.iv_back).setOnClickListener(clickListener);
		voiceView.setOnClickListener(clickListener);
		headerView.getUserView().setOnClickListener(clickListener);
		headerView.findViewById(R.id.tv_update).setOnClickListener(clickListener);
		headerView.findViewById(R.id.back).setOnClickListener(clickListener);
	}
	final void autoPlayVideo() {
		// Converts the adapter's start-video index to a list position by adding the header count.
		// The item's player is then started only if it is visible and not already playing.
		int autoPosition = adapter.getStartVideoPosition() + adapter.getHeaderLayoutCount();
		if (adapter == null || autoPosition < 0) {
			return;
		}
		if (recyclerView == null || adapter == null) {
			return;
		}
		View rootView = adapter.getViewByPosition(autoPosition, R.id.normal_video_player);
		if (rootView == null || !(rootView instanceof JzvdStdList)) {
			return;
		}
		JzvdStdList v = (JzvdStdList) rootView;
		if (v.getVisibility() == View.VISIBLE) {
			if (v.state != Jzvd.STATE_PLAYING) {
				v.startVideo();
			}
		}
	}

	@Override
	public void onBackPressed() {

		// The player and then the header each get the first chance to consume the press.
		if (Jzvd.backPress()) {
			return;
		}
		if (null != headerView && headerView.backPress()) {
			return;
		}
		if (showComment) {
			// With comments open, back first closes a reply window if one is showing, and
			// otherwise closes the comment fragment. The activity stays open either way.
			if (detailsFragment.removeReplyWind()) {
				return;
			}
			closeCommentFragment();
		} else {
			backPressed = true;
			super.onBackPressed();
		}

	}
	/**
	 * Updates the voice icon and the header's voice state. It then notifies every diary item with
	 * payload 6 at its data index plus the header count.
	 */
	public void videoVoiceState(boolean b) {
		if (adapter == null) {
			return;
		}
		voiceView.setImageResource(b ? R.drawable.icon_video_voice : R.drawable.icon_video_voice_close);
		headerView.setVoice();
		for (int i = 0; i < adapter.getData().size(); i++) {
			refreshVideoItem(i);
		}
	}

	private void refreshVideoItem(int index) {
		Object item = adapter.getData().get(index);
		if (item instanceof StudyDiaryBO) {
			StudyDiaryBO diaryBO = (StudyDiaryBO) item;
			if (diaryBO != null) {
				adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), 6);
			}
		}
	}

	private void initAdapter(){
		adapter = new CommonAdapter(diaryPresenter, source);
		adapter.setShowVerify(true);
		adapter.setWhiteBg(false);
		adapter.setVlogList(true);
		adapter.setShowReplyList(false);
		adapter.setShowReport(true);
		adapter.setTextClickVlogList(false);
		initHeaderView();
		adapter.setWhiteBg(false);
		recyclerView.setAdapter(adapter);

		// A pre-load number of 3 requests the next page before the list's true end is reached.
		adapter.getLoadMoreModule().setPreLoadNumber(3);
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> ((VlogListPresenter) super.presenter).getRecommendList(pageNum));
		// Pull refresh marks the adapter as loading and resets paging to page 1 before requesting.
		adapter.setOnRefreshListener(() -> {
			if (null != super.presenter) {
				if (null != adapter) {
					adapter.loadingData();
				}
				pageNum = 1;
				((VlogListPresenter) super.presenter).getRecommendList(pageNum);
			}
			return null;
		});
		// Tapping an item's description records its position in the builder and opens comments for
		// that item.
		adapter.setVlogDecClickListener((bo, position, attr) -> {
			showComment = true;
			builder.feedSn = position;
			showCommentFragment(bo, position);
		});

	}

	private void initHeaderView(){
		headerView = new AlbumVideoDetailView(this);
		adapter.addHeaderView(headerView);
		// The position extra defaults to 0 when absent. The first video's auto-play is posted with
		// a 100 ms delay on the list view.
		headerView.setData(albumBean, getIntent().getIntExtra("position",0));
		recyclerView.postDelayed(() -> DiaryVideoUtils.autoPalyFirstVideo(recyclerView, adapter), 100);
		recyclerView.addItemDecoration(new TopOffsetDecoration(this));
	}
	private void showCommentFragment(StudyDiaryBO bo, int position) {
		clickPosition = position;
		if (Jzvd.CURRENT_JZVD != null) {
			// With no network, or with mobile data while the Wi-Fi tip has not been shown, players
			// are released unless the tapped item is the start video.
			if (!cn.jzvd.PlayerUtils.isNetworkAvailable(this) || ((!cn.jzvd.JZUtils.isWifiConnected(this) && !Jzvd.WIFI_TIP_DIALOG_SHOWED))) {
				if (adapter != null && adapter.getStartVideoPosition() != position){
					Jzvd.releaseAllVideos();
				}

			}
		}
		detailsFragment = new VlogDetailsFragment();
		detailsFragment.setBuilder(builder);
		detailsFragment.setOnCloseClickListener(this);
		// The fragment was just created and is not yet added, so the tag "ff" lookup is what
		// prevents a second comment fragment from stacking.
		if (!detailsFragment.isAdded() && (getSupportFragmentManager().findFragmentByTag("ff") == null)) {
			if (adapter != null) {
				// For another author's item, the start video gets payload 7 through reportState.
				// For the user's own item, it gets payload 6 directly.
				if (bo != null && bo.getAuthor().getId() != BaseApplication.app.getUid()) {
					reportState(adapter.getStartVideoPosition());
				} else {
					adapter.notifyItemChanged(adapter.getStartVideoPosition() + adapter.getHeaderLayoutCount(), 6);
				}
			}
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.comment_container, detailsFragment, "ff");
			// commitAllowingStateLoss lets the add proceed even after the activity state has been
			// saved.
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onResume() {
		// The volume receiver is registered only while the screen is resumed and is unregistered
		// in onPause.
		volumeReceiver.registerReceiver();
		volumeReceiver.setVolumeChangeListener(this);
		super.onResume();
		if (showComment) {
			detailsFragment.setClickReply(false);
		}
		// Resumes a paused player, and when no player is current the start video is auto-played
		// instead.
		Jzvd.goOnPlayOnResume();
		if (Jzvd.CURRENT_JZVD == null) {
			autoPlayVideo();
		}
	}

	@Override
	protected void onDestroy() {
		if (diaryPresenter != null) {
			diaryPresenter.onDestroy();
			diaryPresenter.detachView();
			diaryPresenter = null;
		}
		JzvdStdList.voiceFlag = true;
		Jzvd.TOOL_BAR_EXIST = true;

		super.onDestroy();
	}
	@Override
	protected void onPause() {
		volumeReceiver.unregisterReceiver();
		super.onPause();
		//如果点击的是回复详情那就不要回收
		if (showComment && detailsFragment.isClickReply()) {
			return;
		}
		// A real back exit releases all players, while any other pause only pauses them so
		// onResume can continue playback.
		if (backPressed) {
			Jzvd.releaseAllVideos();
		} else {
			Jzvd.goOnPlayOnPause();
		}
	}
	@Override
	public void onReceiveEvent(EventMessage event) {
		super.onReceiveEvent(event);
		int code = event.getCode();
		// Either of the two codes closes comments and leaves the screen, but only when this
		// instance is the top activity, compared by hash code.
		if ((code == 9003 || code == 2000005) && BaseApplication.app.getTopActivity().hashCode() == this.hashCode()) {
			this.dismissLoading();
			this.showComment = false;
			this.onBackPressed();
		}
	}
	// ---------------视图接口回调------------//
	@Override
	public View getRootView() {
		return findViewById(R.id.parent_view);
	}
	/*回复帖子*/
	@Override
	public void replySuccess(long feedSn, ReplyBO reply) {
		// Feed numbers map to data indexes. The new reply is inserted first, the reply count rises
		// by one, and payload 3 refreshes the row at the index plus the header count.
		int position = DiaryVideoUtils.getDiaryPosition(adapter, feedSn);
		StudyDiaryBO bo = DiaryVideoUtils.getDiaryData(adapter, position);
		if (bo != null) {
			ArrayList<ReplyBO> replyList = bo.getReplyList();
			if (null == replyList) {
				replyList = new ArrayList<>();
			}
			replyList.add(0, reply);
			bo.setReplyCount(bo.getReplyCount() + 1);
			bo.setReplyList(replyList);
			bo.setCurrentIsReply(true);
			adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 3);
		}
	}
	@Override
	public void cancelLikeSuccess(long feedSn) {
		int position = DiaryVideoUtils.getDiaryPosition(adapter, feedSn);
		StudyDiaryBO bo = DiaryVideoUtils.getDiaryData(adapter, position);
		if (bo != null) {
			bo.setCurrentIsLike(false);
			// While this screen is on top, only the current-like flag changes. Otherwise the like
			// state and count are updated too, for example 10 likes becomes 9, and the row is
			// refreshed.
			if (BaseApplication.app.getTopActivity().hashCode() != this.hashCode()) {  //非当前界面请求结果
				bo.setLike(false);
				bo.setLikeCount(bo.getLikeCount() - 1);
				adapter.refreshNotifyItemChanged(position);
			}
		}
	}
	@Override
	public void likeSuccess(long feedSn) {
		int position = DiaryVideoUtils.getDiaryPosition(adapter, feedSn);
		StudyDiaryBO bo = DiaryVideoUtils.getDiaryData(adapter, position);
		if (bo != null) {
			bo.setCurrentIsLike(true);
			if (BaseApplication.app.getTopActivity().hashCode() != this.hashCode()) {
				//非当前界面请求结果
				bo.setLike(true);
				bo.setLikeCount(bo.getLikeCount() + 1);
				adapter.refreshNotifyItemChanged(position);
			}
		}
	}
	@Override
	public void shareSuccess(long feedSn) {
		int position = DiaryVideoUtils.getDiaryPosition(adapter, feedSn);
		StudyDiaryBO bo = DiaryVideoUtils.getDiaryData(adapter, position);
		if (bo != null) {
			bo.setShareCount(bo.getShareCount() + 1);
			bo.setCurrentIsShare(true);
			adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 5);
		}
	}
	@Override
	public void setVlogList(RecommendDiaryBean data, boolean isRefresh, boolean isLastPage) {
		// This advances for every delivered page, refreshes included. After a refresh requests
		// page 1, the next request is therefore page 2.
		pageNum++;
		recyclerView.stopScroll();
		List<StudyDiaryBO> list = data.getFeedList();
		// On refresh the empty view is disabled, and the page is appended only if it is non-empty.
		if (isRefresh) {
			adapter.setUseEmpty(false);
			if (null != list && list.size() > 0) {
				adapter.addData(data.getFeedList());
			}
		} else {
			if (null != data.getFeedList()) {
				adapter.addData(data.getFeedList());
			}
		}

		if (list != null && list.size() > 0) {
			// Preloads each item's video URL on a new background thread; items without a video are
			// skipped.
			new Thread(() -> {
				for (StudyDiaryBO studyDiaryBO : data.getFeedList()) {
					if (null != studyDiaryBO.getVideo())
						VideoPreloader.preload(this, studyDiaryBO.getVideo().getUrl());
				}
			}).start();
		}
		// On the last page, load-more is ended; otherwise it is re-armed for the next page.
		if (isLastPage) {
			adapter.loadMoreEnd(false);
		} else {
			adapter.loadMoreComplete();
		}
	}
	/**
	 * 删除学习日记
	 * @param feedSn
	 */
	@Override
	public void deleteSuccess(long feedSn) {
		int position = DiaryVideoUtils.getDiaryPosition(adapter, feedSn);
		// A position of -1 means the feed number was not found, so nothing is removed.
		if (position != -1) {
			adapter.remove(position);
		}
	}
	/**
	 * 发帖成功
	 * @param diary
	 */
	@Override
	public void postSuccess(StudyDiaryBO diary) {
	}

	@Override
	public void emptyList() {
	}
	@Override
	public void networkError() {
		if (null != adapter) {
			adapter.loadMoreFail();
		}
	}
	@Override
	public void requestError() {
		if (null != adapter) {
			adapter.loadMoreFail();
		}
	}
	@Override
	public void hideNoNetView() {

	}
	/**
	 * 用户限定
	 */
	@Override
	public void visitorLogin() {
	}

	public void reportState(int played) {
		// played is a data index, and the header count shifts it to the list position.
		adapter.notifyItemChanged(played + adapter.getHeaderLayoutCount(), 7);
	}
	@Override
	public Activity getAct() {
		return this;
	}
	@Override
	public String getTag() {
		return "视频专辑播放页";
	}
	@Override
	public void closeCommentFragment() {
		// The flag is cleared first, then a VideoReattachTask is posted 300 ms after the fragment
		// closes. With no adapter, the close falls back to a back press.
		showComment = false;
		if (adapter != null) {
			detailsFragment.closeCommentFragment();
			recyclerView.postDelayed(new VideoReattachTask(this), 300);
		} else {
			onBackPressed();
		}
	}
	public boolean isShowComment() {
		return showComment;
	}
	@Override
	public void onVolumeChanged(int volume) {
		// Applies the same rule as initVolumeState: zero mutes every item and any positive volume
		// restores sound.
		if (volume <= 0) { //静音audio
			JzvdStdList.voiceFlag = false;
			videoVoiceState(false);
		} else {
			JzvdStdList.voiceFlag = true;
			videoVoiceState(true);
		}
	}
	public String getAlbumId() {
		return albumId;
	}
	public void setBuilder(VlogListActivity.VlogListBuilder builder) {
		this.builder = builder;
	}


}
