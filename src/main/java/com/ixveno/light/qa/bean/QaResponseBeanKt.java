package com.ixveno.light.qa.bean;

import android.os.Parcel;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u000e\n\0\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\0\u001a\u001b\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0006\b\0\u0010\u0002\u0018\u0001*\u00020\u0003H\u0086\b\u00a8\u0006\u0004"},
   d2 = {"readMutableList", "", "T", "Landroid/os/Parcel;", "app_csfRelease"},
   k = 2,
   mv = {1, 1, 16}
)
public final class QaResponseBeanKt {
   // Reified inline function: it can only be inlined from Kotlin, so this body is just a stub.
   public static final <T> List<T> readMutableList(Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "$this$readMutableList");
      Intrinsics.reifiedOperationMarker(4, "T");
      throw null;
   }
}
