/*
 * Concrete binding for picture_edit_activity. It resolves its views from numbered slots and keeps
 * a bit mask of work that needs redoing. On each rebind it wires the add-sticker button to the
 * view model and passes the model down to the included toolbar binding. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later reads and clears the mask
 * under the instance lock and does only the work those bits ask for. Invalidation, pending-work
 * checks, lifecycle owner and rebind execution are all forwarded to the nested toolbar binding.
 */
package com.ixveno.light.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.PictureEditorViewModel;

public class PictureEditActivityBindingImpl extends PictureEditActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root, slot 0, declares a single include: picture_edit_toolbar, placed in slot 2. The 6
    // matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"picture_edit_toolbar"},
        new int[] {2},
        new int[] {R.layout.picture_edit_toolbar});
    // Views that have ids go into fixed slots 3 to 5. Slot 1, the add-sticker button, is found
    // through its binding tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_gallery, 3);
    sViewsWithIds.put(R.id.view_diver, 4);
    sViewsWithIds.put(R.id.rv_bottom, 5);
  }
  /**
   * Created on first need and reused on every later rebind; only the model it points at changes.
   */
  private PictureEditActivityBindingImpl.StickerClickListener mPictureEditorViewModelAddStickerAndroidViewViewOnClickListener;

  public PictureEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 6-element array by slot number, which the
    // private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PictureEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the toolbar binding, which onFieldChange
    // watches.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.ixveno.light.databinding.PictureEditToolbarBinding) bindings[2]
        , (android.view.View) bindings[4]
        , (com.ixveno.lightlibrary.widget.NoScrollViewPager) bindings[3]
        );
    // Clears the binding markers left on these views once they have been located.
    this.addStickerButton.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first executeBindings runs the listener block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment discards any earlier bits and leaves just 0x4. That still passes the
        // 0x6 test in executeBindings, so nothing is missed.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The nested binding's work counts as pending too, so this returns true while only the toolbar
    // needs a rebind.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 5 is the only variable id this layout accepts. Any other id returns false so the caller
      // knows the value was not taken.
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
      // The 0x2 bit makes the next executeBindings rewire the sticker listener and forward the
      // model to the toolbar. notifyPropertyChanged(5) informs anyone observing this binding.
      this.pictureEditorViewModel = PictureEditorViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // Passes the same owner to the toolbar so its lifecycle-aware bindings follow the activity's
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar binding, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.ixveno.light.databinding.PictureEditToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.ixveno.light.databinding.PictureEditToolbarBinding Toolbar, int fieldId) {
    // Field id 0 is the data binding "all properties" id. It sets bit 0x1, which requests a rebind
    // but does not on its own pass the 0x6 test in executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking a snapshot of the mask and clearing it under the lock means changes arriving while
    // views update set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixveno.light.post.imageeditor.PictureEditorViewModel pictureEditorViewModel = this.pictureEditorViewModel;
    PictureEditActivityBindingImpl.StickerClickListener pictureEditorViewModelAddStickerAndroidViewViewOnClickListenerSetValue = null;

    // 0x6 means the model changed (0x2) or a full invalidate (0x4). For example, after
    // setPictureEditorViewModel the flags are 0x2, so this block runs. After only a toolbar change
    // the flags are 0x1, so it is skipped and only the nested rebind below runs.
    if ((dirtyFlags & 0x6L) != 0) {
      // null check
      if (pictureEditorViewModel != null) {
        // read pictureEditorViewModel::addSticker
        pictureEditorViewModelAddStickerAndroidViewViewOnClickListenerSetValue = (((mPictureEditorViewModelAddStickerAndroidViewViewOnClickListener == null) ? (mPictureEditorViewModelAddStickerAndroidViewViewOnClickListener = new PictureEditActivityBindingImpl.StickerClickListener()) : mPictureEditorViewModelAddStickerAndroidViewViewOnClickListener).setValue(pictureEditorViewModel));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null model the listener local stays null, so this removes any click handler from
      // the button.
      this.addStickerButton.setOnClickListener(pictureEditorViewModelAddStickerAndroidViewViewOnClickListenerSetValue);
      this.toolbarBinding.setPictureEditorViewModel(pictureEditorViewModel);
    }
    // Runs the toolbar's own pending bindings on every pass, whatever bits this binding had.
    executeBindingsOn(toolbarBinding);
  }
  // Listener Stub Implementations
  public static class StickerClickListener implements android.view.View.OnClickListener{
      /**
       * The model that clicks are sent to; each rebind with a non-null model replaces it.
       */
      private PictureEditorViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view to the model. executeBindings attaches this listener only
          // after setValue was given a non-null model.
          this.value.addSticker(arg0);
      }
      public PictureEditActivityBindingImpl.StickerClickListener setValue(PictureEditorViewModel value) {
          this.value = value;
          // Returning null for a null model lets the caller pass the result straight to
          // setOnClickListener to clear the handler.
          return value == null ? null : this;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): pictureEditorViewModel
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
