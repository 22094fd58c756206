package com.ixveno.light.wallet.mvvm;

import androidx.lifecycle.ViewModel;

import com.ixveno.lightlibrary.mvp.IView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0016\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0005R\u0013\u0010\u0004\u001a\u00028\0\u00a2\u0006\n\n\u0002\u0010\b\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\t"},
   d2 = {"Lcom/ixveno/light/wallet/mvvm/BaseViewModel;", "V", "Lcom/ixveno/lightlibrary/mvp/IView;", "Landroidx/lifecycle/ViewModel;", "view", "(Lcom/ixveno/lightlibrary/mvp/IView;)V", "getView", "()Lcom/ixveno/lightlibrary/mvp/IView;", "Lcom/ixveno/lightlibrary/mvp/IView;", "app_csfRelease"}
)
public class BaseViewModel<V extends IView> extends ViewModel {
   private final V view;

   public BaseViewModel(V view) {
      super();
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.view = view;
   }

   public final V getView() {
      return this.view;
   }
}
