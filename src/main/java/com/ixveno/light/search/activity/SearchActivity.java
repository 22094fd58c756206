/*
 * Runs a search screen that, when the network is up, loads a three-column grid of featured items
 * and a list of hot topics, and otherwise shows a no-network panel. Focusing the search box hides
 * those sections and shows the current user's stored history; typing non-blank text requests
 * suggestions instead. Results live in a SearchResultFragment placed in fl_search_result, which is
 * hidden rather than removed so the same instance can be shown again. Back first hides the results
 * and the history list, and closes the screen only when neither was showing. Pull-to-refresh
 * reloads both feeds and also fetches recommended keywords.
 */
package com.ixveno.light.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixveno.light.R;
import com.ixveno.light.search.api.SearchRepository;
import com.ixveno.light.post.api.TopicRepository;
import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.light.search.adapter.FindMarvellousAdapter;
import com.ixveno.light.search.adapter.SearchDiscussAdapter;
import com.ixveno.light.search.adapter.SearchHistoryAdapter;
import com.ixveno.light.search.adapter.SearchKeyAdapter;
import com.ixveno.light.search.bean.FindExcellentBO;
import com.ixveno.light.search.widget.SearchHeadView;
import com.ixveno.light.widget.CommonItemDecoration;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.SearchContentImpl;
import com.ixveno.lightlibrary.db.entity.SearchContent;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.YLoadingView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity
		implements SearchHeadView.OnSearchTextListener,
		View.OnFocusChangeListener,
		View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	AutoSwipeRefreshLayout refreshLayout;
	SearchHeadView searchHeadView;
	private RelativeLayout findMarvellousLayout;
	private RecyclerView findMarvellousRecycler;
	private RelativeLayout discussLayout;
	private RecyclerView discussRecycler;
	YLoadingView loadingView;
	RecyclerView historyRecycler;
	FindMarvellousAdapter findMarvellousAdapter;
	SearchDiscussAdapter discussAdapter;
	SearchKeyAdapter searchKeyAdapter;
	SearchHistoryAdapter historyAdapter;
	TextView clearHistoryView;

	/**
	 * Latest text reported by the head view; onFocusChange shows history only while this is null,
	 * empty or made only of spaces.
	 */
	String currentKeyword;
	LinearLayout noNetworkLayout;

	List<FindExcellentBO> excellentList = new ArrayList<>();
	List<HotTopicBO.HotTopicBean> hotTopicList = new ArrayList<>();
	List<SearchContent> historyList = new ArrayList<>();

	private SearchResultFragment searchResultFragment;

	/**
	 * Hint for the search box, taken from the launching intent's keyword extra; initView replaces
	 * a null or empty value with the generic search string.
	 */
	private String searchKeyword = "";

	/**
	 * 解析搜索关键词
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			searchKeyword = intent.getStringExtra("keyword");
		}
	}

	private void initAdapter() {
		// Nine empty items give the three-column grid three full rows from the start.
		for (int i = 0; i < 9; i++) {
			FindExcellentBO findExcellentBO = new FindExcellentBO();
			excellentList.add(findExcellentBO);
		}
		findMarvellousRecycler.setLayoutManager(new GridLayoutManager(this, 3));
		findMarvellousRecycler.addItemDecoration(
				new CommonItemDecoration(ScreenUtils.dip2px(this, 8.0F), ScreenUtils.dip2px(this, 8.0F)));
		findMarvellousAdapter = new FindMarvellousAdapter(this, excellentList);
		findMarvellousRecycler.setAdapter(findMarvellousAdapter);

		discussRecycler.setLayoutManager(new LinearLayoutManager(this));
		discussAdapter = new SearchDiscussAdapter(this, null);
		discussRecycler.setAdapter(discussAdapter);

		historyRecycler.setLayoutManager(new LinearLayoutManager(this));
		// With no item animator, rows redraw without animation when the adapter or its data is
		// swapped between history and suggestions.
		historyRecycler.setItemAnimator(null);
		// Both adapters start with no data, and neither is attached here; historyAdapter is set on
		// historyRecycler later, in onFocusChange or onSearchText.
		searchKeyAdapter = new SearchKeyAdapter(null);
		historyAdapter = new SearchHistoryAdapter(this, null);
	}

	private void initView() {
		refreshLayout = findViewById(R.id.root_view);
		searchHeadView = findViewById(R.id.search_head_view);
		findMarvellousLayout = findViewById(R.id.rl_find_marvellous);
		findMarvellousRecycler = findViewById(R.id.find_marvellous);
		discussLayout = findViewById(R.id.rl_discuss);
		discussRecycler = findViewById(R.id.discuss);
		loadingView = findViewById(R.id.loading_view);
		historyRecycler = findViewById(R.id.history_or_search);
		clearHistoryView = findViewById(R.id.tv_clear_history);
		noNetworkLayout = findViewById(R.id.no_network);

		loadingView.startRotate();

		clearHistoryView.setOnClickListener(this);
		searchHeadView.setOnSearchTextWatcher(this);
		searchHeadView.getEtContent().setOnFocusChangeListener(this);
		// Tapping the box again hides a visible result fragment so the history or suggestion list
		// beneath it can be seen.
		searchHeadView.getEtContent().setOnClickListener(v -> hideSearchResult(false));
		searchHeadView.getEtContent().setOnEditorActionListener(new SearchEditorActionListener(this));
		searchHeadView.getTvSearch().setOnClickListener(new SearchClickListener(this));
		refreshLayout.setOnRefreshListener(this);
		if (TextUtils.isEmpty(searchKeyword)) {
			searchKeyword = getString(R.string.search);
		}
		searchHeadView.getEtContent().setHint(searchKeyword);
	}

	@Override
	protected boolean isRegisteredEventBus() {
		return true;
	}

	@Override
	public void onReceiveEvent(EventMessage event) {
		super.onReceiveEvent(event);
		event.getCode();
	}

	@Override
	public String getTag() {
		return "搜索";
	}

	public boolean hideSearchResult(boolean keyboard) {
		// Hides rather than removes the fragment, so showSearchResult can show the same instance
		// again; commitAllowingStateLoss lets this run even after state is saved. Returns whether
		// anything was hidden.
		if (searchResultFragment != null && searchResultFragment.isVisible()) {
			getSupportFragmentManager().beginTransaction().hide(searchResultFragment).commitAllowingStateLoss();
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Both hide calls run before the test, so one back press can close the results and the
		// history together; the activity finishes only when neither was showing.
		boolean resultClosed = !hideSearchResult(true);
		boolean hideHistory = !hideSearchHistory();
		if (resultClosed & hideHistory) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_clear_history:
				// Deletes the current user's stored history in the database, then empties the
				// in-memory list and the adapter so the screen matches.
				SearchContentImpl.getInstance().clearAll(BaseApplication.app.getUid());
				historyList.clear();
				historyAdapter.setNewData(null);
				clearHistoryView.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// The order matters: initView reads searchKeyword for the hint, initAdapter needs the
		// views initView finds, and bindListeners needs the adapters initAdapter creates.
		parseIntent();
		initView();
		initAdapter();
		bindListeners();

		// Without network only the no-network panel is shown and neither feed is requested; its
		// reload button is wired in bindListeners.
		if (SystemUtils.isNetworkAvailable()) {
			noNetworkLayout.setVisibility(View.GONE);
			loadExcellent();
			loadHotTopics();
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
		}

		//判断搜索结果fragment是否还在
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
		// After recreation the fragment manager restores the result fragment itself; keeping a
		// reference to it here stops showSearchResult from adding a second instance.
		if (fragment != null && fragment instanceof SearchResultFragment) {
			searchResultFragment = (SearchResultFragment) fragment;
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			InputMethodManager imm = (InputMethodManager) searchHeadView.getEtContent().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.showSoftInput(searchHeadView.getEtContent(), 0);
			}
			// While the box has focus, pull-to-refresh is off, the loading animation is paused,
			// and the feed sections give way to the history or suggestion list.
			refreshLayout.setEnabled(false);
			findMarvellousLayout.setVisibility(View.GONE);
			discussLayout.setVisibility(View.GONE);
			loadingView.pause();
			historyRecycler.setVisibility(View.VISIBLE);

			// Removing spaces turns "  " into "", so whitespace-only input counts as blank and
			// history is shown; with real text the list is left as it is.
			if (TextUtils.isEmpty(currentKeyword) || TextUtils.isEmpty(currentKeyword.replace(" ", ""))) {
				historyList = SearchContentImpl.getInstance().queryAllHistory(BaseApplication.app.getUid());
				if (historyList != null && historyList.size() > 0) {
					clearHistoryView.setVisibility(View.VISIBLE);
					historyAdapter.setNewData(historyList);
					historyRecycler.setAdapter(historyAdapter);
				} else {
					clearHistoryView.setVisibility(View.GONE);
				}
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh() {
		// Without network the spinner is stopped at once so the layout does not stay in its
		// refreshing state.
		if (!SystemUtils.isNetworkAvailable()) {
			showToast(R.string.network_is_not_available, false);
			refreshLayout.setRefreshing(false);
			return;
		}
		loadExcellent();
		loadHotTopics();
		// Unlike onCreate, a refresh also requests recommended keywords.
		SearchRepository.obtain().getRecommendKeyword(new RecommendKeywordCallback(this));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The flags are written only when a result fragment exists; isShowResult records whether
		// it was visible at save time.
		if (searchResultFragment != null) {
			outState.putBoolean("hasSearchResult", true);
			outState.putBoolean("isShowResult", searchResultFragment.isVisible());
		}
	}

	@Override
	public void onSearchText(String text) {
		currentKeyword = text;
		// Blank text shows stored history, or hides the list and the clear button when there is
		// none; any other text asks for suggestions and hides the clear button.
		if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.replace(" ", ""))) {
			historyList = SearchContentImpl.getInstance().queryAllHistory(BaseApplication.app.getUid());
			if (historyList != null && historyList.size() > 0) {
				historyRecycler.setVisibility(View.VISIBLE);
				clearHistoryView.setVisibility(View.VISIBLE);
				historyAdapter.setNewData(historyList);
			} else {
				historyRecycler.setVisibility(View.GONE);
				historyAdapter.setNewData(null);
				clearHistoryView.setVisibility(View.GONE);
			}
			historyRecycler.setAdapter(historyAdapter);
		} else {
			requestSuggest(text);
			clearHistoryView.setVisibility(View.GONE);
		}
	}

	public void stopRefresh() {
		// Does nothing if the layout is not bound yet or no refresh is running.
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
	}

	private void bindListeners() {
		discussAdapter.setOnItemClickListener(new HotTopicItemClickListener(this));
		searchKeyAdapter.setOnItemClickListener(new SearchWordItemClickListener(this));
		historyAdapter.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		historyAdapter.setOnItemChildClickListener(new HistoryDeleteListener(this));
		findViewById(R.id.no_network_reload_btn).setOnClickListener(new NetworkRetryClickListener(this));
	}

	private void loadHotTopics() {
		TopicRepository.getInstance().getHotTopic("1", new HotTopicCallback(this));
	}

	private void loadExcellent() {
		SearchRepository.obtain().findExcellent(new ExcellentObserver(this));
	}

	/**
	 * 显示搜索结果fragment
	 *
	 * @param keyword 搜索词
	 */
	final void showSearchResult(String keyword) {
		// The keyword goes into the arguments only when the fragment is first created; a fragment
		// that is already added gets the new keyword through search("all", 1, keyword) instead.
		if (searchResultFragment == null) {
			searchResultFragment = new SearchResultFragment();
			Bundle bundle = new Bundle();
			bundle.putString("searchKey", keyword);
			searchResultFragment.setArguments(bundle);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (!searchResultFragment.isAdded()) {
			transaction
					.add(R.id.fl_search_result, searchResultFragment)
					.show(searchResultFragment)
					.commitAllowingStateLoss();
		} else {
			transaction.show(searchResultFragment).commitAllowingStateLoss();
			searchResultFragment.search("all", 1, keyword);
		}
	}

	io.reactivex.disposables.Disposable suggestRequest;

	private void requestSuggest(String keyword) {
		// Disposes any earlier suggestion request that is still running before a new one starts.
		if (suggestRequest != null && !suggestRequest.isDisposed()) {
			suggestRequest.dispose();
		}
		SuggestObserver searchObserver = new SuggestObserver(this);
		SearchRepository.obtain().searchSuggest(keyword, searchObserver);
	}

	/**
	 * 隐藏搜索历史界面
	 *
	 * @return 成功隐藏状态
	 */
	private boolean hideSearchHistory() {
		boolean hide;
		// Acts only while the history list is on screen: it clears and unfocuses the box, then
		// restores the feed sections and pull-to-refresh that onFocusChange hid.
		if (historyRecycler.isShown()) {
			searchHeadView.getEtContent().setText("");
			searchHeadView.getEtContent().clearFocus();

			refreshLayout.setEnabled(true);
			findMarvellousLayout.setVisibility(View.VISIBLE);
			discussLayout.setVisibility(View.VISIBLE);
			clearHistoryView.setVisibility(View.GONE);
			historyRecycler.setVisibility(View.GONE);
			hide = true;
		} else {
			hide = false;
		}
		return hide;
	}
}
