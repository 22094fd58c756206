/*
 * Binds a search result row to a StudyDiaryUserBO. setUserInfo stores the user, sets dirty bit 0x1
 * and requests a rebind, and executeBindings writes the nickname and composition string into two
 * private text views. A full invalidation uses bit 0x2, and the mask is read and cleared under
 * synchronized(this) before any view is touched.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.BindingUrlImageView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public class ItemSearchUserBindingImpl extends ItemSearchUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 3 to 8 are found by id; slots 0 to 2 are the root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_images, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.iv2, 5);
        sViewsWithIds.put(R.id.iv3, 6);
        sViewsWithIds.put(R.id.iv_video_cover, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView compositionText;

    @NonNull
    private final TextView nicknameText;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the mask with 2.
     */
    private long dirtyFlags = -1L;

    public ItemSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: iv1 to iv3 come from slots 4 to 6, the
        // avatar from slot 8, the video cover from slot 7 and the image row from slot 3.
        super(bindingComponent, root, 0, (BindingUrlImageView) bindings[4], (BindingUrlImageView) bindings[5], (BindingUrlImageView) bindings[6], (StatefulHeadView) bindings[8], (BindingUrlImageView) bindings[7], (LinearLayout) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the composition text and slot 2 the nickname text, and each tag is cleared
        // after the cast.
        this.compositionText = (TextView) bindings[1];
        this.compositionText.setTag(null);
        this.nicknameText = (TextView) bindings[2];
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
        // Only id 1 is handled; any other id returns false without changing state.
        if (1 == variableId) {
            setUserInfo((StudyDiaryUserBO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable StudyDiaryUserBO UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            // OR keeps a pending 0x2, so the mask can be 0x3 before the first pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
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
            // Snapshot and clear under the lock, so a concurrent setUserInfo raises a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudyDiaryUserBO userInfo = this.userInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoCompositionString = null;

        // A mask of 2 after construction or 1 after setUserInfo both pass the 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no user, both strings stay null.
            if (userInfo != null) {
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.compositionString
                userInfoCompositionString = userInfo.getCompositionString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings are still applied, so a reused row does not keep an earlier user's
            // texts.
            TextViewBindingAdapter.setText(this.compositionText, userInfoCompositionString);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
        }
    }
}
