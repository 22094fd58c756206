/*
 * Lets a new user pick learning-domain tags, shows them and saves them. selectedTags is the shared
 * state: onCreate wires a removal listener to each of the three tag slots and an opener for the
 * tag list, onActivityResult replaces the list with what the tag list returns, and refreshTags
 * redraws the slots after each change. submitTags joins the list into id and name strings and
 * hands them to UserRequestManager with a SaveVisitorTagCallback. Views are looked up through a
 * small cache keyed by id.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 选择学习领域 after registration: up to three domain tags, picked on SelectedRecommendTagActivity;
 * done saves them and enters the main screen. Back leaves registration (logs out).
 */
public class EditDomainTagActivity extends BaseActivity {
    /**
     * Slot i shows selectedTags.get(i), so the array's length of three is also the most tags shown
     * and the point where the add button hides.
     */
    private static final int[] TAG_VIEWS = {R.id.tv_tag_first, R.id.tv_tag_second, R.id.tv_tag_third};

    /**
     * Exposed by getRequestCode and matched in onActivityResult.
     */
    final int requestCode = 1;
    List<TagsBean.TagModel> selectedTags = new ArrayList<>();
    private HashMap<Integer, View> viewCache;

    /**
     * Each id is found once and reused; a null lookup is stored but retried on the next call,
     * because a null get falls through to findViewById.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_domain_tag);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        ((TextView) _$_findCachedViewById(R.id.activity_banner_title_tv)).setText(R.string.str_edit_tag_title);
        _$_findCachedViewById(R.id.activity_banner_next_ll).setVisibility(View.VISIBLE);
        _$_findCachedViewById(R.id.activity_banner_back_ll).setOnClickListener(new EditDomainBackClickListener(this));
        _$_findCachedViewById(R.id.activity_banner_right_tv).setOnClickListener(new EditDomainRightTextClickListener(this));
        _$_findCachedViewById(R.id.tv_tag_first).setOnClickListener(new RemoveFirstTagClickListener(this));
        _$_findCachedViewById(R.id.tv_tag_second).setOnClickListener(new RemoveSecondTagClickListener(this));
        _$_findCachedViewById(R.id.tv_tag_third).setOnClickListener(new RemoveThirdTagClickListener(this));
        _$_findCachedViewById(R.id.tv_add_tag).setOnClickListener(new OpenTagListListener(this));
        // With the initial empty list, all slots hide, the add button shows and done is disabled.
        refreshTags();
    }

    /** What OpenTagListListener hands to the tag list as the current selection. */
    public final List<TagsBean.TagModel> getSelectedList() {
        return selectedTags;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    /** Shows the selected tags (a tap removes one); done is enabled while there is one. */
    final void refreshTags() {
        for (int i = 0; i < TAG_VIEWS.length; i++) {
            TextView tagView = (TextView) _$_findCachedViewById(TAG_VIEWS[i]);
            // Example: with two tags, the first two slots show names, the third hides, and the add
            // button stays because 2 < 3.
            if (i < selectedTags.size()) {
                tagView.setText(selectedTags.get(i).getName());
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
        _$_findCachedViewById(R.id.tv_add_tag).setVisibility(selectedTags.size() < TAG_VIEWS.length ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.activity_banner_right_tv).setEnabled(!selectedTags.isEmpty());
    }

    /** Saves the tags as the user's learning domains: ids and names joined by ",". */
    final void submitTags() {
        // When offline, only a toast shows; there is no loading and no request.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Example: tags with ids 5 and 9 named Math and Art give "5,9" and "Math,Art"; an empty
        // list gives two empty strings.
        Ref.ObjectRef<String> categoryIds = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> categoryNames = new Ref.ObjectRef<>();
        categoryIds.element = "";
        categoryNames.element = "";
        for (int i = 0; i < selectedTags.size(); i++) {
            String separator = i > 0 ? "," : "";
            categoryIds.element += separator + selectedTags.get(i).getID();
            categoryNames.element += separator + selectedTags.get(i).getName();
        }
        showLoading(false);
        // The holders themselves go to the callback along with this activity.
        UserRequestManager.obtain().setTagCategory(categoryIds.element, categoryNames.element, null, null, null, null, null,
                new SaveVisitorTagCallback(categoryIds, categoryNames, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the selection and the views unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            List<TagsBean.TagModel> tags = (List<TagsBean.TagModel>) data.getSerializableExtra("selectedList");
            // Without a selectedList extra, the old selection is kept but still redrawn.
            if (tags != null) {
                selectedTags = tags;
            }
            refreshTags();
        }
    }

    /** Leaving this screen leaves the registration: the account is logged out. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the screen; confirming
        // runs LogoutRedirectAction.
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this)
                .setTitle(getString(R.string.str_register_again))
                .setCancelText("否")
                .setConfirmText("是")
                .setConfirmListener(new LogoutRedirectAction(this))
                .build()
                .show();
    }

    @Override
    public String getTag() {
        return "选择学习领域页";
    }
}
