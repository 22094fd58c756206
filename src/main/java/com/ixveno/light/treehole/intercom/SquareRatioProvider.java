/*
 * Shared singleton Function0 that returns a new NvsRational of 1/1 on each call.
 */
package com.ixveno.light.treehole.intercom;

import com.meicam.sdk.NvsRational;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SquareRatioProvider extends Lambda<NvsRational> implements Function0<NvsRational> {
   public static final SquareRatioProvider INSTANCE = new SquareRatioProvider();

   @Override
   public final NvsRational invoke() {
      return new NvsRational(1, 1);
   }

   SquareRatioProvider() {
      super(0);
   }
}
