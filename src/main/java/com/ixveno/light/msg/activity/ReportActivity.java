/*
 * Screen for reporting a user. The caller passes the reported user's id; the user picks one of
 * five reasons, may type text and attach images, and submits. Reason checkboxes are built in code
 * and gate the submit button. Images come back from the picker through onActivityResult and are
 * mirrored into a display list for the adapter. On submit, images are compressed on the io
 * scheduler and posted by ReportPostConsumer, or the report is posted directly without images;
 * ReportCallback and ErrorToastConsumer end the loading state. The helper listener classes read
 * and write its package-private fields.
 */
package com.ixveno.light.msg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.adapter.FeedbackImagesAdapter;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.greet.ReportModel;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportActivity extends BaseActivity implements PermissionCallback {

  private EditText contentEditText;
  /**
   * Package-private so LengthTextWatcher can update the character counter.
   */
  TextView lengthView;
  private FlowLayout reasonLayout;
  private RecyclerView imagesRecycler;
  private TextView submitView;

  FeedbackImagesAdapter imagesAdapter;
  private List<String> reasons =
      Arrays.asList(new String[]{"广告营销", "人身攻击", "色情内容", "反动言论", "其他"});
  /**
   * Index into both reasons and reasonLayout's children; it starts at 0 and changes only when a
   * reason checkbox is tapped.
   */
  private int selectedReason;

  /**
   * Read by ReportPostConsumer when posting; it is 0 when the intent carries no id.
   */
  long reportedUserId;

  /**
   * Images chosen in the picker. onActivityResult replaces its contents,
   * ReportImageListener.onDelete removes entries by position, and submitReport reads the paths
   * from it.
   */
  ArrayList<ImageItem> selectedImages = new ArrayList<>();
  /**
   * What the adapter shows: the selected images, plus one blank ImageItem at the end when there
   * are fewer than the cutoff. It is rebuilt as a new list rather than edited in place.
   */
  ArrayList<ImageItem> displayImages = new ArrayList<>();

  private CompositeDisposable disposables;
  private PermissionRequester permissions;

  private void initView() {
    lengthView = findViewById(R.id.tv_length);
    lengthView.setText(getString(R.string.str_say_hello_max_length, "0"));
    contentEditText = findViewById(R.id.et_content);
    imagesRecycler = findViewById(R.id.rv_images);
    reasonLayout = findViewById(R.id.fl_report_reason);
    submitView = findViewById(R.id.tv_submit);
    // Submit starts disabled and greyed out; setupReasonOptions enables it after the first reason
    // tap.
    submitView.setEnabled(false);
    submitView.setClickable(false);
    submitView.setTextColor(ContextCompat.getColor(this, R.color.black_33));
  }

  /**
   * Starts this screen with the id under the REPORTED_USER_ID extra, the same key parseIntent
   * reads.
   */
  public static void newInstance(Activity context, long reportedUserId) {
    Intent intent = new Intent(context, ReportActivity.class);
    intent.putExtra("REPORTED_USER_ID", reportedUserId);
    context.startActivity(intent);
  }

  private void parseIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      reportedUserId = intent.getLongExtra("REPORTED_USER_ID", 0L);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 200 is the request code ReportImageListener.onAdd passes to the picker, so only picker
    // results are handled here.
    if (resultCode == RESULT_OK && requestCode == 200) {
      List<Item> itemList = Matisse.obtainPathResult(data);
      if (itemList == null) {
        return;
      }
      // Each result replaces the earlier selection rather than adding to it.
      selectedImages.clear();
      for (Item item : itemList) {
        ImageItem image = new ImageItem();
        image.setFileSize(item.getSize());
        image.setImageId(String.valueOf(item.getId()));
        image.setImagePath(item.getFilePath());
        image.setSelected(true);
        selectedImages.add(image);
      }
      if (selectedImages != null && selectedImages.size() > 0) {
        displayImages = new ArrayList<>();
        // With 3 or more picks the list holds only the images; with fewer, a blank ImageItem
        // follows them, so one pick gives [image, blank].
        if (selectedImages.size() >= 3) {
          displayImages.addAll(selectedImages);

        } else {
          displayImages.addAll(selectedImages);
          displayImages.add(new ImageItem());
        }
        imagesAdapter.setList(displayImages);
        imagesAdapter.notifyDataSetChanged();
      }

    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report);
    // Created before anything can subscribe, because submitReport adds its subscription here.
    disposables = new CompositeDisposable();
    parseIntent();
    // Views must be looked up before bindListeners and the setup methods, which use them.
    initView();
    bindListeners();
    setupReasonOptions();
    setupImageList();
  }

  @Override
  protected void onDestroy() {
    // Disposing stops a compression still in flight from reaching its consumers after the screen
    // is gone; the field is nulled afterwards.
    super.onDestroy();
    if (disposables != null) {
      if (!disposables.isDisposed()) {
        disposables.dispose();
      }
      disposables = null;
    }
  }

  @Override
  public void onNextDisable(String[] permissions) {
    // Shows the rationale dialog for storage and camera; its click handler finishes this activity.
    PermissionDialogs.initPermissionsDialog(this, R.string.permission_sd_card_camera_rational_message, (dialog, which) -> finish());
  }

  @Override
  public void onNextEnable(String[] permissions) {
    // Shows the denied toast and closes the screen at once.
    Toast.makeText(this, R.string.permission_sd_card_camera_denied_message, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    // Storage and camera are requested once creation is done; the outcome comes back through this
    // class's PermissionCallback methods.
    permissions = new PermissionRequester(this);
    PermissionUtils.requestRxPermissions(this, permissions, this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  @Override
  public void onReceiveEvent(EventMessage baseMessage) {
    super.onReceiveEvent(baseMessage);
    // An upload error event only hides the loading indicator; the screen stays open.
    if (baseMessage.getCode() == EventCodes.EVENT_IMG_UPLOAD_ERROR) {
      dismissLoading();
    }
  }

  @Override
  public String getTag() {
    return "举报";
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onAllPermissionsGranted() {
  }

  private void setupImageList() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    imagesRecycler.setLayoutManager(manager);
    imagesAdapter = new FeedbackImagesAdapter(this);
    imagesAdapter.setOnClickListener(new ReportImageListener(this));
    imagesRecycler.setAdapter(imagesAdapter);
  }

  private void bindListeners() {
    findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    contentEditText.addTextChangedListener(new LengthTextWatcher(this));
    submitView.setOnClickListener(new SubmitClickListener(this));
  }

  final void submitReport() {
    // The network check comes before showLoading, so an offline tap shows only a toast.
    if (!SystemUtils.isNetworkAvailable()) {
      showToast(R.string.err_network_not_available, false);
      return;
    }
    String content = contentEditText.getText().toString().trim();
    // The reason label is taken by index, so selectedReason must stay within the five entries.
    String reportReason = reasons.get(selectedReason);
    ReportCallback callback = new ReportCallback(this);
    showLoading();
    ArrayList<String> pathList = new ArrayList<>();
    if (selectedImages != null && selectedImages.size() > 0) {
      for (ImageItem imageItem : selectedImages) {
        pathList.add(imageItem.getImagePath());
      }
      // Compress the images off the main thread, then post the report with them
      Disposable disposable = Observable.just(pathList)
          .observeOn(Schedulers.io())
          .map(new ImageCompressFunction(this))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnError(new ErrorToastConsumer(this))
          .onErrorResumeNext(Observable.empty())
          .subscribe(new ReportPostConsumer(this, reportReason, content, callback));
      // doOnError shows the failure toast, and onErrorResumeNext then ends the stream quietly,
      // because the subscriber has no error handler of its own. Tracking the subscription lets
      // onDestroy cancel it.
      disposables.add(disposable);
    } else {
      // Without images the report is posted at once, with an empty string in the images slot and
      // the same callback.
      ReportModel.obtain().postReport(reportedUserId, reportReason, content, "", callback);
    }
  }

  private void setupReasonOptions() {
    // Single choice: the previous box is unchecked before the tapped one is checked. For example,
    // tapping the third box unchecks box selectedReason, checks box 2, sets selectedReason to 2
    // and enables submit.
    View.OnClickListener listener = view -> {
      int position = reasonLayout.indexOfChild(view);
      CheckBox oldView = (CheckBox) reasonLayout.getChildAt(selectedReason);
      oldView.setChecked(false);
      CheckBox checkBox = (CheckBox) reasonLayout.getChildAt(position);
      checkBox.setChecked(true);
      selectedReason = position;
      if (selectedReason >= 0) {
        submitView.setEnabled(true);
        submitView.setClickable(true);
        submitView.setTextColor(ContextCompat.getColor(this, R.color.tab_line));
      }
    };
    // One checkbox is added per reason, in list order, so a child's index equals its reason index,
    // which the listener relies on.
    for (int i = 0; i < reasons.size(); ++i) {
      CheckBox checkBox = new CheckBox(this);
      ViewGroup.MarginLayoutParams lp =
          new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      // Margins, width and padding are given in dp and converted to pixels; the text size is 14sp.
      lp.rightMargin = ScreenUtils.dip2px(getBaseContext(), 12);
      checkBox.setMinWidth(ScreenUtils.dip2px(getBaseContext(), 55));
      checkBox.setLayoutParams(lp);
      checkBox.setTextColor(getResources().getColorStateList(R.color.selector_report_checkbox_txt_color));
      checkBox.setText(reasons.get(i));
      checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      checkBox.setButtonDrawable(R.drawable.selector_feedback_checkbox);
      checkBox.setPadding(ScreenUtils.dip2px(getBaseContext(), 3), ScreenUtils.dip2px(getBaseContext(), 6), 0, ScreenUtils.dip2px(getBaseContext(), 6));
      checkBox.setChecked(false);
      checkBox.setOnClickListener(listener);
      reasonLayout.addView(checkBox);
    }
  }
}
