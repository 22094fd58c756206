/*
 * Picks one audio file for an album episode, lets the user name it and enable posting, and plays
 * the choice on demand. onCreate wires the shared click listener and a title watcher, then
 * initData fills the screen from the passed course or the album's stored draft. setData redraws
 * the name, the delete icon and the post button after every change of choice. onActivityResult
 * replaces the choice so that at most one of mediaData and fileBO is set. onBackPressed compares
 * the screen with the draft or course through isEdit before leaving, and onDestroy releases
 * SoundPlayer.
 */
package com.ixveno.light.album.activity.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.dialog.AlbumPostChooseDlg;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.db.AlbumPostHelper;
import com.ixveno.lightlibrary.db.entity.AlbumPostData;
import com.ixveno.lightlibrary.util.JsonUtils;
import com.ixveno.lightlibrary.util.SoundPlayer;
import com.ixveno.lightlibrary.util.filter.InputLengthFilter;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 发布新一期音频: picks an audio file from the phone or the netdisk, names the episode and hands it
 * to AlbumUploadManager. With a course passed in, the episode is edited instead; a new episode's
 * draft is kept per album.
 */
public final class AlbumPostAudioActivity extends BaseActivity {
    /**
     * Audio picked from the phone; initData and onActivityResult never leave both this and fileBO
     * set.
     */
    MediaData mediaData;
    /**
     * Audio picked from the netdisk; cleared whenever a phone file is picked.
     */
    FileBO fileBO;
    AlbumCourseBO courseBO;
    /**
     * 0 for a new episode, otherwise the edited course's id; onBackPressed and isEdit branch on
     * it.
     */
    int courseId;
    /**
     * Draft loaded for the album in initData; stays null when a course is edited or no draft
     * exists, and isEdit then compares against empty strings.
     */
    private AlbumPostData postData;
    /**
     * Built on the first getMAddDlg call, not when the screen opens.
     */
    private final Lazy<AlbumPostChooseDlg> mAddDlg = LazyKt.lazy(new AlbumPostAudioChooseDlgProvider(this));
    private final Lazy mAlbumId = LazyKt.lazy(new AlbumPostAudioAlbumIdProvider(this));
    private final View.OnClickListener onClickListener = new AlbumPostAudioClickListener(this);
    /**
     * Views looked up through _$_findCachedViewById, keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Pass a null courseBO to post a new episode; a non-null one opens it for editing.
     */
    public static void launch(Context context, int albumId, AlbumCourseBO courseBO) {
        context.startActivity(new Intent(context, AlbumPostAudioActivity.class)
                .putExtra("courseBO", courseBO)
                .putExtra("albumId", albumId));
    }

    final AlbumPostChooseDlg getMAddDlg() {
        return mAddDlg.getValue();
    }

    final int getMAlbumId() {
        return (Integer) mAlbumId.getValue();
    }

