/*
 * Composes and publishes a post that is plain text, a set of picked images, or one video, and
 * keeps it as a draft while it is being edited. The launch overloads build intents that
 * handleIntent reads to fill the image adapter, the video preview and the text box, and to set
 * postMode. Results from the topic, cover and promotion pages come back through onActivityResult.
 * submitPost saves a draft, then either hands a text-only post to the cover page or fills the
 * shared uploadBean with text, topic, sticker, filter and promotion data and gives it to
 * PostUploadManager. draftId links saveDraft, onPause, the back dialogs and DraftHelper, and
 * backPressed stops onPause from overriding the choice made in a back dialog.
 */
package com.ixveno.light.post;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.ixveno.light.R;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.picker.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.picker.engine.impl.GlideImageEngine;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.post.adapter.PostDynamicsImageRvAdapter;
import com.ixveno.light.post.bean.DiaryUploadBean;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.light.post.bean.PictureEditBO;
import com.ixveno.light.post.bean.StickerBelong;
import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.imageeditor.data.EditorDataKt;
import com.ixveno.light.post.imageeditor.data.FilterSticker;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker;
import com.ixveno.light.post.utils.sticker.MarkSticker;
import com.ixveno.light.post.utils.sticker.MarkerText;
import com.ixveno.light.post.utils.sticker.StickerItem;
import com.ixveno.light.post.utils.sticker.TitleSticker;
import com.ixveno.light.post.widget.VideoPreviewLayout;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.JsonUtils;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.NetworkUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SpanTextBuilder;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindowBuilder;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen passes itself to contentEt.addTextChangedListener and to
 * videoPreviewLayout.setPreviewClickListener in initView, so the text and preview callbacks below
 * serve those roles. It also answers the PostDiaryView getters that expose input, images, video,
 * cover path and the upload bean.
 */
public class PostDynamicsActivity extends BaseMvpActivity<PostDiaryPresenter> implements PostDiaryView {
    /**
     * 纯文字动态
     */
    public static final int MODE_ONLY_TEXT = 1;
    /**
     * 图片动态
     */
    public static final int MODE_IMAGE = 2;
    /**
     * 视频动态
     */
    public static final int MODE_VIDEO = 3;
    /**
     * handleImageList switches this to MODE_IMAGE when the adapter holds items, and
     * handleVideoItem switches it to MODE_VIDEO once a cover is ready. onDelete sets it back to
     * MODE_ONLY_TEXT when the last image goes. submitPost and collectItems use it to decide what
     * is uploaded.
     */
    int postMode = MODE_ONLY_TEXT;
    /**
     * Set only from the launching intent or from the cover page result. When non-null it is
     * written into drafts, counts as unsaved content, and supplies the duration and cover stickers
     * for upload.
     */
    private Item videoItem;

    private LinearLayout bannerBackLl;
    private TextView bannerTitleTv;
    private LinearLayout bannerNextLl;
    private TextView bannerRightTv;
    ImageView rightIcon;
    private RecyclerView photoRecyclerView;
    private ConstraintLayout promotionLayout;
    EditText contentEt;
    TextView promotionTv;
    private TextView topicTv;
    ConstraintLayout computerNoticeLayout;
    private VideoPreviewLayout videoPreviewLayout;
    private View photoTipView;
    View coverTipView;
    /**
     * Set from the result for request 132 and cleared by the right icon. When set, its id and
     * relation type are copied onto the upload bean in submitPost.
     */
    PayContentListBean.ListBean payContent = null;//推广的对象
    /**
     * One instance is filled in stages over the screen's life: page source and video type in
     * handleIntent, then everything else in submitPost just before it is handed to the upload
     * manager.
     */
    private DiaryUploadBean uploadBean = new DiaryUploadBean();
    /**
     * Draft the screen was opened from, or null for a new post. It chooses between handleBackExit
     * and handleBackSave, and it is the baseline that hasDraftChanged compares against.
     */
    private DraftBean draftBean;
    private PostDynamicsImageRvAdapter imageAdapter;
    /**
     * handleTopic replaces this with an empty topic of id 0 rather than leaving it null, so an
     * empty content string is what means "no topic".
     */
    AddTopicBO topicBo = new AddTopicBO(0, "");
    /**
     * Shown topic text is the content with a leading hash, e.g. content "study" is displayed as
     * "#study".
     */
    private String topicFormat = "#%s";
    /**
     * -1 means no draft row yet. saveDraft stores the id that DraftHelper.saveData returns, and
     * later saves pass it back in, so repeated saves reuse that id.
     */
    long draftId = -1;
    /**
     * One debounced listener is shared by the banner buttons, promotion row, topic label, notice
     * close button and cover tip; it dispatches on the clicked view's id.
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.activity_banner_back_ll:
                    onBackPressed();
                    break;
                case R.id.iv_right: {
                    // With a promotion chosen, the icon clears it, restores the add icon and
                    // label, and disables itself. A later result for request 132 is what enables
                    // it again.
                    if (payContent != null) {
                        payContent = null;
                        rightIcon.setImageResource(R.drawable.post_promotion_add);
                        promotionTv.setText("添加推广");
                        rightIcon.setEnabled(false);
                    } else {
                        PayContentListActivity.launch(PostDynamicsActivity.this, "");
                    }
                    break;
                }
                case R.id.cl_promotion:
                    // Request code 132 matches the case in onActivityResult that reads the
                    // "payContent" extra.
                    startActivityForResult(new Intent(PostDynamicsActivity.this, PayContentListActivity.class), 132);
                    break;

                case R.id.tv_topic: {
                    //-话题
                    openTrendingPage();
                    break;
                }

                case R.id.activity_banner_next_ll:
                    // This banner button is enabled only while the text box holds non-blank text;
                    // see afterTextChanged and restoreContent.
                    submitPost();
                    break;

                case R.id.iv_close_notice:
                    computerNoticeLayout.setVisibility(View.GONE);
                    break;
                case R.id.fg_cover_tip:
                    coverTipView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Passes the current topic under TRENDING_DATA with request code 68. The result returns
     * through onActivityResult to handleTopic, which also reads that key.
     */
    final void openTrendingPage() {
        //-话题
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRENDING_DATA", topicBo);
        BaseActivity.startSelfForResult(this, AddTrendingActivity.class, bundle, 68);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_dynamics;
    }

