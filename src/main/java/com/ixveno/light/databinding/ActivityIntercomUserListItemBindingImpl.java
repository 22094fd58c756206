/*
 * Binds one intercom user list row to an IntercomViewModel. Setting the view model marks the
 * binding dirty and requests a rebind, and executeBindings then installs a click listener on the
 * row's ImageView that forwards taps to onChannelUserHeadClick. Dirty state lives in a bit mask
 * guarded by synchronized(this): bit 0x1 means the view model changed and bit 0x2 means a full
 * invalidation. One UserHeadClickListener is created lazily and reused across rebinds, with only
 * its target view model swapped.
 */
package com.ixveno.light.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixveno.light.R;

public class ActivityIntercomUserListItemBindingImpl extends ActivityIntercomUserListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the status view's id to slot 2 of the array mapBindings fills; slots 0 and 1 are
        // the root and the bound ImageView, which the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // cached click listener
    private UserHeadClickListener mModelOnChannelUserHeadClickAndroidViewViewOnClickListener;

    public ActivityIntercomUserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2: the root layout, the ImageView and the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIntercomUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixveno.lightlibrary.widget.CircleImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts every instance with a pending full bind, so the first executeBindings runs even
        // if no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setUserViewModel((com.ixveno.light.treehole.intercom.IntercomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.ixveno.light.treehole.intercom.IntercomViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // OR keeps an already pending invalidate bit (0x2), so the mask can be 0x3 before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding with the same id that setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call during binding raises a fresh
            // bit and forces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixveno.light.treehole.intercom.IntercomViewModel UserViewModel = mUserViewModel;
        android.view.View.OnClickListener UserViewModelOnChannelUserHeadClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the view-model bit and the invalidate bit; with a null view model the
        // listener stays null, so the ImageView's click handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (UserViewModel != null) {
                // read UserViewModel.onChannelUserHeadClick(View)
                UserViewModelOnChannelUserHeadClickAndroidViewViewOnClickListener = (((mModelOnChannelUserHeadClickAndroidViewViewOnClickListener == null) ? (mModelOnChannelUserHeadClickAndroidViewViewOnClickListener = new UserHeadClickListener()) : mModelOnChannelUserHeadClickAndroidViewViewOnClickListener).setValue(UserViewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(UserViewModelOnChannelUserHeadClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class UserHeadClickListener implements android.view.View.OnClickListener{
        private com.ixveno.light.treehole.intercom.IntercomViewModel value;
        /**
         * Returns null for a null target, so the caller clears the click listener instead of
         * installing one whose onClick would call through a null view model.
         */
        public UserHeadClickListener setValue(com.ixveno.light.treehole.intercom.IntercomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChannelUserHeadClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
