/*
 * Gives typed references to the views of study_room_list_activity: a guideline, a back button, a
 * loading view, a list, a refresh container and a title. Static factories inflate the layout or
 * bind to an existing root. It has no bindable variables. Every overload passes the layout id to
 * the ViewDataBinding helpers, which create the concrete subclass.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.YLoadingView;

/**
 * Has no setters and no variables; only the final view fields can be used.
 */
public abstract class StudyRoomListActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final YLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Each field is assigned once from the views the subclass resolves, and none is ever reassigned.
   */
  protected StudyRoomListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView backButton, YLoadingView loadingView,
      RecyclerView recyclerView, AutoSwipeRefreshLayout refreshLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater rules.
   */
  @NonNull
  public static StudyRoomListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root has no layout params until it is added to a container.
   */
  @NonNull
  public static StudyRoomListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.study_room_list_activity and returns the binding that the data binding
   * runtime creates for it.
   */
  @Deprecated
  @NonNull
  public static StudyRoomListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyRoomListActivityBinding>inflateInternal(inflater, R.layout.study_room_list_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static StudyRoomListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyRoomListActivityBinding>inflateInternal(inflater, R.layout.study_room_list_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated study_room_list_activity layout, because the result
   * is cast to this type.
   */
  public static StudyRoomListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id and casts it to this type.
   */
  @Deprecated
  public static StudyRoomListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyRoomListActivityBinding)bind(component, view, R.layout.study_room_list_activity);
  }
}