    /**
     * Binds views and wires listeners. handleIntent later writes into these views and into the
     * adapter that initRecyclerView creates at the end, so all of them must exist before that
     * runs.
     */
    @Override
    protected void initView() {
        bannerBackLl = findViewById(R.id.activity_banner_back_ll);
        bannerTitleTv = findViewById(R.id.activity_banner_title_tv);
        bannerNextLl = findViewById(R.id.activity_banner_next_ll);
        bannerRightTv = findViewById(R.id.activity_banner_right_tv);
        promotionLayout = findViewById(R.id.cl_promotion);
        promotionTv = findViewById(R.id.tv_promotion);
        rightIcon = findViewById(R.id.iv_right);
        rightIcon.setOnClickListener(clickListener);
        // Starts disabled because no promotion is chosen yet; the result for request 132 enables
        // it.
        rightIcon.setEnabled(false);
        topicTv = findViewById(R.id.tv_topic);
        contentEt = findViewById(R.id.content_et);
        photoRecyclerView = findViewById(R.id.photo_recyclerview);
        videoPreviewLayout = findViewById(R.id.vpl_card);
        coverTipView = findViewById(R.id.fg_cover_tip);
        photoTipView = findViewById(R.id.ll_photo_tip);
        findViewById(R.id.iv_close_notice).setOnClickListener(clickListener);
        computerNoticeLayout = findViewById(R.id.cl_computer_notice);
        bannerBackLl.setOnClickListener(clickListener);
        bannerNextLl.setOnClickListener(clickListener);
        promotionLayout.setOnClickListener(clickListener);
        topicTv.setOnClickListener(clickListener);
        contentEt.addTextChangedListener(this);
        videoPreviewLayout.setPreviewClickListener(this);
        coverTipView.setOnClickListener(clickListener);

        bannerTitleTv.setText("发图文");
        bannerNextLl.setVisibility(View.VISIBLE);
        // Publishing stays off until afterTextChanged or restoreContent sees non-blank text;
        // images alone never enable it.
        bannerNextLl.setEnabled(false);
        bannerRightTv.setEnabled(false);
        bannerRightTv.setText("发布");

        TextView skillTv = findViewById(R.id.tv_skill_post);
        skillTv.setOnClickListener(clickListener);

        TextView requestTv = findViewById(R.id.tv_post_request);
        String text = getString(R.string.str_post_request);
        // The click area and the colour both run from offset 7 to text.length() - 7, so they cover
        // the same middle span of the string resource. For example, a 30-character string gets
        // offsets 7 to 23.
        new SpanTextBuilder(text).setClickEvent(() -> {
            WebViewActivity.launch(this, "http://web.example/protocol/userService.html", "用户协议");
            return null;
        }).setClickPosition(7, text.length() - 7).setSpannableColor(getResources().getColor(R.color.c_5AC3BE)).setColorPosition(7, text.length() - 7).isUnderLineStyle(true).build(requestTv, false);

        // Creates imageAdapter; handleIntent, hasUnsavedContent and saveDraft all read it.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Reads the draft first, so draftId is known before anything saves, then the topic, then
        // the rest of the intent. A preset topic flagged as not editable makes the topic label
        // unclickable, so openTrendingPage cannot be reached from it.
        Intent intent = getIntent();
        if (intent != null) {
            draftBean = (DraftBean) intent.getSerializableExtra("draftBean");
            if (draftBean != null) {
                draftId = draftBean.getId();
            }
            handleTopic(intent);
            if (topicBo != null && !TextUtils.isEmpty(topicBo.getContent())) {
                if (topicBo.isDisallowEdit()) {
                    topicTv.setClickable(false);
                }
            }
            handleIntent(intent);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PostDiaryPresenter loadPresenter() {
        return new PostDiaryPresenter();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent, which closes this screen on event code
        // 150003.
        return true;
    }

    /**
     * Every overload delegates to the eight-argument launch. Slots it does not take are passed as
     * null, so handleIntent finds no video, draft or topic for them.
     */
    public static void launch(Context context, ArrayList<Item> imageList, boolean isAllImage, String pageName) {
        launch(context, imageList, null, null, null, null, isAllImage, pageName);
    }

    public static void launch(Context context, ArrayList<Item> imageList, String content, AddTopicBO topicBO, DraftBean draftBean, String pageName) {
        launch(context, imageList, null, content, topicBO, draftBean, false, pageName);
    }

    public static void launch(Context context, Item videoItem, String content, AddTopicBO topicBO, DraftBean draftBean, String pageName) {
        launch(context, null, videoItem, content, topicBO, draftBean, false, pageName);
    }

    /**
     * Opens an empty editor with no images, video, topic or draft, so postMode stays
     * MODE_ONLY_TEXT.
     */
    public static void launch(Context context) {
        launch(context, null, null, "", null, null, false, "");
    }

    /**
     * All arguments go into the intent, nulls included. isAllImage makes handleImageList replace
     * the adapter contents instead of appending to them, and pageName becomes the upload bean's
     * page source.
     */
    public static void launch(Context context, ArrayList<Item> imageList, Item videoItem, String content, AddTopicBO topicBO, DraftBean draftBean, boolean isAllImage, String pageName) {
        Intent intent = new Intent(context, PostDynamicsActivity.class);
        intent.putExtra("imageList", imageList);
        intent.putExtra("videoItem", videoItem);
        intent.putExtra("content", content);
        intent.putExtra("topic", topicBO);
        intent.putExtra("draftBean", draftBean);
        intent.putExtra("isAllImage", isAllImage);
        intent.putExtra("STATISTICS_PAGE_NAME", pageName);
        context.startActivity(intent);
    }

    /**
     * Compares the opened draft with the screen state field by field, using the serializations
     * saveDraft writes: Item.toJson for images and video, raw text for content, and
     * JsonUtils.toStr for the topic. An empty stored field counts as changed only if the screen
     * now has that kind of content. A non-empty stored field must equal the current serialization
     * exactly. With no draft the answer is false.
     */
    private boolean hasDraftChanged() {
        if (draftBean == null) {
            return false;
        }

        String image = draftBean.getImageItemList();
        if (TextUtils.isEmpty(image)) {
            if (imageAdapter.getData().size() > 0) {
                return true;
            }
        } else if (!image.equals(Item.toJson(this, imageAdapter.getData()))) {
            return true;
        }

        String video = draftBean.getVideoItem();
        if (TextUtils.isEmpty(video)) {
            if (videoItem != null) {
                return true;
            }
        } else if (videoItem == null || !video.equals(videoItem.toJson(this))) {
            return true;
        }

        String content = draftBean.getContent();
        if (TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(contentEt.getText().toString())) {
                return true;
            }
        } else if (!content.equals(contentEt.getText().toString())) {
            return true;
        }

        String topic = draftBean.getTopicBO();
        if (TextUtils.isEmpty(topic)) {
            // An empty topic object with no content is treated the same as an empty stored value.
            if (topicBo != null && !TextUtils.isEmpty(topicBo.getContent())) {

                return true;
            }
        } else if (topicBo == null || !topic.equals(JsonUtils.toStr(topicBo))) {
            return true;
        }

        return false;
    }

    /**
     * True when there is any text (whitespace counts here, unlike for the publish button), a
     * video, at least one image, or a topic with content. onPause and both back dialogs use it to
     * choose between saving and deleting the draft.
     */
    private boolean hasUnsavedContent() {
        if (!TextUtils.isEmpty(contentEt.getText().toString()) || videoItem != null || imageAdapter.getData().size() > 0) {
            return true;
        } else
            return topicBo != null && !TextUtils.isEmpty(topicBo.getContent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so each case below can read
        // extras from data directly.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            // Request 68 comes from openTrendingPage. handleTopic looks for the topic under
            // "topic" first and then under "TRENDING_DATA".
            case 68://-话题
                handleTopic(data);
                break;
            // Request 71 comes from onEdit. The returned item replaces videoItem and refreshes the
            // preview, so its cover is used by the next draft save and upload.
            case 71:
                Item item = data.getParcelableExtra("videoItem");
                if (item != null) {
                    videoPreviewLayout.setImageUri(item.uri, item.coverPath);
                    videoItem = item;
                }
                break; // 视频封面编辑界面返回视频编辑参数
            // Request 132 comes from the promotion row. The title replaces the label, and the
            // right icon becomes a delete button that clears the promotion.
            case 132:
                payContent = (PayContentListBean.ListBean) data.getSerializableExtra("payContent");
                promotionTv.setText(payContent.getTitle());
                rightIcon.setEnabled(true);
                rightIcon.setImageResource(R.drawable.post_promotion_delete);
                break;
        }
    }

    @Override
    public void onPreview(final Uri uri) {
        // The whole current videoItem is handed to the preview page.
        PostVideoPreviewActivity.launch(this, videoItem);
    }

    @Override
    public void onEdit(Uri uri) {
        if (videoItem != null) {
            // Request code 71 routes the cover page result back to its case in onActivityResult.
            VideoCoverActivity.launch(this, videoItem, 71);
        }
    }

    /**
     * Called from an image cell's delete button. After removal the mode follows the remaining
     * count: deleting one of two images stays in MODE_IMAGE, and deleting the last one switches to
     * MODE_ONLY_TEXT and hides the drag hint.
     */
    public void onDelete(int position) {
        imageAdapter.remove(position);
        List<Item> list = imageAdapter.getData();

        postMode = list.size() > 0 ? MODE_IMAGE : MODE_ONLY_TEXT;

        if (list.size() == 0) {
            coverTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadWithProgress() {
    }

    @Override
    public void showLoadingWithProgress(int progress) {
    }

    @Override
    public void setUploadProgress(int progress) {
    }

    @Override
    public void postSuccess(StudyDiaryBO bo) {

    }

    @Override
    public void postError() {
        // Also used by submitPost when no network is available, in which case nothing is saved and
        // the screen stays open.
        showToast("网络状况不佳,请稍后再试哦", false);
    }

    @Override
    public void uploadFileFail() {
        showToast("文件上传失败，请稍后重试", false);
    }

    @Override
    public void deleteVideo() {
        // only a video that is not one of the user's own files is removed
        if (videoItem != null && !videoItem.originVideo && videoItem.uri != null) {
            getContentResolver().delete(videoItem.uri, null, null);
        }
    }

    @Override
    public String getCoverPath() {
        // Callers may only use this while a video is set, because videoItem is dereferenced
        // without a check.
        return videoItem.coverPath;
    }

    @Override
    public List<Item> getImageList() {
        return imageAdapter.getData();
    }

    @Override
    public String getInput() {
        // Trimmed here, while submitPost and saveDraft store the untrimmed text.
        return contentEt.getText().toString().trim();
    }

    @Override
    public DiaryUploadBean getUploadBean() {
        return uploadBean;
    }

    @Override
    public Item getVideoItem() {
        return videoItem;
    }

    /**
     * A later launch that reaches this instance goes through handleIntent only. The topic and the
     * draft are not reread, so they keep their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Event code 150003 closes the screen; every message is still passed to the base class
        // first.
        if (message.getCode() == 150003) {
            finish();
        }
    }

    /**
     * Images are handled before the video, so a video with a usable cover overrides MODE_IMAGE
     * with MODE_VIDEO. The drag hint is checked last, once the adapter holds the final image list.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            // handleVideoItem overwrites this page source when the intent carries isVideoDK.
            uploadBean.setPageSource(intent.getStringExtra("STATISTICS_PAGE_NAME"));
            handleImageList(intent);
            handleVideoItem(intent);
            restoreContent(intent);
            showDragHintIfNeeded();
        }
    }

    /**
     * Empty content leaves the text box and publish button as they are. Otherwise the text is set
     * and the cursor is placed after its last character; setText also runs afterTextChanged, which
     * has the final say on the button state.
     */
    private void restoreContent(Intent intent) {
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            bannerNextLl.setEnabled(true);
            bannerRightTv.setEnabled(true);
            contentEt.setText(content);
            contentEt.setSelection(contentEt.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Needs at least one non-whitespace character: "  " keeps both banner views disabled,
        // while " a " enables them.
        if (s.toString().trim().length() > 0) {
            bannerNextLl.setEnabled(true);
            bannerRightTv.setEnabled(true);
        } else {
            bannerNextLl.setEnabled(false);
            bannerRightTv.setEnabled(false);
        }
    }

    @Override
    public String getTag() {
        // Passed as the page name to the cover page in submitPost and sent in click tracking by
        // reportClick.
        return "发布图文页";
    }

    /**
     * Checks "topic" first, then "TRENDING_DATA", and falls back to an empty topic, so
     * this.topicBo is never null afterwards. The label shows the hashed content, or is cleared
     * when there is none.
     */
    private void handleTopic(Intent intent) {
        AddTopicBO topicBo = (AddTopicBO) intent.getSerializableExtra("topic");
        if (topicBo == null) {
            topicBo = (AddTopicBO) intent.getSerializableExtra("TRENDING_DATA");
        }

        if (topicBo == null) {
            topicBo = new AddTopicBO(0, "");
        }
        this.topicBo = topicBo;

        String content = topicBo.getContent();
        if (!TextUtils.isEmpty(content)) {
            topicTv.setText(String.format(topicFormat, content));
        } else {
            topicTv.setText("");
        }
    }

    /**
     * Shows the cover tip once per user, because the flag key includes the uid. The flag is
     * cleared the first time two or more images are present, and the tip is hidden in every other
     * case. For example, a first launch with one image hides the tip and keeps the flag; a later
     * launch with three images shows it and clears the flag.
     */
    private void showDragHintIfNeeded() {
        if (SpUtils.getBoolean("sp_my_post_dairy_data", "sp_diary_image_show_drag_hint" + BaseApplication.app.getUid(), true)) {
            if (imageAdapter.getData().size() >= 2) {
                coverTipView.setVisibility(View.VISIBLE);
                SpUtils.saveBoolean("sp_my_post_dairy_data", "sp_diary_image_show_drag_hint" + BaseApplication.app.getUid(), false);
                return;
            }
        }
        coverTipView.setVisibility(View.GONE);
    }

    final void submitPost() {
        if (!NetworkUtils.isNetAvailable(this)) {
            postError();
            return;
        }
        // Saving first sets draftId, which both the cover page launch and uploadBean.setId below
        // carry.
        saveDraft();
        // A text-only post goes out with a cover made on the cover page.
        if (postMode == MODE_ONLY_TEXT) {
            // Passes the raw text, topic, draftId and promotion along and closes; no upload bean
            // is built on this path.
            PostTextAddCoverActivity.launch(this, contentEt.getText().toString(), topicBo, draftId, payContent, getTag());
            finish();
            return;
        }
        // These three read the video's cover stickers and each image's edit data into the upload
        // bean, so they must run before postDiary.
        updateCoverText();
        updateStickerInfo();
        updateFeedFilterName();

        uploadBean.setId(draftId);
        uploadBean.setContent(contentEt.getText().toString());
        uploadBean.setTopicId(topicBo.getTopicID());
        uploadBean.setTopicContent(topicBo.getContent());

        if (videoItem != null && videoItem.duration > 0) {
            // Divided by 1000 and truncated, e.g. 15500 becomes 15.
            uploadBean.setDuration((int) (videoItem.duration / 1000));
        }
        // Applies only if no earlier step set a video type; handleVideoItem sets 1 for isVideoDK
        // intents, and 2 is used otherwise.
        if ((postMode == MODE_VIDEO || postMode == 12) && uploadBean.getVideoType() == 0) {
            uploadBean.setVideoType(2);
        }

        // Image posts get type 3 and video posts type 4; text-only posts never reach this point.
        if (postMode == MODE_IMAGE) {
            uploadBean.setType(3);
        } else if (postMode == MODE_VIDEO) {
            uploadBean.setType(4);
        }
        ArrayList<Item> list = collectItems();
        uploadBean.setItems(PostUploadManager.convertItem(list));
        if (payContent != null) {
            uploadBean.setRelationId(payContent.getId());
            uploadBean.setRelationType(payContent.getRelation_type());
        }

        // The screen finishes right after the hand-off. backPressed is still false, so the onPause
        // that follows saves the draft again and stores its id as the aborted draft.
        PostUploadManager.INSTANCE.postDiary(uploadBean, this, false);
        finish();
    }

    /**
     * Text-only mode gives an empty list, image mode a copy of the adapter list, and the video
     * cases a one-element list holding videoItem.
     */
    private ArrayList<Item> collectItems() {
        ArrayList<Item> items = new ArrayList<>();
        switch (postMode) {
            case MODE_ONLY_TEXT:
                break;
            case MODE_IMAGE:
                items.clear();
                List<Item> list = imageAdapter.getData();
                if (list != null && list.size() > 0) {
                    items.addAll(list);
                }
                break;
            case MODE_VIDEO:
            case 12:
                items.add(videoItem);
                break;
        }
        return items;
    }

    @Override
    public void onBackPressed() {
        // Set before any dialog or finish, so the onPause that follows finish leaves the draft as
        // this flow decided. A new post asks whether to save; an opened draft asks whether to
        // overwrite.
        backPressed = true;
        if (draftBean == null) {
            handleBackExit();
        } else {
            handleBackSave();
        }
    }

    /**
     * Closes at once when nothing was entered. The cancel button is labelled as save and the
     * confirm button as don't save, so cancel writes a draft, while confirm deletes any draft
     * already written for this screen, for example one saved by an earlier onPause.
     */
    private void handleBackExit() {
        if (!hasUnsavedContent()) {
            finish();
            return;
        }

        new ConfirmPopupWindowBuilder(this)
                .setTitle("你将退出发布，是否保存至草稿箱？")
                .setCancelListener(() -> {
                    saveDraft();
                    finish();
                    return null;
                })
                .setConfirmListener(() -> {
                    if (draftId != -1) {
                        DraftHelper.delete(draftId);
                    }
                    finish();
                    return null;
                })
                .setCancelText("保存")
                .setConfirmText("不保存")
                .build()
                .showAtLocation(topicTv, Gravity.CENTER, 0, 0);
    }

    /**
     * An unchanged draft is written back as it was, without asking. When it has changed, cancel
     * (labelled yes) keeps the new state, or deletes the draft when everything was cleared, and
     * confirm (labelled no) writes the original draftBean back.
     */
    private void handleBackSave() {
        if (hasDraftChanged()) {
            new ConfirmPopupWindowBuilder(this)
                    .setTitle("发现草稿已存在，是否覆盖")
                    .setCancelListener(() -> {
                        if (hasUnsavedContent()) {
                            saveDraft();
                        } else {
                            if (draftId != -1) {
                                DraftHelper.delete(draftId);
                            }
                        }
                        finish();
                        return null;
                    })
                    .setConfirmListener(() -> {
                        if (draftBean != null) {
                            DraftHelper.saveData(draftBean);
                        }
                        finish();
                        return null;
                    })
                    .setCancelText("是")
                    .setConfirmText("否")
                    .build()
                    .showAtLocation(topicTv, Gravity.CENTER, 0, 0);
        } else {
            if (draftBean != null) {
                DraftHelper.saveData(draftBean);
            }
            finish();
        }
    }

    /**
     * Builds a fresh draft of type 1 stamped with the current time. Fields with nothing in them
     * are left unset, and the topic is always serialized because topicBo is kept non-null. The id
     * returned by DraftHelper.saveData becomes draftId.
     */
    final void saveDraft() {
        DraftBean bean = new DraftBean();
        bean.setType(1);
        bean.setDate(System.currentTimeMillis());

        // has been saved before
        if (draftId != -1) {
            bean.setId(draftId);
        }

        if (videoItem != null) {
            bean.setVideoItem(videoItem.toJson(this));
        }

        List<Item> images = imageAdapter.getData();
        if (images.size() > 0) {
            bean.setImageItemList(Item.toJson(this, images));
        }

        String content = contentEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            bean.setContent(content);
        }

        if (topicBo != null) {
            bean.setTopicBO(JsonUtils.toStr(topicBo));
        }

        draftId = DraftHelper.saveData(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the aborted-draft id that onPause stores when it saves on the way out.
        SpUtils.saveLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", -1L);
    }

    /**
     * Every pause outside the back flow runs this, including leaving for the topic or gallery
     * pages and the finish after submitting. With content, the draft is saved and its id stored
     * under SP_diary_abort_draft_id; with nothing entered, any existing draft is deleted and -1 is
     * stored instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, contentEt, 0);
        if (backPressed) {
            return;
        }
        if (hasUnsavedContent()) {
            saveDraft();
            SpUtils.saveLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", draftId);
        } else {
            if (draftId != -1) {
                DraftHelper.delete(draftId);
            }
            SpUtils.saveLong("sp_my_post_dairy_data", "SP_diary_abort_draft_id", -1L);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry, and makes the window pan rather than resize when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Starts from the video's cover stickers, then replaces that text with the first image's
     * stickers when the image has edit data, so the image wins when both exist. A null or empty
     * result leaves the bean's cover text untouched.
     */
    private void updateCoverText() {
        StringBuilder builder = null;

        if (videoItem != null && videoItem.videoEditBO != null) {
            builder = buildStickerText(videoItem.videoEditBO.getCoverSticker());
        }

        List<Item> data = imageAdapter.getData();
        if (data != null && data.size() > 0) {
            PictureEditBO bo = JsonUtils.toBean(data.get(0).imageEditStr, PictureEditBO.class);
            if (bo != null) {
                builder = buildStickerText(PictureEditBO.parseStickerList(bo.getStickerList()));
            }
        }

        if (builder != null && !TextUtils.isEmpty(builder.toString())) {
            uploadBean.setCoverText(builder.toString());
        }
    }

    /**
     * For each image with edit data, the filter at its colorFilterPosition in getFilterData adds
     * its hint name and a comma; e.g. positions 0 and 2 give "name0,name2,". Positions past the
     * end of the list are skipped, and an empty string is still set when images exist.
     */
    private void updateFeedFilterName() {
        List<Item> data = imageAdapter.getData();
        if (data != null && data.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                PictureEditBO bo = JsonUtils.toBean(data.get(i).imageEditStr, PictureEditBO.class);
                if (bo != null) {
                    List<FilterSticker> filterList = EditorDataKt.getFilterData();
                    if (filterList != null && filterList.size()>0){
                        if (bo.getColorFilterPosition() < filterList.size()) {
                            buffer.append(filterList.get(bo.getColorFilterPosition()).getHintName()+",");
                        }
                    }
                }
            }
            uploadBean.setFeedFilterName(buffer.toString());
        }
    }

    /**
     * Gathers the cover stickers and every image's stickers, then sorts them. Title and compound
     * stickers that belong to the title add their position, learning-record stickers only set the
     * learning-record flag, and mark stickers add their default mark text. Both results are
     * comma-terminated, e.g. positions 1 and 4 give "1,4,". With no stickers at all, nothing is
     * written.
     */
    private void updateStickerInfo() {
        //封面，图片贴纸
        List<StickerItem> stickers = new ArrayList<>();

        if (videoItem != null && videoItem.videoEditBO != null) {
            stickers.addAll(videoItem.videoEditBO.getCoverSticker());
        }

        List<Item> data = imageAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                PictureEditBO bo = JsonUtils.toBean(data.get(i).imageEditStr, PictureEditBO.class);
                if (bo != null) {
                    stickers.addAll(PictureEditBO.parseStickerList(bo.getStickerList()));
                }
            }
        }
        if (stickers.size() == 0) {
            return;
        }

        StringBuffer titleStickerBuffer = new StringBuffer();
        StringBuffer markListBuffer = new StringBuffer();

        for (StickerItem sticker : stickers) {
            if (sticker instanceof TitleSticker) {
                TitleSticker textSimpleSticker = (TitleSticker) sticker;
                // A title sticker without text is dropped before its belong type is checked, so it
                // cannot set the learning-record flag.
                if (textSimpleSticker.getBorderText() == null || TextUtils.isEmpty(textSimpleSticker.getBorderText().getText())) {
                    continue;
                }
                if (textSimpleSticker.getStickerBelong() == StickerBelong.LearnRecord) {
                    uploadBean.setUserLearningRecord(true);
                    continue;
                }
                if (textSimpleSticker.getStickerBelong() == StickerBelong.Title) {
                    titleStickerBuffer.append(textSimpleSticker.getStickerPosition() + ",");
                }
            } else if (sticker instanceof CompoundCaptionSticker) {
                CompoundCaptionSticker multiSticker = (CompoundCaptionSticker) sticker;
                if (multiSticker.getMultiBorderText() == null || multiSticker.getMultiBorderText().getMultiTextOptions() == null) {
                    continue;
                }
                if (multiSticker.getStickerBelong() == StickerBelong.LearnRecord) {
                    uploadBean.setUserLearningRecord(true);
                    continue;
                }
                if (multiSticker.getStickerBelong() == StickerBelong.Title) {
                    titleStickerBuffer.append(multiSticker.getStickerPosition() + ",");
                    continue;
                }
            } else if (sticker instanceof MarkSticker) {
                MarkerText marker = ((MarkSticker) sticker).getMarkerText();
                if (marker == null || marker.getMarktextOption() == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(marker.getMarktextOption().getMarkDefault())) {
                    markListBuffer.append(marker.getMarktextOption().getMarkDefault() + ",");
                }
            }
        }

        uploadBean.setFeedStickerSnListStr(titleStickerBuffer.toString());
        uploadBean.setMarkListStr(markListBuffer.toString());
    }

    /**
     * 收集贴纸文字信息描述
     */
    @Nullable
    private StringBuilder buildStickerText(List<StickerItem> stickers) {
        if (stickers == null || stickers.size() == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (StickerItem sticker : stickers) {
            if (sticker instanceof TitleSticker) {
                TitleSticker textSimpleSticker = (TitleSticker) sticker;
                if (textSimpleSticker.getBorderText() == null || TextUtils.isEmpty(textSimpleSticker.getBorderText().getText())) {
                    continue;
                }
                builder.append(textSimpleSticker.getBorderText().getText() + ",");
            } else if (sticker instanceof CompoundCaptionSticker) {
                CompoundCaptionSticker multiSticker = (CompoundCaptionSticker) sticker;
                if (multiSticker.getMultiBorderText() == null || multiSticker.getMultiBorderText().getMultiTextOptions() == null) {
                    continue;
                }
                ArrayList<StickerSpec.StickerOptions> list = multiSticker.getMultiBorderText().getMultiTextOptions();
                if (list == null || list.size() <= 0)
                    continue;
                for (StickerSpec.StickerOptions option : list) {
                    if (option != null && !TextUtils.isEmpty(option.getText())) {
                        builder.append(option.getText());
                    }
                }
                // Added even when no option had text, so such a sticker still contributes a lone
                // comma.
                builder.append(",");
            } else if (sticker instanceof MarkSticker) {
                MarkerText marker = ((MarkSticker) sticker).getMarkerText();
                if (marker == null || marker.getMarktextOption() == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(marker.getMarktextOption().getMarkText())) {
                    builder.append(marker.getMarktextOption().getMarkText() + ",");
                }
            }
        }
        return builder;
    }

    private void reportClick(String buttonName) {
        // Topic id 0 means no topic and is sent as an empty string.
        String topicId = topicBo != null && topicBo.getTopicID() != 0 ? String.valueOf(topicBo.getTopicID()) : "";
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), buttonName, "", "", "", topicId, "");
    }

