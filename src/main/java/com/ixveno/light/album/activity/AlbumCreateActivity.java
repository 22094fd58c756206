/*
 * Collects an album's cover, type, title, introduction, price, episode count and weekly update
 * count, then sends them to create the album or, with an album passed in, update it. Type, title
 * and intro come back through onActivityResult, and the form state lives in this activity's
 * fields. Helper listeners and callbacks built with this activity read and change that state
 * through its package-level getters and setters. checkInput gates the create button. createAlbum()
 * either reuses an edited album's cover id or uploads the cover first, and createAlbum(int) sends
 * the form.
 */
package com.ixveno.light.album.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.IntroEditActivity;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.widget.BlankTextView;
import com.ixveno.light.live.adapter.TextChangeWatcher;
import com.ixveno.light.widget.ImageSelector;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.SpanTextBuilder;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 创建专辑: cover, type, title, introduction, price, number of episodes and weekly updates of a paid
 * album, sent for audit. With an album passed in, that album is edited instead.
 */
public final class AlbumCreateActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    /**
     * This is null when creating and is read from the intent extra when editing. It changes how
     * the cover is submitted and how back is handled.
     */
    private AlbumBO mAlbumBO;
    /**
     * Empty strings mean not entered, and checkInput and onBackPressed test for that.
     */
    private String coverPath = "";
    private String albumTitle = "";
    private String intro = "";
    private AlbumTypeSelectActivity.AlbumType currentType = AlbumTypeSelectActivity.AlbumType.UNKOWN;
    /**
     * Held as a float in yuan, and multiplied by 100 and rounded when sent.
     */
    private float albumPrice;
    private int totalPeriod;
    private int updateFrequency;
    private boolean readProtocol;
    /**
     * The exit confirmation popup is built only the first time back needs it.
     */
    private final Lazy<ConfirmPopupWindow> confirmPop = LazyKt.lazy(new ExitConfirmDialogFactory(this));
    private final AlbumCreateClickListener clickListener = new AlbumCreateClickListener(this);
    /**
     * Created on the first lookup by _$_findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    public static void launch(Context context) {
        launch(context, null);
    }

    /**
     * A null album opens the screen in create mode, and the extra is read back with
     * getSerializableExtra.
     */
    public static void launch(Context context, AlbumBO albumBO) {
        context.startActivity(new Intent(context, AlbumCreateActivity.class).putExtra("albumBO", albumBO));
    }

    @Override
    public String getTag() {
        return "创建专辑";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.WHITE);
        setStatusBarTheme(true);
        setContentView(R.layout.activity_album_create);
        // Read here before initData runs below, which returns at once when it is null.
        mAlbumBO = (AlbumBO) getIntent().getSerializableExtra("albumBO");
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        // These seven views share one click listener, which has to tell them apart by id.
        for (int id : new int[]{R.id.tv_album_type_center, R.id.tv_album_type_right, R.id.tv_album_title_center,
                R.id.tv_album_title_right, R.id.tv_album_intro_center, R.id.tv_album_intro_right, R.id.tv_create}) {
            findViewById(id).setOnClickListener(clickListener);
        }
        ((BlankTextView) findViewById(R.id.bt_price)).getCenterTextView().addTextChangedListener(new TextChangeWatcher(new AlbumPriceWatcher(this)));
        ((BlankTextView) findViewById(R.id.bt_total_period)).getCenterTextView().addTextChangedListener(new TextChangeWatcher(new TotalPeriodWatcher(this)));
        ((BlankTextView) findViewById(R.id.bt_update_frequency)).getCenterTextView().addTextChangedListener(new TextChangeWatcher(new UpdateFrequencyWatcher(this)));
        ((CheckBox) findViewById(R.id.cb_protocol)).setOnCheckedChangeListener(new ProtocolCheckListener(this));
        String protocol = "我已阅读并同意《示例App服务协议》《知识产权协议》";
        int color = ContextCompat.getColor(this, R.color.c_5AC3BE);
        // In the agreement text of 26 characters the first 《 is at index 7 and the last at 18. The
        // first span is given 7 and 18 - 7 = 11, and the second is given 18 and 26 - 18 = 8, each
        // with its own click action.
        int first = protocol.indexOf('《');
        int second = protocol.lastIndexOf('《');
        TextView protocolView = findViewById(R.id.tv_protocol);
        new SpanTextBuilder(protocol).setSpannableColor(color).setColorPosition(first, second - first)
                .setClickEvent(new UserServiceProtocolAction(this)).setClickPosition(first, second - first).build(protocolView, false);
        new SpanTextBuilder(protocol).setSpannableColor(color).setColorPosition(second, protocol.length() - second)
                .setClickEvent(new IntellectualPropertyProtocolAction(this)).setClickPosition(second, protocol.length() - second).build(protocolView, true);
        initData();
    }

    /**
     * Fills the form from the album being edited.
     */
    private void initData() {
        if (mAlbumBO == null) {
            return;
        }
        // The stored cover URL becomes coverPath, so createAlbum() can detect an unchanged cover
        // by comparing the two.
        setCoverPath(mAlbumBO.getCoverUrl());
        ((ImageSelector) _$_findCachedViewById(ViewIds.imageSelector)).loadImageView(coverPath);
        albumTitle = mAlbumBO.getTitle();
        intro = mAlbumBO.getContent();
        // The loop keeps the last type whose value matches. With no match currentType stays
        // UNKOWN, and the create button stays disabled.
        for (AlbumTypeSelectActivity.AlbumType type : AlbumTypeSelectActivity.AlbumType.values()) {
            if (type.getValue() == mAlbumBO.getType()) {
                currentType = type;
            }
        }
        // The rows are shown before the three text boxes are filled. The price is stored in
        // hundredths, so "990" becomes 9.9, and parseFloat throws on a null or non-numeric price.
        showType();
        showTitle();
        showIntro();
        ((BlankTextView) findViewById(R.id.bt_price)).getCenterTextView().setText(String.valueOf(Float.parseFloat(mAlbumBO.getPrice()) / 100));
        ((BlankTextView) findViewById(R.id.bt_total_period)).getCenterTextView().setText(mAlbumBO.getAlbumTotal());
        ((BlankTextView) findViewById(R.id.bt_update_frequency)).getCenterTextView().setText(mAlbumBO.getUpdateFrequency());
    }

    private void showType() {
        // Any chosen type other than image-text or voice is labelled as video. While nothing is
        // chosen the label is hidden and the centre prompt is shown.
        boolean chosen = currentType != AlbumTypeSelectActivity.AlbumType.UNKOWN;
        findViewById(R.id.tv_album_type_center).setVisibility(chosen ? View.GONE : View.VISIBLE);
        TextView right = findViewById(R.id.tv_album_type_right);
        right.setVisibility(chosen ? View.VISIBLE : View.GONE);
        right.setText(currentType == AlbumTypeSelectActivity.AlbumType.IMAGE_TEXT ? "图文专辑"
                : currentType == AlbumTypeSelectActivity.AlbumType.VOICE ? "音频专辑" : "视频专辑");
    }

    private void showTitle() {
        showRow(R.id.tv_album_title_center, R.id.tv_album_title_right, albumTitle);
    }

    private void showIntro() {
        showRow(R.id.tv_album_intro_center, R.id.tv_album_intro_right, intro);
    }

    /**
     * Empty text shows the centre prompt, and non-empty text shows the right-hand value instead.
     */
    private void showRow(int centerId, int rightId, String text) {
        boolean empty = TextUtils.isEmpty(text);
        findViewById(centerId).setVisibility(empty ? View.VISIBLE : View.GONE);
        TextView right = findViewById(rightId);
        right.setVisibility(empty ? View.GONE : View.VISIBLE);
        right.setText(text);
    }

    /**
     * Enables the create button once every field is valid and the agreements are accepted.
     */
    final void checkInput() {
        // Price, episodes and frequency must be positive, and the frequency may be no larger than
        // the episode count. With 10 episodes, a frequency of 12 keeps the button disabled and 3
        // enables it once everything else is set.
        boolean ready = !TextUtils.isEmpty(coverPath) && !TextUtils.isEmpty(albumTitle) && !TextUtils.isEmpty(intro)
                && currentType != AlbumTypeSelectActivity.AlbumType.UNKOWN && albumPrice > 0 && totalPeriod > 0
                && updateFrequency > 0 && updateFrequency <= totalPeriod && readProtocol;
        findViewById(R.id.tv_create).setEnabled(ready);
    }

    /**
     * Uploads a new cover first; an edited album that keeps its cover is sent at once.
     */
    final void createAlbum() {
        showLoading();
        // An edited album whose coverPath still equals its stored URL and that has cover details
        // reuses that cover id and skips the upload.
        if (mAlbumBO != null && coverPath.equals(mAlbumBO.getCoverUrl()) && mAlbumBO.getCoverDetail() != null) {
            createAlbum(mAlbumBO.getCoverDetail().getId());
            return;
        }
        // Any other cover is uploaded with file type 1 under the "album" model, and UploadCallback
        // receives this activity for the result.
        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(coverPath);
        uploadBean.setFileType(1);
        uploadBean.setModelName("album");
        OssUploader.getInstance(this).uploadImage(uploadBean, new UploadCallback(this));
    }

    final void createAlbum(int coverId) {
        // The price is sent as a whole number of hundredths, so 9.9 becomes Math.round(990.0) =
        // 990. A new album sends an empty id, and an edited one sends its own id.
        AlbumRepository.getInstance().createAlbum(albumTitle, intro, coverId, currentType.getValue(), totalPeriod, updateFrequency,
                Math.round(albumPrice * 100), mAlbumBO != null ? mAlbumBO.getId() : "", new AlbumCreateCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing. Every other result is handed
        // to the image selector with CoverPathCallback before the request code is checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ((ImageSelector) _$_findCachedViewById(ViewIds.imageSelector)).onActivityForResult(requestCode, resultCode, data, new CoverPathCallback(this));
        if (requestCode == AlbumTypeSelectActivity.REQUEST_CODE) {
            currentType = (AlbumTypeSelectActivity.AlbumType) data.getSerializableExtra("type");
            showType();
        } else if (requestCode == 130) {
            // Request code 130 returns the title in its "title" extra.
            albumTitle = data.getStringExtra("title");
            showTitle();
        } else if (requestCode == IntroEditActivity.REQUEST_CODE) {
            intro = data.getStringExtra("intro");
            showIntro();
        }
        // Every accepted result re-checks the form, since the type, title, intro or cover may now
        // be set.
        checkInput();
    }

    @Override
    public void clickLeft() {
        onBackPressed();
    }

    /**
     * Anything entered asks before leaving.
     */
    @Override
    public void onBackPressed() {
        // Only a new album with nothing entered closes at once, and editing an album always asks
        // first.
        if (mAlbumBO == null && coverPath.isEmpty() && albumTitle.isEmpty() && intro.isEmpty()
                && currentType == AlbumTypeSelectActivity.AlbumType.UNKOWN && albumPrice <= 0 && totalPeriod == 0 && updateFrequency == 0) {
            finish();
        } else {
            confirmPop.getValue().show();
        }
    }

    final AlbumBO getMAlbumBO() {
        return mAlbumBO;
    }

    final AlbumTypeSelectActivity.AlbumType getCurrentType() {
        return currentType;
    }

    final String getAlbumTitle() {
        return albumTitle;
    }

    final String getIntro() {
        return intro;
    }

    final float getAlbumPrice() {
        return albumPrice;
    }

    final void setAlbumPrice(float albumPrice) {
        this.albumPrice = albumPrice;
    }

    final int getTotalPeriod() {
        return totalPeriod;
    }

    final void setTotalPeriod(int totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    final int getUpdateFrequency() {
        return updateFrequency;
    }

    final void setUpdateFrequency(int updateFrequency) {
        this.updateFrequency = updateFrequency;
    }

    final void setReadProtocol(boolean readProtocol) {
        this.readProtocol = readProtocol;
    }

    final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Each id is looked up once and its view cached. A cached null is looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
