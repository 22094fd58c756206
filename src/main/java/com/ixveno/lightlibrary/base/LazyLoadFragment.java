/*
 * Fragment that tracks whether it is really visible to the user and loads its data lazily.
 * Visibility changes from setUserVisibleHint, onHiddenChanged, onResume and onPause all go through
 * dispatchUserVisible. That method updates visibleToUser, calls the first-visible, resume and
 * pause hooks, and passes the change on to child LazyLoadFragments. A child cannot become visible
 * while its parent is invisible. Loading runs doBusiness and then initData2 once the activity is
 * created and the visible hint is true; the root view is inflated once and kept when the view is
 * recreated.
 */
package com.ixveno.lightlibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * The Bundle given to onActivityCreated, passed on to doBusiness and initData2. It is null on
     * a fresh start.
     */
    protected Bundle savedState;
    /**
     * Inflated once from getLayoutRes and reused when the view is recreated. It stays null when
     * getLayoutRes returns 0.
     */
    public View rootView = null;

    /**
     * 是否第一次加载
     */
    private boolean firstVisit = true;

    /**
     * 是否对用户可见
     */
    private boolean visibleToUser = false;

    /**
     * 标识已经完成了 onActivityCreated，处理了可见状态
     */
    public boolean isActivityCreated;

    /**
     * 是否加载过数据
     */
    protected boolean dataLoaded;


    /**
     * True only when the fragment is not hidden and its visible hint is set. Parent visibility is
     * not checked here.
     */
    protected boolean isShownToUser() {
        return !isHidden() && getUserVisibleHint();
    }

    protected abstract int getLayoutRes();

    /**
     * Public entry that runs loadData again whatever dataLoaded says.
     */
    public void loadDataFromFirst() {
        loadData();
    }


    private void dispatchChildVisibility(boolean visible) {
        List<Fragment> childFragment = getChildFragmentManager().getFragments();
        // Only children that are not hidden and whose hint is true are updated. The others keep
        // their state until their own callbacks fire.
        if (!childFragment.isEmpty()) {
            for (Fragment child : childFragment) {
                if (child instanceof LazyLoadFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadFragment) child).dispatchUserVisible(visible);
                }
            }
        }
    }

    /**
     * 判断父fragment是否对用户不可见
     */
    private boolean isParentInvisible() {
        boolean isInvisible = false;
        // A fragment with no parent counts as visible. A LazyLoadFragment parent is judged by its
        // tracked state, any other parent by Fragment.isVisible.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof LazyLoadFragment) {
                LazyLoadFragment parent = (LazyLoadFragment) getParentFragment();
                isInvisible = parent != null && !parent.isVisibleState();
            } else {
                isInvisible = !getParentFragment().isVisible();
            }
        }
        return isInvisible;
    }

    private boolean isVisibleState() {
        return visibleToUser;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.savedState = savedInstanceState;
        isActivityCreated = true;
        // Loads whenever the hint is true here, whatever dataLoaded says and even if hidden. Hints
        // that turn true later are handled by setUserVisibleHint.
        if (getUserVisibleHint()) {
            loadData();
        }
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    /**
     * Subclasses load their data in doBusiness or initData2; both run, in that order.
     */
    protected void doBusiness(Bundle savedState) {
    }

    protected void initData2(Bundle savedState) {
    }

    protected void loadData() {
        doBusiness(savedState);
        initData2(savedState);
        dataLoaded = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null && getLayoutRes() != 0) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting firstVisit makes onFragmentFirstVisible run again once the recreated view
        // becomes visible. dataLoaded is not reset, so setUserVisibleHint will not reload, though
        // onActivityCreated still will.
        isActivityCreated = false;
        firstVisit = true;
    }

    /**
     * 用户不可见执行
     */
    public void onFragmentPause() {
        Log.e("onFragment", this.getClass().getSimpleName() + " 对用户不可见");
    }

    /**
     * 用户可见时执行
     */
    public void onFragmentResume() {
        String fragmentTag = getFragmentTag();
        // A non-empty fragment tag is passed to a BaseActivity host, which records the previous
        // tag as the from page.
        if (!TextUtils.isEmpty(fragmentTag)) {
            Activity activity = this.activity;
            if (activity != null && (activity instanceof BaseActivity)) {
                ((BaseActivity) activity).setFragmentTag(fragmentTag);
            }
        }
        Log.e("onFragment", this.getClass().getSimpleName() + " 对用户可见");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisible(false);
        } else {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the fragment as invisible only if it is currently tracked as visible.
        if (visibleToUser && getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the fragment has never been visible, firstVisit blocks this path and leaves the
        // first show to onActivityCreated or setUserVisibleHint. Later resumes show the fragment
        // again if it is not hidden and its hint is true.
        if (!firstVisit && !isHidden() && !visibleToUser && getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks receive rootView, the view that onCreateView returned.
        initView(rootView);
        initView3(rootView);
    }

    /**
     * Subclasses set up their views in initView or initView3; both run, in that order.
     */
    protected void initView(View view) {
    }

    protected void initView3(View view) {
    }

    /**
     * Runs the first time the fragment becomes visible to the user, before onFragmentResume.
     */
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads at most once through this path: only after onActivityCreated, only on a true hint,
        // and only while nothing has been loaded yet.
        if (isActivityCreated && isVisibleToUser && !dataLoaded) {
            loadData();
        }
        // Before onActivityCreated, hints are only stored; onActivityCreated reads them later.
        if (isActivityCreated) {
            if (isVisibleToUser && !visibleToUser) {
                dispatchUserVisible(true);
            } else if (!isVisibleToUser && visibleToUser) {
                dispatchUserVisible(false);
            }
        }
    }

    /**
     * 更新可见状态并分发给子fragment
     */
    private void dispatchUserVisible(boolean visible) {
        // The parent check blocks showing, and the equality check makes repeated dispatches do
        // nothing. Children are shown after this fragment's resume hook and hidden before its
        // pause hook.
        if (visible && isParentInvisible()) {
            return;
        }
        if (this.visibleToUser == visible) {
            return;
        }
        this.visibleToUser = visible;
        if (visible) {
            if (firstVisit) {
                firstVisit = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibility(true);
        } else {
            dispatchChildVisibility(false);
            onFragmentPause();
        }
    }
}
