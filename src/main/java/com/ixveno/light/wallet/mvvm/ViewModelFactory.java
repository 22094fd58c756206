package com.ixveno.light.wallet.mvvm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixveno.lightlibrary.mvp.IView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0(\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\u000e\b\u0001\u0010\u0003*\b\u0012\u0004\u0012\u0002H\u00010\u00042\u00020\u0005B)\u0012\u0006\u0010\u0006\u001a\u00028\0\u0012\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00010\b\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\b\u00a2\u0006\u0002\u0010\nJ'\u0010\u000e\u001a\u0002H\u000f\"\n\b\u0002\u0010\u000f*\u0004\u0018\u00010\u00102\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u0002H\u000f0\bH\u0016\u00a2\u0006\u0002\u0010\u0012R\u0013\u0010\u0006\u001a\u00028\0\u00a2\u0006\n\n\u0002\u0010\r\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00010\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"},
   d2 = {"Lcom/ixveno/light/wallet/mvvm/ViewModelFactory;", "V", "Lcom/ixveno/lightlibrary/mvp/IView;", "K", "Lcom/ixveno/light/wallet/mvvm/BaseViewModel;", "Landroidx/lifecycle/ViewModelProvider$NewInstanceFactory;", "view", "viewModelClass", "Ljava/lang/Class;", "viewClass", "(Lcom/ixveno/lightlibrary/mvp/IView;Ljava/lang/Class;Ljava/lang/Class;)V", "getView", "()Lcom/ixveno/lightlibrary/mvp/IView;", "Lcom/ixveno/lightlibrary/mvp/IView;", "create", "T", "Landroidx/lifecycle/ViewModel;", "modelClass", "(Ljava/lang/Class;)Landroidx/lifecycle/ViewModel;", "app_csfRelease"}
)
public final class ViewModelFactory<V extends IView, K extends BaseViewModel<V>> extends ViewModelProvider.NewInstanceFactory {
   private final V view;
   private final Class<K> viewModelClass;
   private final Class<V> viewClass;

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
         return (T) this.viewModelClass.getConstructor(new Class[]{this.viewClass}).newInstance(new Object[]{this.view});
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final V getView() {
      return this.view;
   }

   public ViewModelFactory(V view, Class<K> viewModelClass, Class<V> viewClass) {
      super();
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(viewModelClass, "viewModelClass");
      Intrinsics.checkParameterIsNotNull(viewClass, "viewClass");
      this.view = view;
      this.viewModelClass = viewModelClass;
      this.viewClass = viewClass;
   }

   // Rethrows reflection exceptions unchanged without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
