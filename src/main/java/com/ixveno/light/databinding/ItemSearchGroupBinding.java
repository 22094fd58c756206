/*
 * Declares the typed view holder for the item_search_group layout: a group card, an avatar and two
 * text views, plus a bindable GroupDataBO. The static inflate and bind factories create the
 * binding through ViewDataBinding and fall back to DataBindingUtil's default component when none
 * is given. ItemSearchGroupBindingImpl supplies setGroupInfo and the text updates.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.widget.GroupCardView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public abstract class ItemSearchGroupBinding extends ViewDataBinding {

    @NonNull
    public final GroupCardView groupCard;

    @NonNull
    public final StatefulHeadView avatar;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Holds the last value passed to setGroupInfo; getGroupInfo reads it back, and it is null
     * until set.
     */
    @Bindable
    protected GroupDataBO groupInfo;

    /**
     * The views arrive already mapped and cast by the subclass and are stored once in final
     * fields.
     */
    protected ItemSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, GroupCardView groupCard, StatefulHeadView avatar, TextView infoText, TextView nicknameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupCard = groupCard;
        this.avatar = avatar;
        this.infoText = infoText;
        this.nicknameText = nicknameText;
    }

    /**
     * ItemSearchGroupBindingImpl stores the value, sets a dirty bit and schedules a rebind of the
     * two text views.
     */
    public abstract void setGroupInfo(@Nullable GroupDataBO groupInfo);

    @Nullable
    public GroupDataBO getGroupInfo() {
        return groupInfo;
    }

    @NonNull
    public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place binding.getRoot() into a hierarchy.
        return ViewDataBinding.<ItemSearchGroupBinding>inflateInternal(inflater, R.layout.item_search_group, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchGroupBinding>inflateInternal(inflater, R.layout.item_search_group, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemSearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_search_group.
        return (ItemSearchGroupBinding)bind(component, view, R.layout.item_search_group);
    }

    public static ItemSearchGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
