/*
 * Gives typed access to the picture_edit_toolbar views, which are three image buttons and a title
 * text, and holds a bindable editor view model. Static factories inflate the layout on its own or
 * bind to an existing root. The picture edit activity binding embeds this binding as an include
 * and forwards its model here. Every overload passes the layout id to the ViewDataBinding helpers.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.PictureEditorViewModel;

/**
 * The three buttons get click handlers from the model; the title view is exposed for callers to
 * set directly.
 */
public abstract class PictureEditToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PictureEditorViewModel pictureEditorViewModel;

  /**
   * View references are assigned once here and never reassigned.
   */
  protected PictureEditToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextButton, ImageView finishButton, ImageView deleteButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.finishButton = finishButton;
    this.deleteButton = deleteButton;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and schedule a rebind that retargets the next, finish and
   * delete handlers.
   */
  public abstract void setPictureEditorViewModel(@Nullable PictureEditorViewModel pictureEditorViewModel);

  @Nullable
  public PictureEditorViewModel getPictureEditorViewModel() {
    return pictureEditorViewModel;
  }

  /**
   * Falls back to the default DataBindingComponent; root and attachToRoot follow LayoutInflater
   * rules.
   */
  @NonNull
  public static PictureEditToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no layout params until it is added to a
   * container.
   */
  @NonNull
  public static PictureEditToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.picture_edit_toolbar and returns the binding that the data binding runtime
   * creates for it.
   */
  @Deprecated
  @NonNull
  public static PictureEditToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PictureEditToolbarBinding>inflateInternal(inflater, R.layout.picture_edit_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PictureEditToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PictureEditToolbarBinding>inflateInternal(inflater, R.layout.picture_edit_toolbar, null, false, component);
  }

  /**
   * The view must be the root of an inflated picture_edit_toolbar layout, because the result is
   * cast to this type.
   */
  public static PictureEditToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureEditToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PictureEditToolbarBinding)bind(component, view, R.layout.picture_edit_toolbar);
  }
}
