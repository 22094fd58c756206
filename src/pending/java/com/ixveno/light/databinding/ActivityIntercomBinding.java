package com.ixveno.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.IntercomViewModel;
import com.ixveno.light.treehole.widget.IntercomRuleView;
import com.ixveno.light.treehole.widget.IntercomWallView;
import com.ixveno.light.treehole.widget.LastInputEditText;
import com.ixveno.light.treehole.widget.bezierwave.BezierWaveView;

/**
 * Data binding class for the activity_intercom layout; each public field is a view from that
 * layout, set once in the constructor.
 */
public abstract class ActivityIntercomBinding extends ViewDataBinding {
   @Bindable
   protected IntercomViewModel intercomViewModel;
   @NonNull
   public final ImageView avatarImage;
   @NonNull
   public final TextView cancelButton;
   @NonNull
   public final ImageView backButton;
   @NonNull
   public final ConstraintLayout contentContainer;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final Group inputGroup;
   @NonNull
   public final Guideline centerGuideline;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LastInputEditText lastInputEditText;
   @NonNull
   public final ImageView bgImage;
   @NonNull
   public final TextView countText;
   @NonNull
   public final ImageView emojiButton;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView tipText;
   @NonNull
   public final View maskView;
   @NonNull
   public final IntercomRuleView ruleView;
   @NonNull
   public final LinearLayout inputWrapper;
   @NonNull
   public final IntercomWallView wallView;
   @NonNull
   public final ImageView sendButton;
   @NonNull
   public final ImageView zoomButton;
   @NonNull
   public final ImageView closeButton;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final BezierWaveView waveView;
   @NonNull
   public final ImageView recordButton;
   @NonNull
   public final ImageView playButton;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView durationText;

   /**
    * Views are assigned by position, so the argument order must match the field list; swapping two
    * views of the same type compiles but wires the wrong view.
    */
   protected ActivityIntercomBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage,
         TextView cancelButton, ImageView backButton, ConstraintLayout contentContainer, View bottomDivider,
         Group inputGroup, Guideline centerGuideline, TextView hintText, TextView titleText,
         LastInputEditText lastInputEditText, ImageView bgImage, TextView countText, ImageView emojiButton,
         TextView nameText, ImageView iconImage, TextView tipText, View maskView, IntercomRuleView ruleView,
         LinearLayout inputWrapper, IntercomWallView wallView, ImageView sendButton, ImageView zoomButton,
         ImageView closeButton, TextView statusText, ConstraintLayout contentLayout, BezierWaveView waveView,
         ImageView recordButton, ImageView playButton, TextView timeText, TextView durationText) {
      // The base constructor must run before any field is assigned; localFieldCount is handed
      // through unchanged.
      super(bindingComponent, root, localFieldCount);
      this.avatarImage = avatarImage;
      this.cancelButton = cancelButton;
      this.backButton = backButton;
      this.contentContainer = contentContainer;
      this.bottomDivider = bottomDivider;
      this.inputGroup = inputGroup;
      this.centerGuideline = centerGuideline;
      this.hintText = hintText;
      this.titleText = titleText;
      this.lastInputEditText = lastInputEditText;
      this.bgImage = bgImage;
      this.countText = countText;
      this.emojiButton = emojiButton;
      this.nameText = nameText;
      this.iconImage = iconImage;
      this.tipText = tipText;
      this.maskView = maskView;
      this.ruleView = ruleView;
      this.inputWrapper = inputWrapper;
      this.wallView = wallView;
      this.sendButton = sendButton;
      this.zoomButton = zoomButton;
      this.closeButton = closeButton;
      this.statusText = statusText;
      this.contentLayout = contentLayout;
      this.waveView = waveView;
      this.recordButton = recordButton;
      this.playButton = playButton;
      this.timeText = timeText;
      this.durationText = durationText;
   }

   public static ActivityIntercomBinding bind(@NonNull View view) {
      // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityIntercomBinding bind(@NonNull View view, @Nullable Object component) {
      // The binding is looked up by the activity_intercom layout id, so the view must come from
      // that layout; the cast assumes this subclass.
      return (ActivityIntercomBinding)ViewDataBinding.bind(component, view, R.layout.activity_intercom);
   }

   @NonNull
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as passing no parent and not attaching.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // No parent is given, so the root gets no layout params from a container and is not
      // attached.
      return (ActivityIntercomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_intercom, null, false, component);
   }

   @NonNull
   @Deprecated
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // With attachToParent true the root is added to parent here, so the caller must not add it
      // again.
      return (ActivityIntercomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_intercom, parent, attachToParent, component);
   }

   @Nullable
   public IntercomViewModel getIntercomViewModel() {
      return this.intercomViewModel;
   }

   /**
    * The getter reads the protected field, so an implementation must assign it for
    * getIntercomViewModel to return the new model.
    */
   public abstract void setIntercomViewModel(@Nullable IntercomViewModel viewModel);
}
