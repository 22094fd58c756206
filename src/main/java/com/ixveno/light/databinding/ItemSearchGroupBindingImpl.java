/*
 * Binds a search result row to a GroupDataBO. Setting the group info flags the binding dirty, and
 * executeBindings walks groupInfo to getGroupInfo to getBuilderInfo, putting the builder's
 * nickname and showStr into the two text views. Dirty bits 0x1 (variable changed) and 0x2 (full
 * invalidation) are kept in a mask guarded by synchronized(this) and cleared at the start of each
 * binding pass.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.GroupCardView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public class ItemSearchGroupBindingImpl extends ItemSearchGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 3 and 4 are found by id; slots 0 to 2 are the root and the two text views, which
        // the constructor takes directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.group_card, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 2.
     */
    private long dirtyFlags = -1L;

    public ItemSearchGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSearchGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes infoText and slot 1 becomes nicknameText, following the parent
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0, (GroupCardView) bindings[4], (StatefulHeadView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only id accepted; any other id returns false.
        if (4 == variableId) {
            setGroupInfo((GroupDataBO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroupInfo(@Nullable GroupDataBO GroupInfo) {
        this.groupInfo = GroupInfo;
        synchronized (this) {
            // OR keeps a pending invalidate bit, so setting the value right after construction
            // leaves the mask at 0x3.
            dirtyFlags |= 1L;
        }
        // Notifies property-change listeners with the same id that setVariable accepts, then
        // schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setGroupInfo that races with this pass sets a
            // new bit and forces another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupDataBO groupInfo = this.groupInfo;
        GroupInfoBO groupInfoGroupInfo = null;
        StudyDiaryUserBO groupInfoBuilderInfo = null;
        java.lang.String groupInfoBuilderInfoNickname = null;
        java.lang.String groupInfoBuilderInfoShowStr = null;

        // Either bit triggers the read: after construction the mask is 2, and 2 & 3 is nonzero, so
        // the texts are bound even when no group info was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each level is null-checked, so a missing group, group info or builder leaves both
            // strings null.
            if (groupInfo != null) {
                // read groupInfo.groupInfo
                groupInfoGroupInfo = groupInfo.getGroupInfo();
            }

            if (groupInfoGroupInfo != null) {
                // read groupInfo.groupInfo.builderInfo
                groupInfoBuilderInfo = groupInfoGroupInfo.getBuilderInfo();
            }

            if (groupInfoBuilderInfo != null) {
                // read groupInfo.groupInfo.builderInfo.nickname
                groupInfoBuilderInfoNickname = groupInfoBuilderInfo.getNickname();
                // read groupInfo.groupInfo.builderInfo.showStr
                groupInfoBuilderInfoShowStr = groupInfoBuilderInfo.getShowStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings are still passed through, so a row rebound with incomplete data shows
            // empty text instead of keeping the previous row's values.
            TextViewBindingAdapter.setText(this.infoText, groupInfoBuilderInfoShowStr);
            TextViewBindingAdapter.setText(this.nicknameText, groupInfoBuilderInfoNickname);
        }
    }
}
