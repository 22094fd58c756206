/*
 * Declares the typed view holder for the intercom channel screen: twenty view references exposed
 * as final fields plus a bindable InterComChannelViewModel. A subclass passes the views in after
 * mapping the inflated hierarchy. The static inflate and bind factories create or attach a binding
 * for R.layout.intercom_channel_activity through ViewDataBinding, and the overloads without a
 * component delegate using DataBindingUtil's default component.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.InterComChannelViewModel;
import com.ixveno.light.treehole.widget.CoverImageView;
import com.ixveno.light.treehole.widget.FMCircleView;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

public abstract class IntercomChannelActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is assigned exactly once, in the constructor, from the array the subclass
     * maps; being final, they stay fixed for the binding's lifetime.
     */
    @NonNull
    public final ConstraintLayout autoSearchLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ConstraintLayout listenLayout;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View loadingLayout;

    @NonNull
    public final FMCircleView fmCircle;

    @NonNull
    public final ImageView autoSearchIcon;

    @NonNull
    public final CoverImageView avatarImage;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ImageView listenIcon;

    @NonNull
    public final View loadingCover;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final View notNetView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AutoSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView autoSearchText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView emptyFmText;

    @NonNull
    public final TextView listenText;

    @NonNull
    public final TextView studyRoomListTitle;

    /**
     * Holds the last model passed to setModel; getModel returns this field, which is null until a
     * model is set.
     */
    @Bindable
    protected InterComChannelViewModel model;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; IntercomChannelActivityBindingImpl
     * passes 0, so no observable fields are watched.
     */
    protected IntercomChannelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout autoSearchLayout, ConstraintLayout emptyLayout, ConstraintLayout listenLayout, View loadingLayout, FMCircleView fmCircle, ImageView autoSearchIcon, CoverImageView avatarImage, ImageView backIcon, ImageView emptyIcon, ImageView listenIcon, View loadingCover, Group loadingGroup, View notNetView, ConstraintLayout contentLayout, AutoSwipeRefreshLayout refreshLayout, TextView autoSearchText, TextView emptyText, TextView emptyFmText, TextView listenText, TextView studyRoomListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoSearchLayout = autoSearchLayout;
        this.emptyLayout = emptyLayout;
        this.listenLayout = listenLayout;
        this.loadingLayout = loadingLayout;
        this.fmCircle = fmCircle;
        this.autoSearchIcon = autoSearchIcon;
        this.avatarImage = avatarImage;
        this.backIcon = backIcon;
        this.emptyIcon = emptyIcon;
        this.listenIcon = listenIcon;
        this.loadingCover = loadingCover;
        this.loadingGroup = loadingGroup;
        this.notNetView = notNetView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.autoSearchText = autoSearchText;
        this.emptyText = emptyText;
        this.emptyFmText = emptyFmText;
        this.listenText = listenText;
        this.studyRoomListTitle = studyRoomListTitle;
    }

    /**
     * Implemented by the concrete binding, which decides whether storing a model also schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable InterComChannelViewModel model);

    @Nullable
    public InterComChannelViewModel getModel() {
        return model;
    }

    @NonNull
    public static IntercomChannelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, so binding adapters supplied through
        // it apply to this layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntercomChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IntercomChannelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false: the inflated view stands alone, and the caller must
        // add binding.getRoot() to a hierarchy.
        return androidx.databinding.ViewDataBinding.<IntercomChannelActivityBinding>inflateInternal(inflater, R.layout.intercom_channel_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static IntercomChannelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root during inflation; the
        // returned binding still wraps the layout's own root view.
        return androidx.databinding.ViewDataBinding.<IntercomChannelActivityBinding>inflateInternal(inflater, R.layout.intercom_channel_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static IntercomChannelActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists; the cast assumes that view was inflated from
        // intercom_channel_activity.
        return (IntercomChannelActivityBinding)bind(component, view, R.layout.intercom_channel_activity);
    }

    public static IntercomChannelActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
