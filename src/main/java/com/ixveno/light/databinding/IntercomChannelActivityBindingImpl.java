/*
 * Concrete binding for the intercom channel screen. It maps the inflated hierarchy into the twenty
 * typed view fields of IntercomChannelActivityBinding and keeps the dirty-flag bookkeeping that
 * ViewDataBinding requires. No view property is driven by the model here: executeBindings only
 * consumes the pending flags, and setModel only stores the reference.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.InterComChannelViewModel;
import com.ixveno.light.treehole.widget.CoverImageView;
import com.ixveno.light.treehole.widget.FMCircleView;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

public class IntercomChannelActivityBindingImpl extends IntercomChannelActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views with ids go into the slots listed here; slot 0 (the refresh layout root) and slot
        // 1 (the content layout) are located by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_net, 2);
        sViewsWithIds.put(R.id.cl_loading, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_empty_fm, 5);
        sViewsWithIds.put(R.id.fm_circle, 6);
        sViewsWithIds.put(R.id.cl_auto_search, 7);
        sViewsWithIds.put(R.id.iv_auto_search, 8);
        sViewsWithIds.put(R.id.tv_auto_search, 9);
        sViewsWithIds.put(R.id.cl_listen, 10);
        sViewsWithIds.put(R.id.iv_listen, 11);
        sViewsWithIds.put(R.id.tv_listen, 12);
        sViewsWithIds.put(R.id.cl_empty, 13);
        sViewsWithIds.put(R.id.iv_empty, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
        sViewsWithIds.put(R.id.loading_cover, 16);
        sViewsWithIds.put(R.id.loading_group, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.tv_study_room_list_title, 19);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 2.
     */
    private long mDirtyFlags = -1L;

    public IntercomChannelActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 19: the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private IntercomChannelActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // autoSearchLayout comes from slot 7 (cl_auto_search) and refreshLayout from slot 0, the
        // root.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[10], (View) bindings[3], (FMCircleView) bindings[6], (ImageView) bindings[8], (CoverImageView) bindings[4], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[11], (View) bindings[16], (Group) bindings[17], (View) bindings[2], (ConstraintLayout) bindings[1], (AutoSwipeRefreshLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[19]);
        // Only these two views are reached without an id mapping, and only their tags are cleared.
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setModel((InterComChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable InterComChannelViewModel Model) {
        // Stores the reference only; it neither sets a dirty bit nor requests a rebind, so the
        // views do not change when a new model is set.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask under the lock is all this pass does, and that ends the
            // true result from hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