    /**
     * Set only in onBackPressed and never reset, so after the first back press every onPause skips
     * draft handling.
     */
    private boolean backPressed;

    /**
     * Horizontal, non-nested list. Tapping a cell whose item is null or has an empty path opens
     * the selector; any other cell opens the gallery with both image lists and the tapped
     * position.
     */
    private void initRecyclerView() {
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setFocusable(false);

        imageAdapter = new PostDynamicsImageRvAdapter(this);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Item item = imageAdapter.getItem(position);
            if (item == null || StringUtils.isEmpty(item.getPath(PostDynamicsActivity.this))) {
               openImageSelector();
            } else {
                Intent intent = new Intent();
                intent.putExtra("SELECTED_IMAGES_LIST", imageAdapter.getPhotoImageList());
                intent.putExtra("HAS_CLICK_POSITION", position);
                intent.putExtra("PARENT_ACTIVITY", PostDynamicsActivity.class.getCanonicalName());
                intent.putExtra("SELECTED_IMAGES_LIST_PARCELABLE", (ArrayList<Item>) imageAdapter.getData());
                intent.setClass(PostDynamicsActivity.this, PhotoGalleryActivity.class);
                startActivity(intent);
            }
        });

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_image_fl) {
                onDelete(position);
            }
        });
        photoRecyclerView.setAdapter(imageAdapter);
    }

    private void openImageSelector() {
        // Allows up to 6 items of any media type, with camera capture through the file provider,
        // and an ImageSizeFilter built from 320, 320 and 5*1024*1024 = 5242880. The current
        // adapter items are passed as the preselected list, with request code 69.
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .isPostDiary(true)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider", "dir_dynamics"))
                .maxSelectable(6)
                .addFilter(new ImageSizeFilter(320, 320, 5 *1024*1024))
                .gridExpectedSize((int) ScreenUtils.dp2px(94))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                })
                .gotoSelectorFromPostDynamics(69, (ArrayList<Item>) imageAdapter.getData());
    }

    /**
     * Takes videoItem from the intent, so an intent without one clears it. Only when a cover
     * exists or can be made does the screen switch to the preview layout and MODE_VIDEO.
     */
    private void handleVideoItem(Intent intent) {
        videoItem = intent.getParcelableExtra("videoItem");
        if (videoItem != null) {
            if (intent.getBooleanExtra("isVideoDK", false)) {
                uploadBean.setPageSource("视频打卡");
                uploadBean.setVideoType(1);
            }

            if (ensureVideoCover()) {
                postMode = MODE_VIDEO;
                photoRecyclerView.setVisibility(View.GONE);
                videoPreviewLayout.setVisibility(View.VISIBLE);
                videoPreviewLayout.setImageUri(videoItem.uri, videoItem.coverPath);
            }
        }
    }

    /**
     * Returns false, leaving the video hidden and postMode unchanged, when videoItem.coverPath is empty or
     * missing and no frame file could be written. On success videoItem.coverPath points at the written
     * frame.
     */
    private boolean ensureVideoCover() {
        // A cover is made only when the stored path is empty or its file is gone; an existing
        // cover file returns true right away.
        if (TextUtils.isEmpty(videoItem.coverPath) || !new File(videoItem.coverPath).exists()) {
            String videoPath = videoItem.filePath;
            //获取视频封面
            ClipInfo clipInfo = new ClipInfo();
            clipInfo.setFilePath(videoPath);

            NvsStreamingContext context = NvsStreamingContext.getInstance();
            NvsAVFileInfo avFileInfo = context.getAVFileInfo(videoPath);
            if (avFileInfo == null) {
                showToast("视频已损坏", false);
                return false;
            }
            // The size of video stream 0 picks the ratio type; without it the default type 2 is
            // used.
            NvsSize dimension = avFileInfo.getVideoStreamDimension(0);
            int resolutionType = 2;
            if (dimension != null) {
                resolutionType = TimelineUtil.getVideoRatio(dimension.width, dimension.height);
            }

            NvsVideoResolution videoEditResolution = TimelineUtil.getVideoEditResolution(resolutionType);
            NvsTimeline timeline = TimelineUtil.createSingleClipTimeline(videoEditResolution, clipInfo, true);
            // Grabs one frame at timeline position 10000, using the edit resolution's pixel aspect
            // ratio.
            Bitmap coverBitmap = context.grabImageFromTimeline(timeline, 10000L, videoEditResolution.imagePAR);
            // "/a/clip.mp4" becomes "/a/clip.jpg". A path without ".mp4", such as "/a/clip.mov",
            // is unchanged by replace, so ".jpg" is appended to give "/a/clip.mov.jpg".
            String coverPath = videoPath.replace(".mp4", ".jpg");
            if (coverPath.equals(videoPath)) {
                coverPath = videoPath + ".jpg";
            }
            FileUtil.saveBitmap2File(coverBitmap, coverPath);
            // Success is judged only by whether the file exists after saving.
            if (TextUtils.isEmpty(coverPath) || !new File(coverPath).exists()) {
                showToast("视频已损坏", false);
                return false;
            }
            // The path is stored in AppSettings and on the item. The bitmap is recycled after
            // writing because only the file is used from here on.
            AppSettings.savePostDiaryTempCoverPhotoPath(coverPath);
            videoItem.coverPath = coverPath;
            if (coverBitmap != null && !coverBitmap.isRecycled()) {
                coverBitmap.recycle();
            }
        }
        return true;
    }

    /**
     * With isAllImage the intent list replaces the adapter data. Otherwise the current adapter
     * items go in front of the new ones: existing [A] and intent [B, C] give [A, B, C]. A missing
     * list in that case leaves the adapter unchanged.
     */
    private void handleImageList(Intent intent) {
        ArrayList<Item> imageUris = intent.getParcelableArrayListExtra("imageList");
        if (intent.getBooleanExtra("isAllImage", false)) {
            imageAdapter.setNewData(imageUris);
        } else if (imageUris != null) {
            imageUris.addAll(0, imageAdapter.getData());
            imageAdapter.setNewData(imageUris);

        }
        // Only a non-empty result switches to MODE_IMAGE and shows the list; an empty one leaves
        // postMode as it was.
        if (imageAdapter.getData().size() > 0) {
            postMode = MODE_IMAGE;
            photoRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
