/*
 * Screen where the user types or picks a topic and returns it to the caller as an AddTopicBO
 * result. onCreate finds the views, sets the edit box width, attaches listeners and input filters,
 * shows recent topics read through SpUtils, and requests hot topics behind a spinner. A topic
 * passed in by the intent is filled in only on the first window focus. Package-visible methods
 * such as updateTagVisibility, loadSuggestions and showSuggestions switch the panels between hot
 * or recent topics and search results. submitTrending saves non-blank text to the recent list,
 * capped at 12, and finishes with RESULT_OK.
 */
package com.ixveno.light.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.post.api.TopicRepository;
import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.light.post.bean.LocalTrendingBean;
import com.ixveno.light.post.bean.SuggestTopicBO;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.util.JsonUtils;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AddTrendingActivity extends BaseActivity {
    /**
     * Recent topics, newest first, parsed from stored JSON. It is null or empty when nothing is
     * stored, and saveLocalTrending cuts it to 12 whenever it adds one.
     */
    ArrayList<LocalTrendingBean> localTrendingList;
    List<SuggestTopicBO.SuggestBean> suggestList;
    /**
     * Never set in this class, so it is false when onCreate passes it to updateNextEnabled.
     */
    boolean sendEnabled;
    /**
     * Edit box widths in pixels, set in initEditWidth. narrowWidth leaves 24dp of the screen width
     * and wideWidth leaves 74dp, so narrowWidth is the larger value.
     */
    private int narrowWidth;
    private int wideWidth;
    EditText editText;
    ImageView clearImageView;
    private TextView cancelTextView;
    private LinearLayout backLayout;
    private RelativeLayout progressLayout;
    private ImageView progressImageView;

    private LinearLayout nextLayout;
    private TextView rightTextView;
    private TextView titleTextView;
    LinearLayout newTagLayout;
    private TextView newTagTextView;
    TagFlowLayout searchTagLayout;
    RelativeLayout localTagLayout;
    TagFlowLayout localTagFlowLayout;
    private ImageView deleteImageView;
    private RelativeLayout tagLayout;
    TagFlowLayout tagFlowLayout;
    List<HotTopicBO.HotTopicBean> hotTopicList;
    /**
     * Null until initData loads a topic. submitTrending sends 0 while it is empty.
     */
    String topicId;
    String content;
    private boolean dataInitialized;

    /**
     * Reads the topic from a serializable bundle extra keyed by this class's simple name. A
     * PARAMS_JSON string extra, if present, replaces that topic. If neither gives a topic with
     * non-empty content, it returns early and leaves the text box and fields untouched.
     */
    private void initData(){
        Bundle bundle = getIntent().getBundleExtra(AddTrendingActivity.class.getSimpleName());
        AddTopicBO trending = null;
        if(bundle != null) {
            trending = (AddTopicBO) bundle.getSerializable("TRENDING_DATA");
        }

        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("PARAMS_JSON")) {
            trending = JsonUtils.toBean(intent.getStringExtra("PARAMS_JSON"), AddTopicBO.class);
        }

        if(trending == null || TextUtils.isEmpty(trending.getContent())){
            return;
        }
        topicId = trending.getTopicID()+"";
        content = trending.getContent();

        editText.setText(content);
        editText.requestFocus();
        // The cursor moves to the end only for text up to 15 characters long. For longer text,
        // setSelection is skipped.
        if(content.length() <= 15){
            editText.setSelection(content.length());
        }
    }

    /**
     * Cancels the spinner that showProgressLoading attached, if there is one, and hides the whole
     * progress layout.
     */
    public void dismissProgressLoading() {
        Animation animation = progressImageView.getAnimation();
        if(animation != null){
            animation.cancel();
        }
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * The views must be found before initEditWidth, bindListeners and the visibility updates use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trending);

        titleTextView =  findViewById(R.id.activity_banner_title_tv);
        ImageView backImageView = findViewById(R.id.activity_banner_back_iv);
        TextView leftTextView = findViewById(R.id.activity_banner_left_tv);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        rightTextView = findViewById(R.id.activity_banner_right_tv);
        editText = findViewById(R.id.add_trending_edit);
        clearImageView = findViewById(R.id.add_trending_edit_clear);
        cancelTextView = findViewById(R.id.add_trending_cancel);
        newTagLayout = findViewById(R.id.add_trending_tag_new_layout);
        newTagTextView = findViewById(R.id.add_trending_new_tag);
        searchTagLayout = findViewById(R.id.add_trending_tag_search);
        localTagLayout = findViewById(R.id.add_trending_tag_local_layout);
        localTagFlowLayout = findViewById(R.id.add_trending_tag_local);
        deleteImageView = findViewById(R.id.add_trending_delete);
        tagLayout = findViewById(R.id.add_trending_tag_layout);
        tagFlowLayout = findViewById(R.id.add_trending_tag);
        progressImageView = findViewById(R.id.add_trending_tag_progress);
        progressLayout = findViewById(R.id.add_trending_tag_progress_layout);

        backImageView.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(getString(R.string.timing_close));
        leftTextView.setTextColor(getResources().getColor(R.color.c_333333));
        titleTextView.setText(getString(R.string.str_trending_title));
        nextLayout.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.str_done));
        // sendEnabled is still false here, so the done button starts disabled and uses
        // text_color1.
        updateNextEnabled(sendEnabled);

        initEditWidth();
        bindListeners();
        // With a null keyword this shows the hot panel and hides the search panels.
        // localTrendingList is still null at this point, so loadLocalTrending decides whether the
        // recent panel shows.
        updateTagVisibility(null);
        loadLocalTrending();
        loadHotTopics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this, editText,0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !dataInitialized) {
            // This runs only on the first focus gain, so returning to the window keeps the text.
            dataInitialized = true;
            initData();
        }
    }

    /**
     * Sets the new width at once, with no animation. wide picks wideWidth and anything else picks
     * narrowWidth. The fresh layout params keep the 12dp left margin and full height but replace
     * any other rules on editText.
     */
    public void setChangeWidthAnim(boolean wide){
        int newWidth = 0;
        if(wide){
            newWidth = wideWidth;
        }else{
            newWidth = narrowWidth;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        int marginLeft = (int) ScreenUtils.dp2px(12);
        lp.setMargins(marginLeft, 0, 0, 0);
        editText.setLayoutParams(lp);
    }

    /**
     * Spins the progress image forever at 500ms per turn until dismissProgressLoading cancels it.
     */
    public void showProgressLoading() {
        RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setRepeatCount(Animation.INFINITE);
        // progressLayout's visibility is not changed here, so the spinner can be seen only while
        // that layout is visible.
        progressImageView.setAnimation(animation);
    }

    /**
     * Attaches the click listeners for back, cancel, clear, delete-recent and done, and adds the
     * focus, filter and text-change handling to editText.
     */
    private void bindListeners() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new AddTrendingBackClickListener(this));
        cancelTextView.setOnClickListener(new AddTrendingClearInputClickListener(this));
        clearImageView.setOnClickListener(new AddTrendingClearTextClickListener(this));
        deleteImageView.setOnClickListener(new LocalTrendingClearClickListener(this));
        nextLayout.setOnClickListener(new AddTrendingPublishClickListener(this));

        editText.setOnFocusChangeListener(new TitleFocusChangeListener(this));
        // Filters run in array order, each on the output of the one before, so the length filter
        // sees the raw input first.
        editText.setFilters(new InputFilter[]{new TrendingLengthInputFilter(this),new TopicFilter(this), new SpecialCharInputFilter(this)});
        editText.addTextChangedListener(new TopicTextWatcher(this));
    }

    /**
     * Example: on a 1080px-wide screen at 3px per dp, narrowWidth = 1080 - 72 = 1008 and wideWidth
     * = 1080 - 222 = 858. The box starts at narrowWidth with a 36px left margin.
     */
    private void initEditWidth(){
        int width = ScreenUtils.getWidth(this);
        narrowWidth = width - (int)ScreenUtils.dp2px(24);
        wideWidth = width - (int)ScreenUtils.dp2px(74);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(narrowWidth, RelativeLayout.LayoutParams.FILL_PARENT);
        int marginLeft = (int) ScreenUtils.dp2px(12);
        lp.setMargins(marginLeft, 0, 0, 0);
        editText.setLayoutParams(lp);
    }

    /**
     * A null or empty parsed list hides the recent panel. Otherwise the panel is shown with a tag
     * adapter and a tag click listener.
     */
    private void loadLocalTrending() {
        //本地获取
        localTrendingList = JsonUtils2.parseJsonToList(SpUtils.getString("SP_LOCAL_TRENDING", "SP_LOCAL_TRENDING"), LocalTrendingBean.class);
        if (localTrendingList == null || localTrendingList.size() <= 0) {
            localTagLayout.setVisibility(View.GONE);
            return;
        }
        localTagLayout.setVisibility(View.VISIBLE);
        LayoutInflater mInflater = LayoutInflater.from(this);
        localTagFlowLayout.setAdapter(new LocalTrendingTagAdapter(this, localTrendingList, mInflater));
        localTagFlowLayout.setOnTagClickListener(new LocalTrendingTagClickListener(this));
    }

    /**
     * Starts the spinner, then asks TopicRepository for hot topics with the argument "2".
     * HotTopicRequestCallback receives the reply.
     */
    private void loadHotTopics() {
        showProgressLoading();
        TopicRepository.getInstance().getHotTopic("2", new HotTopicRequestCallback(this));
    }

    /**
     * Blank or whitespace-only text returns an empty AddTopicBO. Otherwise the trimmed text is
     * saved to the recent list and returned with topicId as an int, or 0 when topicId is empty.
     * Both paths finish with RESULT_OK.
     */
    final void submitTrending() {
        String trendingText = editText.getText().toString().trim();
        Intent intent = new Intent();
        if(TextUtils.isEmpty(trendingText)){
            intent.putExtra("TRENDING_DATA", new AddTopicBO());
        }else {
            saveLocalTrending(topicId, trendingText);
            intent.putExtra("TRENDING_DATA", new AddTopicBO(TextUtils.isEmpty(topicId) ? 0 : Integer.valueOf(topicId).intValue(), trendingText));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets both enabled and clickable on the done layout and recolours its label: c_5AC3BE when
     * enabled, text_color1 when not.
     */
    void updateNextEnabled(boolean enable){
        if(!enable){
            nextLayout.setEnabled(false);
            nextLayout.setClickable(false);
            rightTextView.setTextColor(getResources().getColor(R.color.text_color1));
        }else{
            nextLayout.setEnabled(true);
            nextLayout.setClickable(true);
            rightTextView.setTextColor(getResources().getColor(R.color.c_5AC3BE));
        }
    }

    /**
     * A null or empty keyword hides the clear icon and both search panels, and shows hot topics
     * plus any stored recent topics. Any other keyword hides the hot and recent panels and shows
     * the clear icon. The search panels are then left for showSuggestions to set.
     */
    void updateTagVisibility(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            clearImageView.setVisibility(View.GONE);

            if(localTrendingList != null && localTrendingList.size() > 0){
                localTagLayout.setVisibility(View.VISIBLE);
            }

            tagLayout.setVisibility(View.VISIBLE);
            newTagLayout.setVisibility(View.GONE);
            searchTagLayout.setVisibility(View.GONE);
        } else{
            localTagLayout.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            clearImageView.setVisibility(View.VISIBLE);
        }
    }

    void loadSuggestions(String keyword) {
        TopicRepository.getInstance().getTopicSuggest(keyword, new SuggestTopicCallback(this, keyword));
    }

    /**
     * A reply that arrives after the text is cleared finds the hot panel shown again and is
     * dropped. A non-empty list shows the search tags. A null or empty list shows a new-tag row
     * instead, so "travel" becomes "#travel". The adapter is replaced in both cases.
     */
    void showSuggestions(List<SuggestTopicBO.SuggestBean> list, String keyword) {
        if(tagLayout.getVisibility() == View.VISIBLE){//热门话题面板显示时不展示搜索建议
            return;
        }

        suggestList = list;
        if (suggestList != null && suggestList.size() > 0) {
            searchTagLayout.setVisibility(View.VISIBLE);
            newTagLayout.setVisibility(View.GONE);
        } else {
            searchTagLayout.setVisibility(View.GONE);
            newTagLayout.setVisibility(View.VISIBLE);
            newTagTextView.setText("#" + keyword);
        }

        LayoutInflater mInflater = LayoutInflater.from(this);
        searchTagLayout.setAdapter(new SuggestTopicTagAdapter(this, suggestList, mInflater));
        searchTagLayout.setOnTagClickListener(new SuggestTagClickListener(this));
    }

    /**
     * A title equal to one already saved keeps its old place and nothing is written. Otherwise the
     * new title goes to the front, the list keeps its first 12, and the whole list is written back
     * as JSON. Example: with 12 saved, a new title makes 13, and the entry at index 12 is dropped.
     */
    private void saveLocalTrending(String id, String title){
        if(localTrendingList == null){
            localTrendingList = new ArrayList<>();
        }else{
            for(LocalTrendingBean bean : localTrendingList){
                if(bean.getContent().equals(title)){
                    return;
                }
            }
        }

        localTrendingList.add(0, new LocalTrendingBean(id, title));
        //最多保存12个
        if(localTrendingList.size() > 12){
            localTrendingList = new ArrayList<LocalTrendingBean>(localTrendingList.subList(0, 12));
        }
        String json = JsonUtils2.parseListToJson(localTrendingList);
        SpUtils.saveString("SP_LOCAL_TRENDING", "SP_LOCAL_TRENDING", json );
    }

    /**
     * Stores the list and shows the hot panel whatever the current text is, then binds the panel's
     * adapter and tag click listener.
     */
    void showHotTopics(List<HotTopicBO.HotTopicBean> list) {
        hotTopicList = list;
        tagLayout.setVisibility(View.VISIBLE);
        LayoutInflater mInflater = LayoutInflater.from(this);
        tagFlowLayout.setAdapter(new HotTopicTagAdapter(this, hotTopicList, mInflater));
        tagFlowLayout.setOnTagClickListener(new HotTopicTagClickListener(this));
    }

    @Override
    public String getTag() {
        return "添加话题";
    }
}
