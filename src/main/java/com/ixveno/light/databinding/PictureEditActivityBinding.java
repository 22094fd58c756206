/*
 * Gives typed access to the views of the picture_edit_activity layout and holds one bindable
 * editor view model. It also offers static entry points that inflate that layout or attach to a
 * view that is already inflated. Every inflate and bind overload passes the layout id to the
 * ViewDataBinding helpers, which create the concrete subclass that finds the views. The nested
 * toolbar binding is registered as a contained child, and the view model reaches both bindings
 * through the abstract setter.
 */
package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.PictureEditorViewModel;
import com.ixveno.lightlibrary.widget.NoScrollViewPager;

/**
 * The subclass fills the view fields once; later changes only affect the bound model and click
 * handlers.
 */
public abstract class PictureEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addStickerButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final PictureEditToolbarBinding toolbarBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final NoScrollViewPager galleryPager;

  @Bindable
  protected PictureEditorViewModel pictureEditorViewModel;

  /**
   * setContainedBinding links the toolbar binding to this parent, so it has to run after
   * toolbarBinding is assigned; calling it before would register the null default.
   */
  protected PictureEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addStickerButton, ConstraintLayout container, RecyclerView bottomList,
      PictureEditToolbarBinding toolbarBinding, View divider, NoScrollViewPager galleryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStickerButton = addStickerButton;
    this.container = container;
    this.bottomList = bottomList;
    this.toolbarBinding = toolbarBinding;
    setContainedBinding(this.toolbarBinding);
    this.divider = divider;
    this.galleryPager = galleryPager;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind. A null model leads to
   * cleared click handlers on the next pass.
   */
  public abstract void setPictureEditorViewModel(@Nullable PictureEditorViewModel pictureEditorViewModel);

  /**
   * Returns whatever the setter last stored, or null if nothing has been set yet.
   */
  @Nullable
  public PictureEditorViewModel getPictureEditorViewModel() {
    return pictureEditorViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout params, as with LayoutInflater.
   */
  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view has no layout params until someone adds it to a
   * container.
   */
  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.picture_edit_activity and returns the binding that the data binding runtime
   * creates for it.
   */
  @Deprecated
  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PictureEditActivityBinding>inflateInternal(inflater, R.layout.picture_edit_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PictureEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PictureEditActivityBinding>inflateInternal(inflater, R.layout.picture_edit_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated picture_edit_activity layout, because the result is
   * cast to this binding type.
   */
  public static PictureEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PictureEditActivityBinding)bind(component, view, R.layout.picture_edit_activity);
  }
}
