/*
 * Shared singleton Function0 that returns a new NvsRational of 3/4 on each call.
 */
package com.ixveno.light.treehole.intercom;

import com.meicam.sdk.NvsRational;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PortraitRatioProvider extends Lambda<NvsRational> implements Function0<NvsRational> {
   public static final PortraitRatioProvider INSTANCE = new PortraitRatioProvider();

   @Override
   public final NvsRational invoke() {
      return new NvsRational(3, 4);
   }

   PortraitRatioProvider() {
      super(0);
   }
}
