/*
 * Declares the typed view holder for the item_search_user layout: three image views, a video
 * cover, an avatar and the LinearLayout holding the images, plus a bindable StudyDiaryUserBO. The
 * static factories inflate or bind R.layout.item_search_user through ViewDataBinding and use
 * DataBindingUtil's default component when the caller gives none. ItemSearchUserBindingImpl
 * supplies setUserInfo and the text updates.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.BindingUrlImageView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public abstract class ItemSearchUserBinding extends ViewDataBinding {

    /**
     * The image fields are filled from mapped slots by the subclass and never reassigned; the two
     * text views that the subclass binds are private to it and do not appear here.
     */
    @NonNull
    public final BindingUrlImageView iv1;

    @NonNull
    public final BindingUrlImageView iv2;

    @NonNull
    public final BindingUrlImageView iv3;

    @NonNull
    public final StatefulHeadView avatar;

    @NonNull
    public final BindingUrlImageView ivVideoCover;

    @NonNull
    public final LinearLayout llImages;

    /**
     * Holds the last value given to setUserInfo; getUserInfo returns it, and it is null until set.
     */
    @Bindable
    protected StudyDiaryUserBO userInfo;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; ItemSearchUserBindingImpl passes 0.
     */
    protected ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, BindingUrlImageView iv1, BindingUrlImageView iv2, BindingUrlImageView iv3, StatefulHeadView avatar, BindingUrlImageView ivVideoCover, LinearLayout llImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.avatar = avatar;
        this.ivVideoCover = ivVideoCover;
        this.llImages = llImages;
    }

    public abstract void setUserInfo(@Nullable StudyDiaryUserBO userInfo);

    @Nullable
    public StudyDiaryUserBO getUserInfo() {
        return userInfo;
    }

    @NonNull
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root into a hierarchy.
        return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root as part of inflation.
        return ViewDataBinding.<ItemSearchUserBinding>inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_search_user.
        return (ItemSearchUserBinding)bind(component, view, R.layout.item_search_user);
    }

    public static ItemSearchUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
