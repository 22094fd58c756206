/*
 * Lets the user pick learning tags from server-loaded groups, with each group shown as a
 * RecyclerView row. selectedTags holds clones of checked group tags and drives the counter and the
 * next button. selectedList also holds tags passed in the intent, custom tags returned from a
 * child screen, and names with no group match. onCreate reads the intent, binds views, builds the
 * adapter, attaches listeners, sets the initial button state and then requests the groups. All
 * checking goes through toggleChecked, which flips the model in groups and redraws its row.
 * applyThemeColors normalises group colours and folds long groups behind a "更多" tag.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.adapter.TagAdapter;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.CustomTagBean;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.widget.CommonDividerDecoration;
import com.ixveno.light.widget.TagCloudView;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagSelectActivity extends BaseActivity {

    private RecyclerView tagRecycler;
    private LinearLayout backLayout;
    private LinearLayout nextLayout;
    private LinearLayout checkLayout;
    private TextView tipsText;
    private TextView rightText;

    private View divideLine;
    /**
     * Created in initRv and handed to the TagAdapter. Every group index used below (groupPosition,
     * row, i) indexes this list.
     */
    List<TagsBean.TagGroupModel> groups;
    TagAdapter adapter;
    /**
     * Must run after the views are found and before bindListeners, which registers the tag
     * listener on the adapter created here.
     */
    private void initRv() {
        groups = new ArrayList<>();
        tagRecycler.setHasFixedSize(true);
        tagRecycler.setNestedScrollingEnabled(false);
        tagRecycler.setFocusable(false);
        tagRecycler.setLayoutManager(new LinearLayoutManager(this));
        tagRecycler.addItemDecoration(new CommonDividerDecoration(this));

        adapter = new TagAdapter(this, groups);
        View view = new View(this);
        // A footer 5dp tall that adds spacing below the last group.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 5.0F)));
        adapter.addFooterView(view);
        tagRecycler.setAdapter(adapter);
    }

    /**
     * Request code that onActivityResult matches to accept a custom tag from the child screen.
     */
    public static final int CUSTOM_TAG = 4001;

    /**
     * Default statistics page name, restored in parseIntent when the intent supplies an empty
     * value.
     */
    private String statisticsPageName = "flow-login_regist-choose_study_tag_page";

    private boolean editMode;
    private String title = "";
    private String rightButtonText = "";
    private String tips = "";
    List<TagsBean.TagModel> selectedList = new ArrayList<>();

    /**
     * Loading is shown before the request, and the response goes to a TagsLoadCallback built on
     * this activity.
     */
    private void loadData() {
        showLoading();
        UserRequestManager.obtain().getTagCategory(new TagsLoadCallback(this));
    }

    /**
     * Must run before bindViews, which copies title, rightButtonText and tips into views. With a
     * null intent, every field keeps its default.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if(intent != null){
            editMode = intent.getBooleanExtra("TAG_EDITT_JUDGE",false);
            statisticsPageName = intent.getStringExtra("STATISTICS_PAGE_NAME");
            if(TextUtils.isEmpty(statisticsPageName)){
                statisticsPageName = "flow-login_regist-choose_study_tag_page";
            }
            // A passed list replaces the default empty selectedList through an unchecked cast to
            // an ArrayList of TagModel.
            Serializable se = intent.getSerializableExtra("selectedList");
            if(se != null){
                selectedList = (ArrayList<TagsBean.TagModel>) se;
            }
            title = intent.getStringExtra("title");
            rightButtonText = intent.getStringExtra("rightText");
            tips = intent.getStringExtra("tips");
            // Written to a static field, so the value is shared by every instance in the process;
            // the default is 3.
            limitChecked = intent.getIntExtra("limitChecked", 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case CUSTOM_TAG:
                    CustomTagBean.CustomTagBo customTagBo = (CustomTagBean.CustomTagBo) data.getSerializableExtra("CUSTOMTAGS");
                    if(customTagBo != null){
                        // Same argument pattern that selectByNames uses for unmatched names, with
                        // the numeric id converted to a string.
                        TagsBean.TagModel tagModel = new TagsBean.TagModel(1, true,
                                String.valueOf(customTagBo.getID()),"#68cdff",customTagBo.getName());
                        addTagByModel(tagModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_select);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        setStatusBarTheme(true);
        // Runs first because bindViews and the header text depend on the parsed extras.
        parseIntent();

        tagRecycler = findViewById(R.id.rv);
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        rightText = findViewById(R.id.activity_banner_right_tv);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        tipsText = findViewById(R.id.tv_tips);
        checkLayout = findViewById(R.id.check_layout);
        checkNum = findViewById(R.id.check_num);
        divideLine = findViewById(R.id.divide_line);

        TextView centerText = (TextView) findViewById(R.id.activity_banner_title_tv);
        // bindViews later overwrites this text with the intent's title, since both write the same
        // view.
        centerText.setText(getString(R.string.str_edit_tag_title));
        centerText.setTypeface(Typeface.DEFAULT_BOLD);
        bindViews();
        initRv();
        bindListeners();
        // At this point selectedTags is still empty, because the intent only fills selectedList,
        // so this call leaves the next button disabled.
        updateCheckState();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String getTag() {
        return "选择标签/编辑标签";
    }

    /**
     * Toggles the tapped group tag, then mirrors the new state into both lists. A type-1 clone is
     * added when the tag becomes checked, and a type-0 clone is removed when it is unchecked.
     * List.remove only finds an entry when TagModel.equals matches that clone.
     */
    final void onTagClicked(int groupPosition, int childPosition) {
        toggleChecked(groups.get(groupPosition).getList().get(childPosition));
        if (groups.get(groupPosition).getList().get(childPosition).isChecked()) {
            TagsBean.TagModel tagModel = groups.get(groupPosition).getList().get(childPosition).clone();
            tagModel.setType(1);
            selectedList.add(tagModel);
            selectedTags.add(tagModel);
        } else {
            TagsBean.TagModel tagModel = groups.get(groupPosition).getList().get(childPosition).clone();
            tagModel.setType(0);
            selectedList.remove(tagModel);
            selectedTags.remove(tagModel);
        }
    }


    /**
     * The counter shows the count over a fixed 3; for example, two selected tags give "2/3".
     * checkLayout and divideLine are hidden in both branches. The next button is enabled and
     * coloured c_5AC3BE only when selectedTags is non-empty.
     */
    final void updateCheckState() {
        if (selectedTags.size() > 0) {
            checkNum.setText(selectedTags.size() + "/3");
            checkLayout.setVisibility(View.GONE);
            divideLine.setVisibility(View.GONE);
            rightText.setTextColor(getResources().getColor(R.color.c_5AC3BE));
            nextLayout.setEnabled(true);
            nextLayout.setClickable(true);
        } else {
            checkLayout.setVisibility(View.GONE);
            divideLine.setVisibility(View.GONE);
            rightText.setTextColor(getResources().getColor(R.color.text_color1));
            nextLayout.setEnabled(false);
            nextLayout.setClickable(false);
        }
    }

    /**
     * Applies the same next-button rule as updateCheckState without touching the counter. Both
     * read selectedTags, not selectedList.
     */
    final void updateNextButton() {
        if (selectedTags.size() > 0) {
            nextLayout.setEnabled(true);
            nextLayout.setClickable(true);
            rightText.setTextColor(getResources().getColor(R.color.c_5AC3BE));
        } else {
            nextLayout.setEnabled(false);
            nextLayout.setClickable(false);
            rightText.setTextColor(getResources().getColor(R.color.text_color1));
        }
    }

    static int limitChecked = 3;
    /**
     * Clones of checked group tags, added and removed by onTagClicked and toggleCheckedAt; read by
     * the counter and the next button.
     */
    List<TagsBean.TagModel> selectedTags = new ArrayList<>();
    private TextView checkNum;

    /**
     * Requires initRv to have created the adapter first.
     */
    private void bindListeners() {

        backLayout.setOnClickListener(new TagSelectCloseListener(this));
        adapter.setOnTagClickListener(new TagItemClickListener(this));
        nextLayout.setOnClickListener(new TagConfirmClickListener(this));

    }

    /**
     * The next button starts disabled in text_color1. The tips view is shown only when tips is
     * non-empty.
     */
    private void bindViews() {
        TextView centerText = (TextView) findViewById(R.id.activity_banner_title_tv);
        nextLayout.setVisibility(View.VISIBLE);
        rightText.setText(rightButtonText);
        nextLayout.setEnabled(false);
        nextLayout.setClickable(false);
        rightText.setTextColor(getResources().getColor(R.color.text_color1));
        centerText.setText(title);
        if (!TextUtils.isEmpty(tips)) {
            tipsText.setText(tips);
            tipsText.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Takes parallel id and name arrays. An empty array does nothing, and mismatched lengths show
     * a data error toast. Names are scanned from last to first, and every group tag with a
     * matching name is toggled. For example, ids {"5","9"} with names {"A","B"}, where only "B" is
     * in a group, toggles B and appends a new model with id "5" and name "A" to selectedList.
     */
    void selectByNames(String[] tagIdCodePro,String[] tagNameCodePro) {
        if(tagIdCodePro.length ==0 || tagNameCodePro.length ==0){

        }else if(tagIdCodePro.length != tagNameCodePro.length) {
            showToast(R.string.err_data2, false);
        }else{
            for (int j = tagNameCodePro.length-1; j >=0; j--) {
                for (int i = 0; i < groups.size(); i++) {
                    for (int k = 0; k < groups.get(i).getList().size(); k++) {
                        if(tagNameCodePro[j].equals(groups.get(i).getList().get(k).getName()) ){
                            toggleCheckedAt(i,k);
                            // Blanking marks this id as matched so the loop below skips it. This
                            // overwrites the caller's array.
                            tagIdCodePro[j] = "";
                        }
                    }
                }
            }
            ArrayList<TagsBean.TagModel> tmpSelectedList = new ArrayList<>();
            for(int index = 0; index < tagIdCodePro.length; index++){
                if(tagIdCodePro[index].length() > 0){
                    tmpSelectedList.add(new TagsBean.TagModel(1, true, tagIdCodePro[index], "#68cdff", tagNameCodePro[index]));
                }
            }
            // Unmatched ids go into selectedList only, so they are not counted in the
            // selectedTags-based counter.
            selectedList.addAll(tmpSelectedList);
            updateCheckState();
        }
    }

    /**
     * Stops at the first group tag with the same name. It toggles that tag unless it is already in
     * selectedList or checked. Names not found in any group are appended to selectedList only, unless the
     * same name is already there.
     */
    private void addTagByModel(TagsBean.TagModel tagModel) {
        boolean isRecommend = false;
        for (int i = 0; i < groups.size(); i++) {
            for (int k = 0; k < groups.get(i).getList().size(); k++) {
                if(tagModel.getName().equals(groups.get(i).getList().get(k).getName()) ){
                    if(selectedList.contains(groups.get(i).getList().get(k))
                            || groups.get(i).getList().get(k).isChecked())
                        showToast(R.string.str_edit_tag_tip4, false);
                    else {
                        toggleCheckedAt(i, k);
                        updateNextButton();
                        updateCheckState();
                    }
                    isRecommend = true;
                    break;
                }
            }
            if(isRecommend){
                break;
            }
        }
        // With no group match, the name is checked against everything in selectedList, including
        // intent tags and earlier custom tags.
        if(!isRecommend){
            boolean isSame = false;
            for (TagsBean.TagModel tag : selectedList) {
                if(tag.getName().equals(tagModel.getName())){
                    showToast(R.string.str_edit_tag_tip4, false);
                    isSame = true;
                    break;
                }
            }
            if(!isSame){
                // The tag enters selectedList only. The two update calls that follow read
                // selectedTags, which this branch leaves as it was.
                selectedList.add(tagModel);
                updateNextButton();
                updateCheckState();
            }
        }
    }

    /**
     * Same as onTagClicked except that selectedList is not touched.
     */
    private void toggleCheckedAt(int row, int column) {
        toggleChecked(groups.get(row).getList().get(column));
        if (groups.get(row).getList().get(column).isChecked()) {
            TagsBean.TagModel tagModel = groups.get(row).getList().get(column).clone();
            tagModel.setType(1);
            selectedTags.add(tagModel);
        } else {
            TagsBean.TagModel tagModel = groups.get(row).getList().get(column).clone();
            tagModel.setType(0);
            selectedTags.remove(tagModel);
        }
    }

    final void applyThemeColors() {
        for (int i = 0; i < groups.size(); i++) {
            String color = groups.get(i).getColor();
            // Converts the colour prefix, so "0x68cdff" becomes "#68cdff". The result is stored on
            // the group and on each of its tags.
            color = color.replace("0x", "#");
            groups.get(i).color = color;
            for (int j = 0; j < groups.get(i).getList().size(); j++) {
                groups.get(i).getList().get(j).themeColor = color;
            }

        }
        // 超过 5 个标签的分组只保留前 5 个，其余收进第 6 个“更多”标签
        for (int i = 0; i < groups.size(); i++) {
            // Worked example with tags t0..t7: at j=5 "更多" is inserted at index 5, shifting t5 to
            // index 6 and growing the size to 9. Steps j=6..8 copy t5, t6 and t7 into its more
            // list. At j=8 the list is cut to t0..t4 plus "更多".
            if (groups.get(i).getList().size() > 5) {
                for (int j = 0; j < groups.get(i).getList().size(); j++) {
                    if (j > 4) {
                        if (j == 5) {
                            // The new tag takes the theme colour of the element at index j, read
                            // before the insert shifts it.
                            groups.get(i).getList().add(j, new TagsBean.TagModel(-1,
                                    groups.get(i).getList().get(j).getThemeColor(), "更多"));
                        }
                        if (j > 5) {
                            groups.get(i).getList().get(5).getMoreList().add(groups.get(i).getList().get(j));
                        }
                        if (j == groups.get(i).getList().size() - 1) {
                            // subList(0, 6) is a view backed by the full list, not a copy. The
                            // break stops the loop because the list has just been replaced.
                            groups.get(i).setList(groups.get(i).getList().subList(0, 6));
                            break;//跳出
                        }
                    }
                }
            }


        }

    }


    /**
     * Scans every group and flips every tag equal to tagModel, not just the first. When
     * getViewByPosition returns the row's TagCloudView, that view is updated directly. Otherwise
     * notifyItemChanged(i) asks the adapter to rebind row i.
     */
    final void toggleChecked(TagsBean.TagModel tagModel) {

        for (int i = 0; i < groups.size(); i++) {
            for (int k = 0; k < groups.get(i).getList().size(); k++) {

                if (groups.get(i).getList().get(k).equals(tagModel)) {
                    TagCloudView tagView = (TagCloudView) adapter.getViewByPosition(i, R.id.tagview);
                    if (tagView != null) {
                        groups.get(i).getList().get(k).reverseChecked();
                        tagView.changChecked(groups.get(i).getList().get(k));
                    } else {
                        groups.get(i).getList().get(k).reverseChecked();
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
