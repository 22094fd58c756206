/*
 * Lets the user pick learning-area tags from a recommended grid, a tag cloud of current picks and
 * a custom-tag search panel, then submits them. onCreate reads the intent extras, wires views and
 * listeners in initView, and requests recommended tags. Helper callback and listener classes in
 * the package reach back through the package-private fields and the static access methods.
 * selectedTags holds the current choice and originalTags a snapshot of the starting choice.
 * Comparing the two drives the confirm button and whether back asks before leaving.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.adapter.RecommendTagAdapter;
import com.ixveno.light.adapter.TagSearchAdapter;
import com.ixveno.light.bean.LearningTargetBO;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.widget.RecyclerScrollView;
import com.ixveno.light.widget.SpannedGridLayoutManager;
import com.ixveno.light.widget.TagCloudView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectedRecommendTagActivity extends BaseActivity {
  private String categoryIds;
  private String categoryNames;
  private TagSearchAdapter searchAdapter;
  private TagCloudView tagCloudView;
  private RecyclerView tagRecyclerView;
  private TextView confirmTextView;
  RecommendTagAdapter recommendAdapter;
  private ConstraintLayout customTagView;
  EditText customEditText;
  private RecyclerView customTagRecyclerView;
  TextView addCustomTextView;
  private View outsideView;
  private TextView titleTextView;
  private RecyclerScrollView scrollView;
  LinearLayout customTagLayout;
  private View lineView;
  LoadingLayout loadingLayout;
  private ConstraintLayout topView;
  private RelativeLayout titleLayout;
  TextView goCustomTextView;
  private List<TagsBean.TagModel> recommendTags = new ArrayList<>();
  /**
   * Current choice, shown in the tag cloud. onActivityResult replaces it wholesale, and
   * submitCategories, updateConfirmButton and onBackPressed read it.
   */
  List<TagsBean.TagModel> selectedTags = new ArrayList<>();
  boolean isEditMode = false;
  private boolean isStartup = false;
  boolean fromEditUserInfo = false;
  /**
   * Snapshot of the starting tags, built by applyCategories or applySelectedTags. Comparing
   * selectedTags against it by size and containsAll (element equals) tells whether the user
   * changed anything.
   */
  private ArrayList<TagsBean.TagModel> originalTags = new ArrayList<>();

  private void initView() {
    this.goCustomTextView = (TextView) findViewById(R.id.tv_go_custom);
    this.topView = (ConstraintLayout) findViewById(R.id.top_view);
    this.titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
    this.loadingLayout = (LoadingLayout) findViewById(R.id.status);
    this.lineView = findViewById(R.id.view_line);
    // The divider stays hidden until updateSelectedView finds at least one selected tag.
    this.lineView.setVisibility(View.GONE);
    this.customTagLayout = (LinearLayout) findViewById(R.id.ll_custom_tag);
    this.scrollView = (RecyclerScrollView) findViewById(R.id.sc_view);
    this.outsideView = findViewById(R.id.outside_view);
    this.customTagView = (ConstraintLayout) findViewById(R.id.view_custom_tag);
    this.customEditText = (EditText) findViewById(R.id.et_custom);
    this.customTagRecyclerView = (RecyclerView) findViewById(R.id.rv_custom_tag);
    this.addCustomTextView = (TextView) findViewById(R.id.tv_add_custom);
    this.customTagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    setupCustomInput();
    findViewById(R.id.activity_banner_next_ll).setVisibility(View.VISIBLE);
    this.confirmTextView = (TextView) findViewById(R.id.activity_banner_right_tv);
    this.titleTextView = (TextView) findViewById(R.id.activity_banner_title_tv);
    this.confirmTextView.setText("确定");
    this.titleTextView.setText("选择学习领域");
    findViewById(R.id.activity_banner_back_ll).
        setOnClickListener(new BackClickListener(this));
    this.confirmTextView.setOnClickListener(new SelectedTagConfirmClickListener(this));
    // The recommend adapter starts with a single fixed entry whose id is "-1".
    this.recommendTags = new ArrayList();
    this.recommendTags.add(new TagsBean.TagModel(2, "-1",
        "0x5094F3", "考试/升学/考证 >"));
    this.tagRecyclerView = (RecyclerView) findViewById(R.id.rv_tag);
    this.tagRecyclerView.setNestedScrollingEnabled(false);
    this.tagCloudView = (TagCloudView) findViewById(R.id.tagview);
    this.tagCloudView.setRecommendType(1);
    SpannedGridLayoutManager spannedGridLayoutManager =
        new SpannedGridLayoutManager(new SelectedTagSpanInfoProvider(this), 4, 1.5f);
    this.tagRecyclerView.setLayoutManager(spannedGridLayoutManager);
    this.recommendAdapter = new RecommendTagAdapter(this.recommendTags);
    this.tagRecyclerView.setAdapter(this.recommendAdapter);
    this.tagRecyclerView.addItemDecoration(new SelectedTagItemDecoration(this));
    this.recommendAdapter.setOnItemClickListener(new SelectedTagItemClickListener(this));
    this.recommendAdapter.setOnRefreshListener(new SelectedTagReloadAction(this));
    this.tagCloudView.setOnTagClickListener(new SelectedTagCloudClickListener(this));
    this.goCustomTextView.setOnClickListener(new SelectedTagOpenKeyboardListener(this));
    this.outsideView.setOnClickListener(new SelectedTagHideKeyboardListener(this));
    this.addCustomTextView.setOnClickListener(new TagAddClickListener(this));
    this.loadingLayout.setOnReloadListener(new TagReloadListener(this));
  }

  /**
   * Closes the custom-tag panel. Clearing the field fires CustomTagTextWatcher, which also hides
   * the tag list. The add button is then disabled, the panel and overlay are hidden, and the input
   * method manager hides the keyboard for the field's window.
   */
  public void hideKeyBoard() {
    this.customEditText.setText("");
    this.addCustomTextView.setEnabled(false);
    this.addCustomTextView.setTextColor(getResources().getColor(R.color.text_color1));
    this.customTagView.setVisibility(View.GONE);
    this.outsideView.setVisibility(View.GONE);
    ((InputMethodManager) BaseApplication.app.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(this.customEditText.getWindowToken(), 0);
  }

  /**
   * For request code 1 with data, selectedTags is replaced by the list under EDIT_TAG_SELECTED.
   * originalTags is left as it was, so the confirm button and back handling compare the new list
   * with the starting snapshot.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && data != null) {
      this.selectedTags = (ArrayList) data.getSerializableExtra("EDIT_TAG_SELECTED");
      updateSelectedView();
    }
  }

  /**
   * Finishes at once when the selection equals the snapshot, and otherwise asks via
   * showExitDialog. For example, original [A,B] with selected [B,A] finishes, while selected [A]
   * or [A,C] prompts.
   */
  @Override
  public void onBackPressed() {
    hideKeyBoard();
    if (this.selectedTags.size() == this.originalTags.size() && this.selectedTags.containsAll(this.originalTags)) {
      finish();
    } else {
      showExitDialog();
    }
  }

  @Override
  public String getTag() {
    return "标签选择页";
  }

  /**
   * Extras are read before initView and loadRecommendTags run. A missing selectedList becomes an
   * empty list, so the size checks in onBackPressed and submitCategories have a list to work on.
   */
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_select_recommend_tag);
    if (getIntent() != null) {
      this.isEditMode = getIntent().getBooleanExtra("TAG_EDITT_JUDGE", false);
      this.isStartup = getIntent().getBooleanExtra("IS_STARTUP", false);
      this.selectedTags = (List) getIntent().getSerializableExtra("selectedList");
      this.fromEditUserInfo = getIntent().getBooleanExtra("FROM_EDIT_USER_INFO", false);
      if (this.selectedTags == null) {
        this.selectedTags = new ArrayList();
      }
    }
    initView();
    loadRecommendTags();
  }

  /**
   * Shows the custom-tag panel and its overlay and moves focus into the field. The keyboard itself
   * comes from ShowKeyboardTask.
   */
  public void openKeyBoard() {
    this.customTagView.setVisibility(View.VISIBLE);
    this.outsideView.setVisibility(View.VISIBLE);
    EditText editText = this.customEditText;
    if (editText != null) {
      editText.setFocusable(true);
      this.customEditText.setFocusableInTouchMode(true);
      this.customEditText.requestFocus();
      // The keyboard is shown 200 ms later, after the panel just made visible has taken focus.
      // java.util.Timer runs the task on its own thread, not the main thread; the timer is
      // cancelled once the task has run, so its thread ends.
      final Timer timer = new Timer();
      final TimerTask showKeyboardTask = new ShowKeyboardTask(this);
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            showKeyboardTask.run();
          } finally {
            timer.cancel();
          }
        }
      }, 200L);
    }
  }

  /**
   * Package-level entry points that let the callback and listener classes call this activity's
   * private methods.
   */
  static void accessApplyUserCategories(SelectedRecommendTagActivity activity, TagsBean.UserCategoryBean bean) {
    activity.applyUserCategories(bean);
  }

  static void accessAddCustomTag(SelectedRecommendTagActivity activity, String str) {
    activity.addCustomTag(str);
  }

  /**
   * TextView applies the filters in array order to each edit: length, then special characters,
   * then spaces. The watcher sees only the text that passes them.
   */
  private void setupCustomInput() {
    this.customEditText.addTextChangedListener(new CustomTagTextWatcher(this));
    this.customEditText.setFilters(new InputFilter[]{new TagLengthFilter(this), new SpecialCharFilter(this), new SpaceFilter(this)});
  }

  /**
   * Offline, only a toast is shown. Otherwise the selected tags are joined into parallel
   * comma-separated id and name strings and sent with setCategory. For example, tags (12, Math)
   * and (7, English) give "12,7" and "Math,English".
   */
  final void submitCategories() {
    if (!SystemUtils.isNetworkAvailable()) {
      showToast(R.string.net_error, false);
    } else {
      showLoading();
      if (this.selectedTags.size() <= 0) {
        return;
      }
      this.categoryIds = "";
      this.categoryNames = "";
      for (int i = 0; i < this.selectedTags.size(); i = 1 + i) {
        this.categoryIds = this.categoryIds + (i > 0 ? "," : "") + this.selectedTags.get(i).getID();
        this.categoryNames = this.categoryNames + (i > 0 ? "," : "") + this.selectedTags.get(i).getName();
      }
      UserRequestManager.obtain().setCategory(this.categoryIds, this.categoryNames, new SelectedTagSubmitCallback(this));
    }
  }

  /**
   * Confirmation popup centred on the root view; FinishAction runs when the user confirms.
   */
  private void showExitDialog() {
    ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this).setTitle(
        String.format(getString(R.string.str_edit_tag_tip2), new Object[0]))
        .setConfirmListener(new FinishAction(this))
        .build()
        .showAtLocation((View) findViewById(R.id.rootview), Gravity.CENTER, 0, 0);
  }

  /**
   * Grey and disabled when nothing is selected, or in edit mode when the selection matches the
   * snapshot; otherwise blue and enabled. Outside edit mode any non-empty selection enables it,
   * even an unchanged one.
   */
  private void updateConfirmButton() {
    List<TagsBean.TagModel> list = this.selectedTags;
    if (list == null || list.size() <= 0) {
      this.confirmTextView.setTextColor(getResources().getColor(R.color.default_footprint_video));
      this.confirmTextView.setEnabled(false);
      return;
    }
    if (this.isEditMode && this.selectedTags.size() == this.originalTags.size() && this.selectedTags.containsAll(this.originalTags)) {
      this.confirmTextView.setTextColor(getResources().getColor(R.color.default_footprint_video));
      this.confirmTextView.setEnabled(false);
    } else {
      this.confirmTextView.setTextColor(getResources().getColor(R.color.color_blue2));
      this.confirmTextView.setEnabled(true);
    }
  }

  /**
   * Pushes selectedTags to the tag cloud and shows the divider only for a non-empty list. It then
   * recomputes the confirm button, so it belongs after every change to selectedTags.
   */
  final void updateSelectedView() {
    this.tagCloudView.setDatas(this.selectedTags);
    List<TagsBean.TagModel> list = this.selectedTags;
    if (list != null && list.size() > 0) {
      this.lineView.setVisibility(View.VISIBLE);
    } else {
      this.lineView.setVisibility(View.GONE);
    }
    updateConfirmButton();
  }

  /**
   * Offline, it marks the adapter's load as failed, sets the loading layout to status 3 and hides
   * the custom-tag entry without sending a request. Online, it shows loading and asks for
   * recommended categories, and RecommendTagCallback handles the reply.
   */
  final void loadRecommendTags() {
    if (!SystemUtils.isNetworkAvailable()) {
      showToast(R.string.err_network_not_available, false);
      BaseAdapter baseAdapter = this.recommendAdapter;
      if (baseAdapter != null) {
        baseAdapter.loadMoreFail();
      }
      this.loadingLayout.setStatus(3);
      this.goCustomTextView.setVisibility(View.GONE);
      return;
    }
    showLoading();
    UserRequestManager.obtain().getRecommendCategory(new RecommendTagCallback(this));
  }

  static void accessShowSearchResults(SelectedRecommendTagActivity activity, List list) {
    activity.showSearchResults(list);
  }

  /**
   * Acts only in edit mode with a non-null bean. Ids and names are each split on commas if any are
   * present, otherwise on slashes, otherwise kept as one value. For example, "3/5" gives ["3","5"]
   * and "3,5/6" gives ["3","5/6"]. Empty strings give empty arrays, which leave everything
   * unchanged.
   */
  private void applyUserCategories(TagsBean.UserCategoryBean userCategoryBean) {
    if (this.isEditMode && userCategoryBean != null) {
      String[] ids = new String[0];
      if (!TextUtils.isEmpty(userCategoryBean.getCategoryIDs())) {
        if (userCategoryBean.getCategoryIDs().contains(",")) {
          ids = userCategoryBean.getCategoryIDs().split(",");
        } else if (userCategoryBean.getCategoryIDs().contains("/")) {
          ids = userCategoryBean.getCategoryIDs().split("/");
        } else {
          ids = new String[]{userCategoryBean.getCategoryIDs()};
        }
      }
      String[] names = new String[0];
      if (!TextUtils.isEmpty(userCategoryBean.getCategoryName())) {
        if (userCategoryBean.getCategoryName().contains(",")) {
          names = userCategoryBean.getCategoryName().split(",");
        } else if (userCategoryBean.getCategoryName().contains("/")) {
          names = userCategoryBean.getCategoryName().split("/");
        } else {
          names = new String[]{userCategoryBean.getCategoryName()};
        }
      }
      applyCategories(ids, names);
    }
  }

  /**
   * Sends a new search request for every call, which means every non-empty edit of the custom
   * field; CategoryCallback handles each reply.
   */
  final void searchCategory(String str) {
    UserRequestManager.obtain().searchLearningCategory(str, new CategoryCallback(this));
  }

  /**
   * The two arrays must have equal length; otherwise an error toast is shown and nothing changes.
   * Each id becomes a TagModel added to originalTags, and every recommend item with that id gets
   * reverseChecked. When any tags were built, they are appended to selectedTags and the view is
   * refreshed.
   */
  private void applyCategories(String[] ids, String[] names) {
    if (ids.length != names.length) {
      showToast(R.string.err_data2, false);
      return;
    }
    for (int i = 0; i < ids.length; i++) {
      TagsBean.TagModel tagModel = new TagsBean.TagModel(1, true, ids[i], "#5094F3", names[i]);
      this.originalTags.add(tagModel);
      for (int j = 0; j < this.recommendAdapter.getData().size(); j++) {
        if (ids[i].equals(this.recommendAdapter.getData().get(j).getID())) {
          this.recommendAdapter.getData().get(j).reverseChecked();
        }
      }
    }
    this.recommendAdapter.notifyDataSetChanged();
    if (this.originalTags.size() > 0) {
      this.selectedTags.addAll(this.originalTags);
      updateSelectedView();
    }
  }

  /**
   * The adapter is created on the first results and reused afterwards. Its click listener is
   * replaced on every call, so TagClickListener always holds the list currently shown.
   */
  private void showSearchResults(List<LearningTargetBO> list) {
    TagSearchAdapter tagSearchAdapter = this.searchAdapter;
    if (tagSearchAdapter == null) {
      this.searchAdapter = new TagSearchAdapter(list);
      this.customTagRecyclerView.setAdapter(this.searchAdapter);
    } else {
      tagSearchAdapter.setDatas(list);
      this.searchAdapter.notifyDataSetChanged();
    }
    this.searchAdapter.setOnItemClickListener(new TagClickListener(this, list));
  }

  /**
   * Shows loading and posts the typed tag; CustomTagCallback handles the reply.
   */
  private void addCustomTag(String str) {
    showLoading();
    UserRequestManager.obtain().addTagCustom(str, new CustomTagCallback(this));
  }

  /**
   * Counterpart of applyCategories for tags that arrived in the intent. Each selected tag is
   * copied into originalTags and matching recommend items get reverseChecked. selectedTags is not
   * extended, because these tags are already in it. The adapter is refreshed even when nothing is
   * selected.
   */
  final void applySelectedTags() {
    List<TagsBean.TagModel> list = this.selectedTags;
    if (list != null && list.size() > 0) {
      for (int i = 0; i < this.selectedTags.size(); i++) {
        TagsBean.TagModel tagModel = new TagsBean.TagModel(1, true, this.selectedTags.get(i).getID(), "#5AC3BE",
            this.selectedTags.get(i).getName());
        this.originalTags.add(tagModel);
        for (int j = 0; j < this.recommendAdapter.getData().size(); j++) {
          if (this.selectedTags.get(i).getID().equals(this.recommendAdapter.getData().get(j).getID())) {
            this.recommendAdapter.getData().get(j).reverseChecked();
          }
        }
      }
    }
    this.recommendAdapter.notifyDataSetChanged();
    if (this.originalTags.size() > 0) {
      updateSelectedView();
    }
  }
}
