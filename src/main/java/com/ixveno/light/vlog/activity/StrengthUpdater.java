/*
 * Slider callback for the beauty panel: it reaches the record activity through the owning factory
 * and writes each slider value into the activity's beauty effect.
 */
package com.ixveno.light.vlog.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StrengthUpdater extends Lambda implements Function1 {
  @Override
  public Object invoke(Object value) {
    // Any Number is accepted and widened to double; a null or non-number argument throws on the
    // cast.
    this.invoke(((Number)value).doubleValue());
    return Unit.INSTANCE;
  }

  // Applies one slider value to all three beauty parameters.
  public final void invoke(double strength) {
    this.beautyViewFactory.recordActivity.getBeautyFx().setFloatVal("Strength", strength);
    this.beautyViewFactory.recordActivity.getBeautyFx().setFloatVal("Whitening", strength);
    this.beautyViewFactory.recordActivity.getBeautyFx().setFloatVal("Reddening", strength);
  }

  StrengthUpdater(BeautyViewFactory factory) {
    super(1);
    this.beautyViewFactory = factory;
  }

  final BeautyViewFactory beautyViewFactory;
}
