/*
 * Gives typed references to the views of study_room_detail_activity: the root layout, a header
 * guideline, back and share buttons, a title, a refresh container and a list. Static factories
 * inflate the layout or bind to an already inflated root. It declares no bindable variables, so
 * callers use it only to reach views. Every overload passes the layout id to the ViewDataBinding
 * helpers.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

/**
 * It has no variable setter; instances come only from the static inflate and bind methods.
 */
public abstract class StudyRoomDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline headerLine;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final AutoSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView roomTitle;

  /**
   * The subclass assigns each view once. With no bindable variables, these references are the
   * binding's whole state.
   */
  protected StudyRoomDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, Guideline headerLine, ImageView backButton,
      ImageView shareButton, RecyclerView roomList, AutoSwipeRefreshLayout refreshLayout,
      TextView roomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLine = headerLine;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.roomList = roomList;
    this.refreshLayout = refreshLayout;
    this.roomTitle = roomTitle;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater rules.
   */
  @NonNull
  public static StudyRoomDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no layout params until it is added to a
   * container.
   */
  @NonNull
  public static StudyRoomDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.study_room_detail_activity and returns the binding that the data binding
   * runtime creates for it.
   */
  @Deprecated
  @NonNull
  public static StudyRoomDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyRoomDetailActivityBinding>inflateInternal(inflater, R.layout.study_room_detail_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static StudyRoomDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyRoomDetailActivityBinding>inflateInternal(inflater, R.layout.study_room_detail_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated study_room_detail_activity layout, because the result
   * is cast to this type.
   */
  public static StudyRoomDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id and casts it; a view from another layout does not give
   * this type.
   */
  @Deprecated
  public static StudyRoomDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyRoomDetailActivityBinding)bind(component, view, R.layout.study_room_detail_activity);
  }
}
