/*
 * Concrete toolbar binding. It finds the root and the three buttons by binding tag and the title
 * by id. On each rebind it points the finish, delete and next buttons at the matching methods of
 * the view model. Only the model can change here: the setter or invalidateAll sets a bit and
 * requestRebind schedules a pass. executeBindings then clears the bits and reattaches all three
 * listeners together. Each listener object is created once per binding and retargeted on later
 * passes, and onFieldChange never reports a change because no fields are observed.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.PictureEditorViewModel;

public class PictureEditToolbarBindingImpl extends PictureEditToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. tv_title is the only bound view with an id and sits in slot
    // 4; slots 0 to 3 come from binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  /**
   * The root view is kept only so its binding tag can be cleared; there is no public field for it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * These three listeners are created on first need in executeBindings and reused on every later
   * pass.
   */
  private PictureEditToolbarBindingImpl.NextClickListener mPictureEditorViewModelNextAndroidViewViewOnClickListener;
  private PictureEditToolbarBindingImpl.FinishClickListener mPictureEditorViewModelFinishAndroidViewViewOnClickListener;
  private PictureEditToolbarBindingImpl.DeleteClickListener mPictureEditorViewModelDeleteAndroidViewViewOnClickListener;

  public PictureEditToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 5 slots: 0 root, 1 finish, 2 next, 3 delete, 4 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PictureEditToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched. Note the slot order here:
    // next is 2, finish is 1, delete is 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags once these views have been located.
    this.nextButton.setTag(null);
    this.finishButton.setTag(null);
    this.deleteButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment leaves just the full-refresh bit, which is enough to make executeBindings
        // reattach everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no nested bindings, so pending work means the mask is non-zero.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Uses the same variable id 5 as the activity binding, which calls this setter directly. Any
      // other id returns false.
      if (5 == variableId) {
          setPictureEditorViewModel((com.ixveno.light.post.imageeditor.PictureEditorViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setPictureEditorViewModel(@Nullable PictureEditorViewModel PictureEditorViewModel) {
      // Bit 0x1 marks the model as changed; notifyPropertyChanged(5) informs observers of this
      // binding.
      this.pictureEditorViewModel = PictureEditorViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the bits and clears them in one locked step, so a setter running during the pass
      // queues another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixveno.light.post.imageeditor.PictureEditorViewModel pictureEditorViewModel = this.pictureEditorViewModel;
    PictureEditToolbarBindingImpl.NextClickListener pictureEditorViewModelNextAndroidViewViewOnClickListenerSetValue = null;
    PictureEditToolbarBindingImpl.DeleteClickListener pictureEditorViewModelDeleteAndroidViewViewOnClickListener = null;
    PictureEditToolbarBindingImpl.FinishClickListener pictureEditorViewModelFinishAndroidViewViewOnClickListenerSetValue = null;

    // 0x3 covers a model change (0x1) and a full refresh (0x2). Those are the only bits set, so
    // any setter or invalidate passes this test. The starting mask of all ones also passes, since
    // all ones & 0x3 = 0x3.
    if ((dirtyFlags & 0x3L) != 0) {
      // null check
      if (pictureEditorViewModel != null) {
        // read pictureEditorViewModel::delete
        pictureEditorViewModelDeleteAndroidViewViewOnClickListener = ((mPictureEditorViewModelDeleteAndroidViewViewOnClickListener == null) ? (mPictureEditorViewModelDeleteAndroidViewViewOnClickListener = new PictureEditToolbarBindingImpl.DeleteClickListener()) : mPictureEditorViewModelDeleteAndroidViewViewOnClickListener).setValue(pictureEditorViewModel);
        // read pictureEditorViewModel::next
        pictureEditorViewModelNextAndroidViewViewOnClickListenerSetValue = (((mPictureEditorViewModelNextAndroidViewViewOnClickListener == null) ? (mPictureEditorViewModelNextAndroidViewViewOnClickListener = new PictureEditToolbarBindingImpl.NextClickListener()) : mPictureEditorViewModelNextAndroidViewViewOnClickListener).setValue(pictureEditorViewModel));
        // read pictureEditorViewModel::finish
        pictureEditorViewModelFinishAndroidViewViewOnClickListenerSetValue = (((mPictureEditorViewModelFinishAndroidViewViewOnClickListener == null) ? (mPictureEditorViewModelFinishAndroidViewViewOnClickListener = new PictureEditToolbarBindingImpl.FinishClickListener()) : mPictureEditorViewModelFinishAndroidViewViewOnClickListener).setValue(pictureEditorViewModel));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves all three locals null, which removes every button handler at once.
      this.finishButton.setOnClickListener(pictureEditorViewModelFinishAndroidViewViewOnClickListenerSetValue);
      this.deleteButton.setOnClickListener(pictureEditorViewModelDeleteAndroidViewViewOnClickListener);
      this.nextButton.setOnClickListener(pictureEditorViewModelNextAndroidViewViewOnClickListenerSetValue);
    }
  }
  // Listener Stub Implementations
  public static class DeleteClickListener implements android.view.View.OnClickListener{
      /**
       * Target of delete clicks; replaced whenever a non-null model is bound.
       */
      private PictureEditorViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view to the model; this listener is attached only after setValue
          // was given a non-null model.
          this.value.delete(arg0);
      }
      public PictureEditToolbarBindingImpl.DeleteClickListener setValue(PictureEditorViewModel value) {
          this.value = value;
          // Returns null for a null model so the result can go straight to setOnClickListener.
          return value == null ? null : this;
      }
  }
  /**
   * Same pattern as the delete listener, but sends clicks to the model's next method.
   */
  public static class NextClickListener implements android.view.View.OnClickListener{
      private PictureEditorViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view to the model's next handler.
          this.value.next(arg0);
      }
      public PictureEditToolbarBindingImpl.NextClickListener setValue(PictureEditorViewModel value) {
          this.value = value;
          // Returns null for a null model so the caller clears the handler.
          return value == null ? null : this;
      }
  }
  /**
   * Same pattern, sending clicks to the model's finish method.
   */
  public static class FinishClickListener implements android.view.View.OnClickListener{
      private PictureEditorViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view to the model's finish handler.
          this.value.finish(arg0);
      }
      public PictureEditToolbarBindingImpl.FinishClickListener setValue(PictureEditorViewModel value) {
          this.value = value;
          // Returns null for a null model so the caller clears the handler.
          return value == null ? null : this;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pictureEditorViewModel
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
