/*
 * Media picker screen that lists device albums, lets the user select images or one video, and
 * returns the choice either as a result or by starting a follow-up screen chosen by the "from"
 * extra. Albums load through AlbumCollection into onAlbumLoad, which posts the default album to
 * showAlbum. showAlbum swaps in a MediaSelectionFragment that reads the selection through
 * provideSelectedItemCollection. Selection changes arrive in onUpdate, which notifies the spec's
 * listener and redraws the counter and next button. Preview (23), capture (24), video (25) and
 * crop results all return through onActivityResult.
 */
package com.ixveno.light.matisse.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.media.internal.utils.CameraCapturer;
import com.ixveno.light.listener.OnMediaSelectedListener;
import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.CheckResult;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.matisse.internal.model.AlbumCollection;
import com.ixveno.light.matisse.internal.model.SelectedItemCollection;
import com.ixveno.light.matisse.internal.ui.AlbumPreviewActivity;
import com.ixveno.light.matisse.internal.ui.MediaSelectionFragment;
import com.ixveno.light.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.ixveno.light.matisse.internal.ui.adapter.AlbumRvAdapter;
import com.ixveno.light.matisse.internal.ui.widget.AlbumListPopupWindow;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.light.post.VideoClipActivity;
import com.ixveno.light.post.imageeditor.PictureEditorActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.widget.avatar.ImageCropActivity;
import com.ixveno.lightlibrary.widget.avatar.ImageCropHelper;
import com.ixveno.lightlibrary.util.FileUtil;

import java.util.ArrayList;

/**
 * Acts as album loader callback, selection provider, click listener for its own views and media
 * cells, and album-row callback for the popup, so most control enters through these overrides.
 */
public class MatisseActivity extends BaseActivity implements AlbumCollection.AlbumCallbacks, MediaSelectionFragment.SelectionProvider, View.OnClickListener, AlbumMediaAdapter.OnMediaClickListener, AlbumMediaAdapter.OnMediaClickListener2, AlbumMediaAdapter.OnSelectionUpdateListener, AlbumRvAdapter.AlbumClickCallback {

    /**
     * Key for the ArrayList<Item> returned from the next button or after a crop.
     */
    public static final String EXTRA_RESULT_SELECTED_ITEMS = "extra_result_selected_items";
    /**
     * This key and the next two carry the URI list, the matching file-path list and the original
     * flag when a preview returns with apply set.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    /**
     * Key both for the video item read from a request-code-25 result and for the video item this
     * screen returns in that case.
     */
    public static final String EXTRA_VIDEO_RESULT = "extra_video_result";
    /**
     * Request code for ImageCropActivity; its result is used only while crop is enabled.
     */
    public static final int CROP_REQUEST_CODE = 0x88;
    /**
     * Saved-state key for originalEnabled.
     */
    public static final String CHECK_STATE = "checkState";
    /**
     * Package-private so CaptureResultTask can replace it with a fresh collection after a capture;
     * its current album index is saved and restored with the instance state.
     */
    AlbumCollection albumCollection = new AlbumCollection();
    /**
     * Shared with MediaSelectionFragment through provideSelectedItemCollection and with
     * CaptureResultTask; its pre-selected count keeps items passed in by the caller from enabling
     * the next button.
     */
    SelectedItemCollection selectedItemCollection = new SelectedItemCollection(this);
    /**
     * Stays null unless the spec enables capture; CameraPermissionCallback checks for null before
     * using it.
     */
    CameraCapturer captureHelper;
    private View containerView;
    private View emptyView;
    // 已选的图片的文字数量
    private TextView selectedCountText;
    // 下一步
    private TextView nextButton;
    private TextView albumDirText;
    private ImageView backButton;
    /**
     * Original-quality flag exchanged with the preview screen and kept across recreation under
     * CHECK_STATE.
     */
    private boolean originalEnabled;
    private MediaSelectionFragment mediaSelectionFragment;
    private SelectionSpec selectionSpec;
    private PermissionRequester rxPermissions;
    // album list popup window
    private AlbumListPopupWindow albumPopupWindow;
    private AddTopicBO topicBo;
    private String statisticsPageName;
    private String postFromKey;
    // 用于区分从哪个页面进入的
    private String fromPage;
    /**
     * Sent back with the selected items and forwarded to the video clip screen; onCreate replaces
     * the constructor default with the intent extra, which is null when absent.
     */
    private String postDynamicsContent;

