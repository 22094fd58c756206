/*
 * Reloads the drafts from DraftHelper on every resume, resets the selection and feeds the list to
 * MineDraftAdapter. Edit mode is the isEdit flag plus selectList: changeState flips the flag,
 * relabels the title-bar button, shows or hides the delete bar and tells the adapter.
 * updateDeleteButton keeps the delete label and its enabled state in step with selectList. The
 * item and click listeners read and change this state through the public getters, so list,
 * selectList and the adapter are shared with them. deleteItem drops one draft from storage, the
 * list and the adapter together.
 */
package com.ixveno.light.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.post.adapter.MineDraftAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.entity.DraftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱: my saved drafts, newest first. A tap reopens a draft; in edit mode taps select drafts and
 * the delete bar removes the selected ones.
 */
public class MineDraftActivity extends BaseActivity {
    /**
     * Both launch forms start the screen the same way; the static method just forwards to
     * Companion.
     */
    public static final Companion Companion = new Companion();

    private final List<DraftBean> selectList = new ArrayList<>();
    private final MineDraftAdapter mAdapter = new MineDraftAdapter();
    private List<DraftBean> list;
    private boolean isEdit;

    public static final class Companion {
        private Companion() {
        }

        public void launch(Activity activity) {
            activity.startActivity(new Intent(activity, MineDraftActivity.class));
        }
    }

    public static void launch(Activity activity) {
        Companion.launch(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_draft);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineDraftClickListener(this));
        DraftClickListener clickListener = new DraftClickListener(this);
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(clickListener);
        findViewById(R.id.activity_banner_right_tv).setOnClickListener(clickListener);
        findViewById(R.id.tv_delete).setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ArrayList over DraftHelper's list, so removing rows in deleteItem changes only
        // this screen's list object.
        list = new ArrayList<>(DraftHelper.INSTANCE.getList());
        // Reloading starts with nothing selected; updateDeleteButton below then resets the label
        // to plain 删除 and disables the button.
        selectList.clear();
        mAdapter.setNewData(list);
        checkEmptyView(list);
        updateDeleteButton();
    }

    public List<DraftBean> getList() {
        return list;
    }

    public List<DraftBean> getSelectList() {
        return selectList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public MineDraftAdapter getMAdapter() {
        return mAdapter;
    }

    /**
     * Leaves edit mode when it was on, otherwise enters it; leaving clears the selection.
     */
    public void changeState(boolean wasEdit) {
        // The argument is the old state, so changeState(isEdit()) flips the mode.
        isEdit = !wasEdit;
        if (!isEdit) {
            // Each selected bean's flag is cleared before the list is emptied, so no bean keeps
            // its selected flag once edit mode ends.
            for (DraftBean draft : selectList) {
                draft.setSelect(false);
            }
            selectList.clear();
        }
        ((TextView) findViewById(R.id.activity_banner_right_tv)).setText(isEdit ? "完成" : "管理");
        findViewById(R.id.ll_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mAdapter.setEdit(isEdit);
        updateDeleteButton();
    }

    public void updateDeleteButton() {
        TextView delete = findViewById(R.id.tv_delete);
        // With three drafts selected the button reads 删除(3) and is enabled; with none it reads 删除
        // and cannot be tapped.
        delete.setEnabled(!selectList.isEmpty());
        delete.setText(selectList.isEmpty() ? "删除" : "删除(" + selectList.size() + ")");
    }

    public void checkEmptyView(List<DraftBean> drafts) {
        // A null list counts as empty, and the manage button is hidden then because there is
        // nothing to edit.
        boolean empty = drafts == null || drafts.isEmpty();
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.activity_banner_right_tv).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Drops a draft whose files are gone, telling the user why.
     */
    public void deleteItem(DraftBean draft, int messageId, int position) {
        showToast(messageId, false);
        DraftHelper.INSTANCE.delete(draft);
        // position must be a valid index into list, or remove throws IndexOutOfBoundsException.
        list.remove(position);
        mAdapter.notifyItemRemoved(position);
        checkEmptyView(list);
    }

    @Override
    public String getTag() {
        return "草稿箱";
    }
}
