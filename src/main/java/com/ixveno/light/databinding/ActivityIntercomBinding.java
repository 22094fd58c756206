/*
 * Data-binding base for the activity_intercom layout. It holds final references to the layout's
 * views and a bindable IntercomViewModel, and a concrete subclass implements the setter. Callers
 * get an instance either by inflating the layout or by binding a root view that is already
 * inflated. Each static factory leads to ViewDataBinding.bind or inflateInternal with the
 * activity_intercom layout id, and uses DataBindingUtil's default component when none is passed.
 * The constructor only stores the views it is given, so each view field is set once and never
 * reassigned.
 */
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

public abstract class ActivityIntercomBinding extends ViewDataBinding {
   /**
    * Stays null until a model is set, and getIntercomViewModel returns it as is, so readers must
    * handle null.
    */
   @Bindable
   protected IntercomViewModel mIntercomViewModel;
   @NonNull
   public final ImageView backButton;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ImageView moreButton;
   @NonNull
   public final ConstraintLayout mediaSelectorLayout;
   @NonNull
   public final View divider;
   /**
    * A ConstraintLayout Group lets a caller change the visibility of all its referenced views
    * through this one view.
    */
   @NonNull
   public final Group guideGroup;
   /**
    * A ConstraintLayout Guideline is an invisible anchor that other views are positioned against;
    * it draws nothing itself.
    */
   @NonNull
   public final Guideline guideLine;
   @NonNull
   public final TextView indicatorText;
   @NonNull
   public final TextView currentFmText;
   @NonNull
   public final LastInputEditText inputEditText;
   @NonNull
   public final ImageView wallImage;
   @NonNull
   public final TextView changeSubtitleText;
   @NonNull
   public final ImageView changeChannelImage;
   @NonNull
   public final TextView channelNameText;
   @NonNull
   public final ImageView inviteImage;
   @NonNull
   public final TextView inviteSubtitleText;
   @NonNull
   public final View fmLine;
   @NonNull
   public final IntercomRuleView ruleView;
   @NonNull
   public final LinearLayout userListLayout;
   @NonNull
   public final IntercomWallView wallView;
   @NonNull
   public final ImageView guideCenterImage;
   @NonNull
   public final ImageView iKnowImage;
   @NonNull
   public final ImageView connectImage;
   @NonNull
   public final TextView connectedText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final BezierWaveView waveView;
   @NonNull
   public final ImageView leftImage;
   @NonNull
   public final ImageView rightImage;
   @NonNull
   public final TextView toastTitleText;
   @NonNull
   public final TextView tipText;

   /**
    * localFieldCount goes to ViewDataBinding and sizes its tracking of the observable fields used
    * by the layout's expressions. The view arguments are positional, so their order must match the
    * field each one fills.
    */
   protected ActivityIntercomBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
         TextView titleText, ImageView moreButton, ConstraintLayout mediaSelectorLayout, View divider,
         Group guideGroup, Guideline guideLine, TextView indicatorText, TextView currentFmText,
         LastInputEditText inputEditText, ImageView wallImage, TextView changeSubtitleText, ImageView changeChannelImage,
         TextView channelNameText, ImageView inviteImage, TextView inviteSubtitleText, View fmLine, IntercomRuleView ruleView,
         LinearLayout userListLayout, IntercomWallView wallView, ImageView guideCenterImage, ImageView iKnowImage,
         ImageView connectImage, TextView connectedText, ConstraintLayout rootLayout, BezierWaveView waveView,
         ImageView leftImage, ImageView rightImage, TextView toastTitleText, TextView tipText) {
      // Java requires the base constructor to run before any field is assigned.
      super(bindingComponent, root, localFieldCount);
      this.backButton = backButton;
      this.titleText = titleText;
      this.moreButton = moreButton;
      this.mediaSelectorLayout = mediaSelectorLayout;
      this.divider = divider;
      this.guideGroup = guideGroup;
      this.guideLine = guideLine;
      this.indicatorText = indicatorText;
      this.currentFmText = currentFmText;
      this.inputEditText = inputEditText;
      this.wallImage = wallImage;
      this.changeSubtitleText = changeSubtitleText;
      this.changeChannelImage = changeChannelImage;
      this.channelNameText = channelNameText;
      this.inviteImage = inviteImage;
      this.inviteSubtitleText = inviteSubtitleText;
      this.fmLine = fmLine;
      this.ruleView = ruleView;
      this.userListLayout = userListLayout;
      this.wallView = wallView;
      this.guideCenterImage = guideCenterImage;
      this.iKnowImage = iKnowImage;
      this.connectImage = connectImage;
      this.connectedText = connectedText;
      this.rootLayout = rootLayout;
      this.waveView = waveView;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.toastTitleText = toastTitleText;
      this.tipText = tipText;
   }

   /**
    * Attaches to an existing root view inflated from activity_intercom instead of inflating a new
    * one, using the default binding component.
    */
   public static ActivityIntercomBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityIntercomBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id tells ViewDataBinding which layout the view belongs to. The result is cast
      // to this type so callers get the typed view fields.
      return (ActivityIntercomBinding)ViewDataBinding.bind(component, view, R.layout.activity_intercom);
   }

   @NonNull
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, because it delegates to the component overload
      // that passes null and false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes parent and attachToParent through unchanged. With attachToParent false,
      // LayoutInflater uses the parent only to build the root's layout params.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent, LayoutInflater ignores the XML root's layout params, so the caller
      // must set them when adding the view.
      return (ActivityIntercomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_intercom, null, false, component);
   }

   @NonNull
   @Deprecated
   public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // Most general factory: the other inflate overloads end here or at the null-parent version
      // above.
      return (ActivityIntercomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_intercom, parent, attachToParent, component);
   }

   @Nullable
   public IntercomViewModel getIntercomViewModel() {
      return this.mIntercomViewModel;
   }

   /**
    * Implemented by the concrete binding. It accepts null, which the getter then returns.
    */
   public abstract void setIntercomViewModel(@Nullable IntercomViewModel viewModel);
}