    public MatisseActivity() {
        super();
        postDynamicsContent = "";
    }

    @Override
    public void capture() {
        // Capture is offered only while the selection is below its maximum; the request covers
        // camera and external storage writes, and a grant lands in CameraPermissionCallback.
        if (!selectedItemCollection.maxSelectableReached()) {
            PermissionUtils.requestRxPermissions(this,
                    rxPermissions,
                    new CameraPermissionCallback(this, this, "温馨提示", "Timing需要相机权限"),
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // The limit fills the %d, so a maximum of 9 gives "最多只能选择9个图片".
            Toast.makeText(this, String.format("最多只能选择%d个图片", selectedItemCollection.getMaxSelectedCount()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is dropped here, so none of the branches below run for
        // it.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Result of AlbumPreviewActivity, started from onMediaClick; its bundle holds the
        // selection made there and the collection type.
        if (requestCode == 23) {
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
            originalEnabled = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type", 0);
            // With apply set, the preview's selection is returned at once as content URIs plus
            // paths resolved by FileUtil, in the same order; a missing list yields two empty
            // lists.
            if (data.getBooleanExtra("extra_result_apply", false)) {
                Intent result = new Intent();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (selected != null) {
                    for (Item item : selected) {
                        selectedUris.add(item.getContentUri());
                        selectedPaths.add(FileUtil.getPathFromUri(this, item.getContentUri()));
                    }
                }
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
                setResult(RESULT_OK, result);
                finish();
            } else {
                // Without apply, the preview's edits replace the current selection, and the grid
                // is redrawn to match; it is found by the tag that showAlbum gives it.
                selectedItemCollection.overwrite(selected, collectionType);
                mediaSelectionFragment = (MediaSelectionFragment) getSupportFragmentManager().findFragmentByTag(
                        MediaSelectionFragment.class.getSimpleName());
                mediaSelectionFragment.refreshMediaGrid();
            }
        } else if (requestCode == 24) {
            // Request code 24 comes from the capture started by CameraPermissionCallback; the
            // helper still holds the URI and path of the photo it just wrote.
            Uri photoUri = captureHelper.getCurrentPhotoUri();
            String photoPath = captureHelper.getCurrentPhotoPath();

            ArrayList<Uri> selected = new ArrayList<>();
            selected.add(photoUri);
            ArrayList<String> path = new ArrayList<>();
            path.add(photoPath);
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, path);

            // Below API 21, the read and write grants on the photo URI are revoked once the camera
            // returns.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revokeUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // The scan completes asynchronously, so runOnUiThread hands the content URI the
            // scanner assigns to CaptureResultTask; the screen then stays open with the photo
            // selected.
            MediaScannerConnection.scanFile(this, new String[]{ photoPath }, null,
                    (path1, uri) -> runOnUiThread(new CaptureResultTask(this, uri)));
        } else if (requestCode == 25) {
            // A video item: callers marked "topic" or "main" continue to PostDynamicsActivity with
            // it, and any other caller gets it back as this screen's result.
            Item item = (Item) data.getParcelableExtra(EXTRA_VIDEO_RESULT);
            if ("topic".equals(fromPage) || "main".equals(fromPage)) {
                startActivity(new Intent(this, PostDynamicsActivity.class)
                        .putExtra("videoItem", item)
                        .putExtra("from", fromPage));
                finish();
            } else {
                Intent result = new Intent();
                result.putExtra(EXTRA_VIDEO_RESULT, item);
                setResult(RESULT_OK, result);
                finish();
            }
        } else if (requestCode == CROP_REQUEST_CODE) {
            // A crop result is used only when crop is enabled, the same rule onClick uses to start
            // the crop. Otherwise it is ignored and the screen stays open.
            if (!selectionSpec.cropEnabled) return;
            // The crop applies to the first selected item, the same item onClick sends to
            // ImageCropActivity; the cropped file path from the "data" extra is set on it and the
            // whole list is returned.
            ArrayList<Item> selected = selectedItemCollection.asArrayList();
            Item item = selected.get(0);
            item.setFilePath(data.getStringExtra("data"));
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT_SELECTED_ITEMS, selected);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Shared by both album-click paths: updates the title and closes the popup. For the all-media
     * album with capture enabled, it adds the capture count before showing it, as onAlbumLoad
     * does.
     */
    @Override
    public void onAlbumClick(Album album) {
        albumDirText.setText(album.getDisplayName(this));
        albumPopupWindow.dismiss();
        if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
            album.addCaptureCount();
        }
        showAlbum(album);
    }

    @Override
    public void onAlbumClick(Album album, int position) {
        // The row is kept, so onAlbumLoad reopens this album when the screen is made again.
        albumCollection.setStateCurrentSelection(position);
        onAlbumClick(album);
    }

    /**
     * The popup gets the cursor at once. Picking the album is posted to the main looper so it runs
     * after this callback returns, moving to the current index that onCreate restored or
     * onAlbumClick set.
     */
    @Override
    public void onAlbumLoad(final Cursor cursor) {
        albumPopupWindow.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(() -> {
            cursor.moveToPosition(albumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            if (album.isAll() && SelectionSpec.getInstance().captureEnabled) {
                album.addCaptureCount();
            }
            showAlbum(album);
        });
    }

    @Override
    public void onAlbumReset() {
        // Releases the popup's cursor when the loader resets.
        albumPopupWindow.swapCursor(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_next) {
            // Next has three outcomes. With crop enabled, the first selected item goes to
            // ImageCropActivity with the spec's ratio. Callers marked "topic", "main" or
            // "post_dynamics" go to PictureEditorActivity with the selection and pre-selected
            // count. Otherwise the items and the post content are returned.
            if (selectionSpec.cropEnabled) {
                ImageCropHelper imageCropHelper =
                        new ImageCropHelper(
                                selectedItemCollection.asArrayList().get(0).uri,
                                selectionSpec.cropRatio,
                                false,
                                0,0);
                Intent intent = new Intent(this, ImageCropActivity.class);
                intent.putExtra("IMAGE_CROP_KEY", imageCropHelper);
                startActivityForResult(intent, CROP_REQUEST_CODE);
            } else if ("topic".equals(fromPage) || "main".equals(fromPage) || "post_dynamics".equals(fromPage)) {
                PictureEditorActivity.launch(this, selectedItemCollection.asArrayList(), selectedItemCollection.getPreCount(), 0);
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT_SELECTED_ITEMS, selectedItemCollection.asArrayList());
                intent.putExtra("POST_DYNAMICS_CONTENT", postDynamicsContent);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (v.getId() == R.id.photo_list_dir_tv) {
            // Shows the album list popup anchored on the root view.
            albumPopupWindow.show(findViewById(R.id.root));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The spec is read before super.onCreate and before any view is set up.
        selectionSpec = SelectionSpec.getInstance();
        super.onCreate(savedInstanceState);

        // A disabled spec ends the screen with RESULT_CANCELED before any layout is inflated.
        if (!selectionSpec.enabled) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setStatusBarColor(Color.WHITE);
        setStatusBarTheme(true);
        setContentView(R.layout.activity_matisse);

        if (selectionSpec.needOrientationRestriction()) {
            setRequestedOrientation(selectionSpec.orientation);
        }

        // When capture is enabled, a capture strategy is required; without one, onCreate throws.
        if (selectionSpec.captureEnabled) {
            captureHelper = new CameraCapturer(this);
            CheckResult checkResult = selectionSpec.captureStrategy;
            if (checkResult != null) captureHelper.setCaptureStrategy(checkResult);
            else throw new RuntimeException("Don't forget to set CaptureStrategy.");
        }

        albumPopupWindow = new AlbumListPopupWindow(null, this);
        albumPopupWindow.setOnItemSelected(this);

        containerView = findViewById(R.id.container);
        emptyView = findViewById(R.id.empty_view);
        albumDirText = (TextView) findViewById(R.id.photo_list_dir_tv);
        backButton = (ImageView) findViewById(R.id.iv_back);
        selectedCountText = (TextView) findViewById(R.id.tv_selected);
        nextButton = (TextView) findViewById(R.id.tv_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        albumDirText.setOnClickListener(this);

        // When only images are shown, the album title gets a fixed label before any album name
        // arrives.
        if (selectionSpec.onlyShowImages())
            albumDirText.setText("相片");

        // Restores the saved selection before the intent's pre-selected list is applied.
        selectedItemCollection.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            originalEnabled = savedInstanceState.getBoolean(CHECK_STATE);
        }

        if (getIntent() != null) {
            statisticsPageName = getIntent().getStringExtra("STATISTICS_PAGE_NAME");
            postFromKey = getIntent().getStringExtra("post_from_key");
            fromPage = getIntent().getStringExtra("from");
            topicBo = (AddTopicBO) getIntent().getSerializableExtra("EXTRA_KEY_TOPIC_BO");
            // Items the caller already chose arrive under this class's simple name; a non-empty
            // list becomes the pre-selected set and the counter is refreshed right away.
            ArrayList<Item> preImageList = getIntent().getParcelableArrayListExtra(MatisseActivity.class.getSimpleName());
            if (null != preImageList && preImageList.size() > 0) {
                selectedItemCollection.setPreSelectedList(preImageList);
                updateSelectionUi();
            }
            postDynamicsContent = getIntent().getStringExtra("POST_DYNAMICS_CONTENT");
        }

        // capture() passes this requester to PermissionUtils, so it must exist before capture can
        // run.
        rxPermissions = new PermissionRequester(this);
        // init album collection
        albumCollection.onCreate(this, this);
        // Restoring before loadAlbums lets onAlbumLoad reopen the album that was current before
        // recreation.
        albumCollection.onRestoreInstanceState(savedInstanceState);
        albumCollection.loadAlbums();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loader, clears the selection data and drops both callbacks on the spec, so the
        // spec keeps no reference to them after this screen.
        albumCollection.onDestroy();
        selectedItemCollection.clearData();
        selectionSpec.selectionCallback = null;
        selectionSpec.mediaSelectedListener = null;
    }

    @Override
    public void onMediaClick(Album album, Item item, int position) {
        // Images open AlbumPreviewActivity (request 23) with the album, the clicked item, the
        // current selection bundle, the original flag and the pre-selected count; videos are never
        // previewed.
        if (!item.isVideo()) {
            // 视频禁止预览
            Intent intent = new Intent(this, AlbumPreviewActivity.class);
            intent.putExtra("extra_album", album);
            intent.putExtra("extra_item", item);
            intent.putExtra("extra_default_bundle", selectedItemCollection.getImageDataWithBundle());
            intent.putExtra("extra_result_original_enable", originalEnabled);
            intent.putExtra("preCount", selectedItemCollection.getPreCount());
            startActivityForResult(intent, 23);
        } else {
            // With video enabled, a video is accepted only when nothing is selected and its
            // duration lies between 1000 ms and 30*60*1000 = 1,800,000 ms; for example, 1,799,000
            // ms passes and 1,800,001 ms shows a toast. An accepted video goes to
            // VideoClipActivity and this screen finishes.
            if (selectionSpec.videoEnabled) {
                if (selectedItemCollection.count() > 0) {
                    Toast.makeText(this, "视频和图片不能同时选择", Toast.LENGTH_SHORT).show();
                    return;
                } else if (item.duration < 1000) {
                    showToast("视频时长不能低于1秒，请重新选择", false);
                    return;
                } else if (item.duration > 30 * 60 * 1000) {
                    showToast("视频时长不能超过30分钟，请重新选择", false);
                } else {
                    startActivity(new Intent(this, VideoClipActivity.class)
                            .putExtra("EXTRA_KEY_TOPIC_BO", topicBo)
                            .putExtra("POST_DYNAMICS_CONTENT", postDynamicsContent)
                            .putExtra("videoItem", item)
                            .putExtra("from", fromPage));
                    finish();
                }
            } else {
                // Otherwise the spec's minVideoDuration and maxVideoDuration bound the duration,
                // and an accepted video is returned under "videoItem" rather than
                // EXTRA_VIDEO_RESULT.
                if (selectedItemCollection.count() > 0) {
                    Toast.makeText(this, "视频和图片不能同时选择", Toast.LENGTH_SHORT).show();
                } else {
                    if (item.duration < selectionSpec.minVideoDuration) {
                        showToast("视频时长不能低于1秒，请重新选择", false);
                    } else if (item.duration > selectionSpec.maxVideoDuration) {
                        showToast("视频时长不能超过30分钟，请重新选择", false);
                    } else {
                        Intent result = new Intent();
                        result.putExtra("videoItem", item);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the same notify-and-redraw path as a selection change, so the counter is current
        // when returning from another screen.
        onUpdate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selection, the album index and the original flag; onCreate reads all three
        // back.
        selectedItemCollection.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_STATE, originalEnabled);
    }

    @Override
    public void onUpdate() {
        // notify the selection listener
        OnMediaSelectedListener listener = selectionSpec.mediaSelectedListener;
        // The listener gets the whole selection each time, both as URIs and as strings.
        if (listener != null) {
            listener.onSelected(selectedItemCollection.asListOfUri(), selectedItemCollection.asListOfString());
        }

        updateSelectionUi();
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return selectedItemCollection;
    }

    private void showAlbum(Album album) {
        // Only the all-media album switches to the empty view when empty; any other empty album
        // still gets a grid.
        if (album.isAll() && album.isEmpty()) {
            containerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Each album gets a new fragment that replaces the old one, tagged with its simple
            // class name so onActivityResult can find it; commitAllowingStateLoss lets the replace
            // go through even after state has been saved.
            Fragment fragment = MediaSelectionFragment.newInstance(album);
            mediaSelectionFragment = (MediaSelectionFragment) fragment;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, MediaSelectionFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Package-visible so CaptureResultTask can call it after adding a captured photo.
     */
    final void updateSelectionUi() {
        int selectedCount = selectedItemCollection.count();
        if (selectedCount != 0 ){
            // For example, 3 selected out of a maximum of 9 gives "选择图片(3/9)"; the span starts at
            // index 4, just past the four-character prefix, so only "(3/9)" is drawn in
            // translucent black.
            String text = "选择图片(" + selectedCount + "/" + selectedItemCollection.getMaxSelectedCount() + ")";
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7f000000")), 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectedCountText.setText(spannable);
        }else
            selectedCountText.setText("选择图片");
        // Next is enabled only when the user has added items beyond the pre-selected ones: with 2
        // pre-selected, 2 selected disables it and 3 enables it.
        if ((selectedCount-selectedItemCollection.getPreCount()) > 0 )
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
    }

    @Override
    public String getTag() {
        return "发布相册";
    }

}
