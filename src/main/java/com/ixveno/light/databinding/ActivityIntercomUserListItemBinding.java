/*
 * Declares the binding for the intercom user list item layout: it exposes the avatar image view
 * and a bindable view-model field whose setter a subclass implements. All static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or bind with that one layout, using the
 * default binding component when none is given.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.IntercomViewModel;
import com.ixveno.lightlibrary.widget.CircleImageView;

public abstract class ActivityIntercomUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @Bindable
  protected IntercomViewModel mUserViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the avatar
   * view is stored after the base class is set up.
   */
  protected ActivityIntercomUserListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

  @Nullable
  public IntercomViewModel getUserViewModel() {
    return mUserViewModel;
  }

  public abstract void setUserViewModel(@Nullable IntercomViewModel userViewModel);

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to roots.
   */
  @NonNull
  public static ActivityIntercomUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup roots, boolean attachToRoot) {
    return inflate(inflater, roots, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntercomUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntercomUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup roots, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntercomUserListItemBinding>inflateInternal(inflater, R.layout.activity_intercom_user_list_item, roots, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntercomUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntercomUserListItemBinding>inflateInternal(inflater, R.layout.activity_intercom_user_list_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating; the cast assumes the view
   * came from activity_intercom_user_list_item.
   */
  public static ActivityIntercomUserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntercomUserListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityIntercomUserListItemBinding)bind(component, view, R.layout.activity_intercom_user_list_item);
  }
}
