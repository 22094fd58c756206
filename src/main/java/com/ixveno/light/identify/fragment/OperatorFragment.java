package com.ixveno.light.identify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.callback.IdentifyCall;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.identify.bean.CardBO;
import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.IdentifyBeanKt;
import com.ixveno.light.identify.bean.IdentifyImageBO;
import com.ixveno.light.identify.bean.LocationBO;
import com.ixveno.light.identify.dlg.IdentificationTemplateDlg;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//机构 账号信息(运营者信息）
@Metadata(bv = {1, 0, 3}, d1 = "\0o\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t*\u0001\u0010\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010&\u001a\u00020'H\u0002J\b\u0010(\u001a\u00020'H\u0002J\b\u0010)\u001a\u00020'H\u0002J\b\u0010*\u001a\u00020'H\u0002J\b\u0010+\u001a\u00020'H\u0002J\b\u0010,\u001a\u00020'H\u0002J\u0012\u0010-\u001a\u00020'2\b\u0010.\u001a\u0004\u0018\u00010/H\u0014J\b\u00100\u001a\u00020'H\u0002J\b\u00101\u001a\u00020\u001aH\u0016J\b\u00102\u001a\u000203H\u0014J\u0006\u00104\u001a\u00020'J\u0010\u00105\u001a\u00020'2\u0006\u00106\u001a\u00020\u001aH\u0002J\u0010\u00107\u001a\u00020'2\u0006\u00108\u001a\u000203H\u0002J,\u00109\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00050\u0005 \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00050\u0005\u0018\u00010\u00070\u0007H\u0002J\u0006\u0010:\u001a\u00020'J,\u0010;\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00130\u0013 \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00130\u0013\u0018\u00010\u00070\u0007H\u0002J,\u0010<\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u001a0\u001a \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u001a0\u001a\u0018\u00010\u00070\u0007H\u0002J\u0006\u0010=\u001a\u00020'J\u0012\u0010=\u001a\u00020'2\b\u0010>\u001a\u0004\u0018\u00010?H\u0014J\"\u0010@\u001a\u00020'2\u0006\u0010A\u001a\u0002032\u0006\u00108\u001a\u0002032\b\u0010B\u001a\u0004\u0018\u00010CH\u0016J\u0012\u0010D\u001a\u00020'2\b\u0010E\u001a\u0004\u0018\u00010\u001aH\u0002J\b\u0010F\u001a\u00020'H\u0002J\u000e\u0010G\u001a\u00020'2\u0006\u0010H\u001a\u00020\u000eJ\b\u0010I\u001a\u00020'H\u0002J\u0012\u0010J\u001a\u00020'2\b\u0010E\u001a\u0004\u0018\u00010\u001aH\u0002J\u0012\u0010K\u001a\u00020'2\b\u0010E\u001a\u0004\u0018\u00010\u001aH\u0002R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R?\u0010\u0006\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00050\u0005 \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00050\u0005\u0018\u00010\u00070\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0011R\u001a\u0010\u0012\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00130\u00040\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00130\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R?\u0010\u0015\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00130\u0013 \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u00130\u0013\u0018\u00010\u00070\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\f\u001a\u0004\b\u0016\u0010\nR!\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00198BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001d\u0010\f\u001a\u0004\b\u001b\u0010\u001cR?\u0010\u001e\u001a&\u0012\f\u0012\n \b*\u0004\u0018\u00010\u001a0\u001a \b*\u0012\u0012\f\u0012\n \b*\u0004\u0018\u00010\u001a0\u001a\u0018\u00010\u00070\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b \u0010\f\u001a\u0004\b\u001f\u0010\nR\u001d\u0010!\u001a\u0004\u0018\u00010\"8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b%\u0010\f\u001a\u0004\b#\u0010$\u00a8\u0006L", d2 = {"Lcom/ixveno/light/identify/fragment/OperatorFragment;", "Lcom/ixveno/lightlibrary/base/LazyLoadFragment;", "()V", "mCardTypeList", "", "Lcom/ixveno/light/identify/bean/CardBO;", "mCardTypePop", "Lcom/bigkoo/pickerview/view/OptionsPickerView;", "kotlin.jvm.PlatformType", "getMCardTypePop", "()Lcom/bigkoo/pickerview/view/OptionsPickerView;", "mCardTypePop$delegate", "Lkotlin/Lazy;", "mIdentifyBO", "Lcom/ixveno/light/identify/bean/IdentifyBO;", "mListener", "com/ixveno/light/identify/fragment/OperatorFragment$mListener$1", "Lcom/ixveno/light/identify/fragment/OperatorFragment$mListener$1;", "mLocChildList", "Lcom/ixveno/light/identify/bean/LocationBO;", "mLocList", "mLocPop", "getMLocPop", "mLocPop$delegate", "mOperatorTypeList", "", "", "getMOperatorTypeList", "()[Ljava/lang/String;", "mOperatorTypeList$delegate", "mOperatorTypePop", "getMOperatorTypePop", "mOperatorTypePop$delegate", "mProxyDlg", "Lcom/ixveno/light/identify/dlg/IdentificationTemplateDlg;", "getMProxyDlg", "()Lcom/ixveno/light/identify/dlg/IdentificationTemplateDlg;", "mProxyDlg$delegate", "cancelCardType", "", "cancelLoc", "cancelOperatorType", "confirmCardType", "confirmLoc", "confirmOperatorType", "doBusiness", "savedInstanceState", "Landroid/os/Bundle;", "getCardData", "getFragmentTag", "getLayoutRes", "", "getLocData", "goPhoto", "url", "gotoGallery", "resultCode", "initCardTypePop", "initData", "initLocPop", "initOperatorTypePop", "initView", "rootView", "Landroid/view/View;", "onActivityResult", "requestCode", "data", "Landroid/content/Intent;", "setCardImage", "path", "setConfirmEnable", "setData", "identifyBO", "setEvent", "setLicenseImage", "setProveImage", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class OperatorFragment extends LazyLoadFragment {
   static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OperatorFragment.class), "mProxyDlg", "getMProxyDlg()Lcom/ixveno/light/identify/dlg/IdentificationTemplateDlg;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OperatorFragment.class), "mOperatorTypePop", "getMOperatorTypePop()Lcom/bigkoo/pickerview/view/OptionsPickerView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OperatorFragment.class), "mOperatorTypeList", "getMOperatorTypeList()[Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OperatorFragment.class), "mLocPop", "getMLocPop()Lcom/bigkoo/pickerview/view/OptionsPickerView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OperatorFragment.class), "mCardTypePop", "getMCardTypePop()Lcom/bigkoo/pickerview/view/OptionsPickerView;"))};
   private HashMap _$_findViewCache;
   private final Lazy mProxyDlg;
   private final OperatorFieldClickListener mListener;
   private final Lazy mOperatorTypePop;
   private final Lazy mOperatorTypeList;
   private final Lazy mLocPop;
   List<LocationBO> mLocList;
   List<List<LocationBO>> mLocChildList;
   private final Lazy mCardTypePop;
   List<CardBO> mCardTypeList;
   IdentifyBO mIdentifyBO;

   public static final IdentifyBO access$getMIdentifyBO$p(OperatorFragment fragment) {
      IdentifyBO identifyBO = fragment.mIdentifyBO;
      if (identifyBO == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      return identifyBO;
   }

   public static final void access$goPhoto(OperatorFragment fragment, String url) {
      fragment.goPhoto(url);
   }

   public static final void access$setMIdentifyBO$p(OperatorFragment fragment, IdentifyBO identifyBO) {
      fragment.mIdentifyBO = identifyBO;
   }

   public static final void access$setMLocChildList$p(OperatorFragment fragment, List locChildList) {
      fragment.mLocChildList = locChildList;
   }

   final void confirmLoc() {
      OptionsPickerView<LocationBO> locPop = this.getMLocPop();
      if (locPop != null) {
         locPop.returnData();
      }

      OptionsPickerView<LocationBO> dismissPop = this.getMLocPop();
      if (dismissPop != null) {
         dismissPop.dismiss();
      }

   }

   final void confirmOperatorType() {
      OptionsPickerView<String> operatorTypePop = this.getMOperatorTypePop();
      if (operatorTypePop != null) {
         operatorTypePop.returnData();
      }

      OptionsPickerView<String> dismissPop = this.getMOperatorTypePop();
      if (dismissPop != null) {
         dismissPop.dismiss();
      }

   }

   final OptionsPickerView<String> getMOperatorTypePop() {
      Lazy operatorTypePop = this.mOperatorTypePop;
      KProperty property = delegatedProperties[1];
      return (OptionsPickerView)operatorTypePop.getValue();
   }

   final String[] getMOperatorTypeList() {
      Lazy operatorTypeList = this.mOperatorTypeList;
      KProperty property = delegatedProperties[2];
      return (String[])operatorTypeList.getValue();
   }

   final void confirmCardType() {
      OptionsPickerView<CardBO> cardTypePop = this.getMCardTypePop();
      if (cardTypePop != null) {
         cardTypePop.returnData();
      }

      OptionsPickerView<CardBO> dismissPop = this.getMCardTypePop();
      if (dismissPop != null) {
         dismissPop.dismiss();
      }

   }

   final OptionsPickerView<LocationBO> getMLocPop() {
      Lazy locPop = this.mLocPop;
      KProperty property = delegatedProperties[3];
      return (OptionsPickerView)locPop.getValue();
   }

   final OptionsPickerView<CardBO> getMCardTypePop() {
      Lazy cardTypePop = this.mCardTypePop;
      KProperty property = delegatedProperties[4];
      return (OptionsPickerView)cardTypePop.getValue();
   }

   final void cancelOperatorType() {
      OptionsPickerView<String> operatorTypePop = this.getMOperatorTypePop();
      if (operatorTypePop != null) {
         operatorTypePop.dismiss();
      }

   }

   final void cancelLoc() {
      OptionsPickerView<LocationBO> locPop = this.getMLocPop();
      if (locPop != null) {
         locPop.dismiss();
      }

   }

   final OptionsPickerView<String> initOperatorTypePop() {
      OptionsPickerBuilder builder = new OptionsPickerBuilder(this.getActivity(), new InstitutionTypeSelectListener(this)).setLayoutRes(R.layout.identification_pickerview, new TypePickerLayoutListener(this));
      builder = builder.setOutSideColor(ContextCompat.getColor(this.getActivity(), R.color.black50)).isDialog(false);
      builder = builder.setTextColorCenter(ContextCompat.getColor(this.getActivity(), R.color.gray_999999)).setContentTextSize(18);
      OptionsPickerView pickerView = builder.setDividerColor(ContextCompat.getColor(this.getActivity(), R.color.gray_ededed)).build();
      pickerView.setPicker(ArraysKt.toList(this.getMOperatorTypeList()));
      return pickerView;
   }

   public final void initData() {
      TextView typeView = (TextView)this._$_findCachedViewById(ViewIds.tv_type);
      Intrinsics.checkExpressionValueIsNotNull(typeView, "tv_type");
      IdentifyBO identifyBO = this.mIdentifyBO;
      if (identifyBO == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      int institutionalType = identifyBO.getInstitutional_type();
      String text;
      if (institutionalType != 0) {
         String[] operatorTypes = this.getMOperatorTypeList();
         IdentifyBO current = this.mIdentifyBO;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         text = operatorTypes[current.getInstitutional_type() - 1];
      } else {
         text = "";
      }

      typeView.setText(text);
      EditText nameView = (EditText)this._$_findCachedViewById(ViewIds.et_name);
      IdentifyBO nameBO = this.mIdentifyBO;
      if (nameBO == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      nameView.setText(nameBO.getAuth_account());
      EditText codeView = (EditText)this._$_findCachedViewById(ViewIds.et_code);
      IdentifyBO current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      codeView.setText(current.getSocial_credit_number());
      TextView locView = (TextView)this._$_findCachedViewById(ViewIds.tv_loc);
      Intrinsics.checkExpressionValueIsNotNull(locView, "tv_loc");
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      locView.setText(current.getLocation());
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      this.setLicenseImage(current.getBusiness_license().getUrl());
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      this.setProveImage(current.getAttorney().getUrl());
      TextView cardView = (TextView)this._$_findCachedViewById(ViewIds.tv_operator_card);
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      switch(current.getCard_type()) {
      case 1:
         text = "二代身份证";
         break;
      case 2:
         text = "护照";
         break;
      case 3:
         text = "港澳居民来往大陆通行证";
         break;
      case 4:
         text = "台湾居民来往大陆通行证";
         break;
      default:
         text = "";
      }

      cardView.setText(text);
      EditText operatorView = (EditText)this._$_findCachedViewById(ViewIds.et_operator_name);
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      operatorView.setText(current.getReal_name());
      operatorView = (EditText)this._$_findCachedViewById(ViewIds.et_operator_code);
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      operatorView.setText(current.getCard_number());
      current = this.mIdentifyBO;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
      }

      this.setCardImage(current.getHolding_certificate().getUrl());
   }

   final IdentificationTemplateDlg getMProxyDlg() {
      Lazy proxyDlg = this.mProxyDlg;
      KProperty property = delegatedProperties[0];
      return (IdentificationTemplateDlg)proxyDlg.getValue();
   }

   public final void getLocData() {
      if (!SystemUtils.isNetworkAvailable()) {
         this.showToast(R.string.net_error, false);
      } else {
         this.showLoading();
         IdentifyCall.INSTANCE.getLocation(new LocationListCallback(this));
      }

   }

   public final void initView() {
      SpannableStringBuilder sp = new SpannableStringBuilder().append("提供证明后，可在平台将确保你机构的唯一性，点此").append("《机构 账号开通授权书》查看模版").append("，完整加盖公章，文件大小不得 超过3M");
      Activity hostActivity = this.getActivity();
      Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
      int color = hostActivity.getResources().getColor(R.color.c_5AC3BE);
      // characters 23..39 are the template link text
      sp.setSpan(new ForegroundColorSpan(color), 23, 39, 33);
      sp.setSpan(new OperatorDialogClickListener(this), 23, 39, 33);
      TextView tipView = (TextView)this._$_findCachedViewById(ViewIds.tv_prove_img_tip);
      Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_prove_img_tip");
      tipView.setText(sp);
      tipView.setMovementMethod(LinkMovementMethod.getInstance());
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == Activity.RESULT_OK && data != null) {
         List<Item> items = Matisse.obtainPathResult(data);
         if (items != null) {
            String realPath;
            if (!items.isEmpty()) {
               realPath = items.get(0).getRealPath(this.getActivity());
            } else {
               realPath = null;
            }

            if (realPath != null) {
               switch(requestCode) {
               case 4097:
                  this.setLicenseImage(realPath);
                  break;
               case 4098:
                  this.setProveImage(realPath);
                  break;
               case 4099:
                  this.setCardImage(realPath);
                  break;
               default:
                  break;
               }
            }
         }
      }
   }

   public final void setData(IdentifyBO identifyBO) {
      Intrinsics.checkParameterIsNotNull(identifyBO, "identifyBO");
      this.mIdentifyBO = identifyBO;
      this.setConfirmEnable();
   }

   @Override
   protected void initView(View rootView) {
      this.setEvent();
      this.initView();
      this.initData();
   }

   final void setProveImage(String path) {
      if (IdentifyBeanKt.isPathExist(path)) {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_prove_clear");
         imageView.setVisibility(View.VISIBLE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_prove");
         imageView.setVisibility(View.VISIBLE);
         ImageLoadUtils.loadImage(this.getActivity(), path, (ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove), new RequestOptions().centerCrop());
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         identifyBO.getAttorney().setUrl(path);
      } else {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_prove_clear");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_prove");
         imageView.setVisibility(View.GONE);
         ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove)).setImageDrawable(null);
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         IdentifyImageBO attorney = identifyBO.getAttorney();
         if (attorney != null) {
            attorney.setId(0);
            attorney.setUrl("");
         }
      }

      this.setConfirmEnable();
   }

   final void setCardImage(String path) {
      if (IdentifyBeanKt.isPathExist(path)) {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_card_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_card_clear");
         imageView.setVisibility(View.VISIBLE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_card);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_card");
         imageView.setVisibility(View.VISIBLE);
         ImageLoadUtils.loadImage(this.getActivity(), path, (ImageView)this._$_findCachedViewById(ViewIds.iv_image_card), new RequestOptions().centerCrop());
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         identifyBO.getHolding_certificate().setUrl(path);
      } else {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_card_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_card_clear");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_card);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_card");
         imageView.setVisibility(View.GONE);
         ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_card)).setImageDrawable(null);
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         IdentifyImageBO holdingCertificate = identifyBO.getHolding_certificate();
         if (holdingCertificate != null) {
            holdingCertificate.setId(0);
            holdingCertificate.setUrl("");
         }
      }

      this.setConfirmEnable();
   }

   final void setLicenseImage(String path) {
      if (IdentifyBeanKt.isPathExist(path)) {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_license_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_license_clear");
         imageView.setVisibility(View.VISIBLE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_license);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_license");
         imageView.setVisibility(View.VISIBLE);
         ImageLoadUtils.loadImage(this.getActivity(), path, (ImageView)this._$_findCachedViewById(ViewIds.iv_image_license), new RequestOptions().centerCrop());
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         identifyBO.getBusiness_license().setUrl(path);
      } else {
         ImageView imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_license_clear);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_license_clear");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)this._$_findCachedViewById(ViewIds.iv_image_license);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_image_license");
         imageView.setVisibility(View.GONE);
         ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_license)).setImageDrawable(null);
         IdentifyBO identifyBO = this.mIdentifyBO;
         if (identifyBO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
         }

         IdentifyImageBO businessLicense = identifyBO.getBusiness_license();
         if (businessLicense != null) {
            businessLicense.setId(0);
            businessLicense.setUrl("");
         }
      }

      this.setConfirmEnable();
   }

   private final void setEvent() {
      ((TextView)this._$_findCachedViewById(ViewIds.tv_type)).setOnClickListener(this.mListener);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_loc)).setOnClickListener(this.mListener);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_operator_card)).setOnClickListener(this.mListener);
      this._$_findCachedViewById(ViewIds.view_add_img).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_license_clear)).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_license)).setOnClickListener(this.mListener);
      this._$_findCachedViewById(ViewIds.view_add_prove_img).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove_clear)).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_prove)).setOnClickListener(this.mListener);
      this._$_findCachedViewById(ViewIds.view_operator_add_img).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_card_clear)).setOnClickListener(this.mListener);
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_image_card)).setOnClickListener(this.mListener);
      EditText editText = (EditText)this._$_findCachedViewById(ViewIds.et_name);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_name");
      TextViewExtensionsKt.setOnTextChanged(editText, new AuthAccountInputHandler(this));
      editText = (EditText)this._$_findCachedViewById(ViewIds.et_code);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_code");
      TextViewExtensionsKt.setOnTextChanged(editText, new SocialCreditNumberInputHandler(this));
      editText = (EditText)this._$_findCachedViewById(ViewIds.et_operator_name);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_operator_name");
      TextViewExtensionsKt.setOnTextChanged(editText, new RealNameInputHandler(this));
      editText = (EditText)this._$_findCachedViewById(ViewIds.et_operator_code);
      Intrinsics.checkExpressionValueIsNotNull(editText, "et_operator_code");
      TextViewExtensionsKt.setOnTextChanged(editText, new CardNumberWatcher(this));
   }

   final void cancelCardType() {
      OptionsPickerView<CardBO> cardTypePop = this.getMCardTypePop();
      if (cardTypePop != null) {
         cardTypePop.dismiss();
      }

   }

   final void getCardData() {
      if (!SystemUtils.isNetworkAvailable()) {
         this.showToast(R.string.net_error, false);
      } else {
         this.showLoading();
         IdentifyCall.INSTANCE.getCard(new CardListCallback(this));
      }

   }

   final OptionsPickerView<CardBO> initCardTypePop() {
      OptionsPickerBuilder builder = new OptionsPickerBuilder(this.getActivity(), new CardTypeSelectListener(this)).setLayoutRes(R.layout.identification_pickerview, new CardPickerLayoutListener(this));
      builder = builder.setOutSideColor(ContextCompat.getColor(this.getActivity(), R.color.black50)).isDialog(false);
      builder = builder.setTextColorCenter(ContextCompat.getColor(this.getActivity(), R.color.gray_999999)).setContentTextSize(18);
      OptionsPickerView pickerView = builder.setDividerColor(ContextCompat.getColor(this.getActivity(), R.color.gray_ededed)).build();
      List<CardBO> cardTypeList = this.mCardTypeList;
      ArrayList cardTypes = cardTypeList instanceof ArrayList ? (ArrayList)cardTypeList : null;
      pickerView.setPicker(cardTypes);
      return pickerView;
   }

   @Override
   protected void doBusiness(Bundle savedInstanceState) {
   }

   @Override
   public String getFragmentTag() {
      return "";
   }

   @Override
   protected int getLayoutRes() {
      return R.layout.layout_operator;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   final void setConfirmEnable() {
      Activity hostActivity = this.activity;
      if (hostActivity != null) {
         TextView confirmView = (TextView)hostActivity.findViewById(ViewIds.activity_banner_right_tv);
         if (confirmView != null) {
            IdentifyBO identifyBO = this.mIdentifyBO;
            if (identifyBO == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mIdentifyBO");
            }

            confirmView.setEnabled(identifyBO.isOperatorInfoCompleted());
         }
      }

   }

   final void gotoGallery(int resultCode) {
      Matisse.from(this).choose(MimeType.ofImage(), false).setCropRatio(0.0F).countable(true).capture(true).showSingleMediaType(true).captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider")).maxSelectable(1).addFilter(new ImageSizeFilter(320, 320, -5120)).gridExpectedSize(ScreenUtils.dip2px(this.getActivity(), 94.0F)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85F).imageEngine(new ImageLoaderEngine()).setOnSelectedListener(UriSelectNoop.INSTANCE).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(CheckNoopListener.INSTANCE).forResult(resultCode);
   }

   final void goPhoto(String url) {
      ArrayList arrayList = new ArrayList<>();
      PhotoGalleryBO bo = new PhotoGalleryBO();
      bo.setImageUrl(url);
      arrayList.add(bo);
      this.startActivity((new Intent(this.activity, PhotoGalleryActivity.class)).putExtra("SELECTED_IMAGES_LIST", arrayList));
   }

   public static final void access$gotoGallery(OperatorFragment fragment, int resultCode) {
      fragment.gotoGallery(resultCode);
   }

   public OperatorFragment() {
      this.mProxyDlg = LazyKt.lazy(new TemplateDialogProvider(this));
      this.mListener = new OperatorFieldClickListener(this);
      this.mOperatorTypePop = LazyKt.lazy(new TypePickerProvider(this));
      this.mOperatorTypeList = LazyKt.lazy(InstitutionTypesProvider.INSTANCE);
      this.mLocPop = LazyKt.lazy(new LocationPickerProvider(this));
      this.mLocList = new ArrayList<>();
      this.mLocChildList = new ArrayList<>();
      this.mCardTypePop = LazyKt.lazy(new CardPickerProvider(this));
      this.mCardTypeList = new ArrayList<>();
   }

   final OptionsPickerView<LocationBO> initLocPop() {
      OptionsPickerBuilder builder = new OptionsPickerBuilder(this.getActivity(), new LocationSelectListener(this)).setLayoutRes(R.layout.identification_pickerview, new LocationPickerLayoutListener(this));
      builder = builder.setOutSideColor(ContextCompat.getColor(this.getActivity(), R.color.black50)).isDialog(false);
      builder = builder.setTextColorCenter(ContextCompat.getColor(this.getActivity(), R.color.gray_999999)).setContentTextSize(18);
      OptionsPickerView pickerView = builder.setDividerColor(ContextCompat.getColor(this.getActivity(), R.color.gray_ededed)).build();
      List<LocationBO> locList = this.mLocList;
      ArrayList locations = locList instanceof ArrayList ? (ArrayList)locList : null;
      List<List<LocationBO>> locChildList = this.mLocChildList;
      pickerView.setPicker(locations, locChildList instanceof ArrayList ? (ArrayList)locChildList : null);
      return pickerView;
   }
}