    @Override
    public String getTag() {
        return "发布新一期音频";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_post_audio);
        _$_findCachedViewById(ViewIds.iv_back).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.tv_post).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.view_add).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_delete).setOnClickListener(onClickListener);
        EditText title = (EditText) _$_findCachedViewById(ViewIds.et_album_title);
        // The title is capped with an InputLengthFilter of 40; the watcher keeps the post button
        // in step with the text.
        title.setFilters(new InputFilter[]{new InputLengthFilter(40)});
        TextViewExtensionsKt.setOnTextChanged(title, new AlbumPostAudioTextWatcher(this));
        initData();
    }

    /**
     * A course passed in wins; otherwise the album's stored draft is loaded.
     */
    private void initData() {
        courseBO = (AlbumCourseBO) getIntent().getSerializableExtra("courseBO");
        EditText title = (EditText) _$_findCachedViewById(ViewIds.et_album_title);
        if (courseBO != null) {
            courseId = courseBO.getId();
            title.setText(courseBO.getTitle());
        } else {
            // The draft is looked up by album id, so each album keeps its own unsent episode.
            postData = AlbumPostHelper.INSTANCE.getData(getMAlbumId());
            if (postData != null) {
                title.setText(postData.getTitle());
                // A stored phone file wins: when the draft holds both, only mediaData is restored.
                if (!TextUtils.isEmpty(postData.getMediaData())) {
                    mediaData = JsonUtils.toBean(postData.getMediaData(), MediaData.class);
                } else if (!TextUtils.isEmpty(postData.getFileBO())) {
                    fileBO = JsonUtils.toBean(postData.getFileBO(), FileBO.class);
                }
            }
        }
        setData();
    }

    /**
     * Shows the chosen audio (or the add prompt) and refreshes the post button.
     */
    final void setData() {
        // A course being edited counts as chosen, so its title is shown as the audio name and the
        // delete icon appears.
        boolean chosen = mediaData != null || fileBO != null || courseBO != null;
        _$_findCachedViewById(ViewIds.iv_delete).setVisibility(chosen ? View.VISIBLE : View.GONE);
        ((TextView) _$_findCachedViewById(ViewIds.tv_name)).setText(chosen ? audioName() : "添加音频");
        setPostEnable();
    }

    private String audioName() {
        if (mediaData != null) {
            return mediaData.getDisplayName();
        }
        // courseBO is non-null here because setData only calls this when one of the three is set.
        return fileBO != null ? fileBO.getName() : courseBO.getTitle();
    }

    /**
     * A new episode needs a title and an audio file; an edited one needs a changed title.
     */
    final void setPostEnable() {
        // Trimmed so a title of only spaces leaves posting disabled, e.g. "  " trims to "" and
        // length 0 fails.
        String title = StringsKt.trim(((EditText) _$_findCachedViewById(ViewIds.et_album_title)).getText()).toString();
        boolean enabled;
        if (courseBO != null) {
            // An edit may post only a changed title: course title "Ep1" with typed "Ep1 " trims to
            // "Ep1" and stays disabled.
            enabled = title.length() > 0 && !title.equals(courseBO.getTitle());
        } else {
            enabled = title.length() > 0 && (mediaData != null || fileBO != null);
        }
        _$_findCachedViewById(ViewIds.tv_post).setEnabled(enabled);
    }

    /**
     * Plays the chosen audio, or stops it when it is playing.
     */
    final void playAudio() {
        // A second tap stops playback and restores the audio icon instead of restarting.
        if (SoundPlayer.isPlaying()) {
            SoundPlayer.release();
            ((ImageView) _$_findCachedViewById(ViewIds.iv_add)).setImageResource(R.drawable.album_file_audio);
            return;
        }
        String url;
        if (mediaData != null) {
            url = mediaData.getPath();
        } else if (fileBO != null) {
            url = fileBO.getFileUrl();
        } else {
            url = courseBO.getRelationUrl();
        }
        // Loading is shown before the asynchronous play starts; the listener given to playAsync
        // receives the outcome.
        showLoading();
        SoundPlayer.playAsync(url, new AlbumPostAudioPlayerListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing result keeps the current choice.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker returns a MediaData or FileBO under "data"; setting one clears the other so
        // audioName, playAudio and setPostEnable read one source. Any other type changes nothing,
        // but setData still redraws.
        Object chosen = data.getSerializableExtra("data");
        if (chosen instanceof MediaData) {
            mediaData = (MediaData) chosen;
            fileBO = null;
        } else if (chosen instanceof FileBO) {
            fileBO = (FileBO) chosen;
            mediaData = null;
        }
        setData();
    }

    @Override
    public void onBackPressed() {
        // Nothing differs from the draft or course, so the screen closes without asking.
        if (!isEdit()) {
            finish();
            return;
        }
        // A new episode asks whether to save the draft, an edit asks whether to drop the changes;
        // 否 runs AlbumPostAudioFinishAction and 是 runs AlbumPostSaveAction.
        new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(courseId == 0 ? "是否保存已编辑的内容" : "是否放弃刚刚编辑的内容")
                .setCancelText("否")
                .setConfirmText("是")
                .setCancelListener(new AlbumPostAudioFinishAction(this))
                .setConfirmListener(new AlbumPostSaveAction(this))
                .build().show();
    }

    /**
     * Whether the title or the audio differs from the draft (or, for an edit, the title from the
     * course's).
     */
    private boolean isEdit() {
        String title = StringsKt.trim(((EditText) _$_findCachedViewById(ViewIds.et_album_title)).getText()).toString();
        // In edit mode only the title is compared, and a missing course counts as edited.
        if (courseId != 0) {
            return courseBO == null || !title.equals(courseBO.getTitle());
        }
        // Choices are compared as JSON strings with the draft's stored strings, absent values as
        // "". With no draft, an empty title and nothing picked, all three equal "" and nothing
        // counts as edited.
        String media = mediaData != null ? JsonUtils.toStr(mediaData) : "";
        String file = fileBO != null ? JsonUtils.toStr(fileBO) : "";
        return !(title.equals(postData != null ? postData.getTitle() : "")
                && media.equals(postData != null && postData.getMediaData() != null ? postData.getMediaData() : "")
                && file.equals(postData != null && postData.getFileBO() != null ? postData.getFileBO() : ""));
    }

    @Override
    protected void onDestroy() {
        // Releasing here stops playback when the screen goes away.
        SoundPlayer.release();
        super.onDestroy();
    }

    /**
     * Each id is found once and reused; a null result is cached too, but the next call looks it up
     * again.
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
