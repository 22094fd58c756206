package com.ixveno.light.live.activity;

final class UnitPriceInputHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    final PayLiveCreateActivity activity;

    @Override
    public kotlin.Unit invoke(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "it");
        // Empty text counts as price 0. Other text is parsed as a float and truncated toward zero,
        // so "12.9" gives 12. Non-numeric text, such as "." or "-" alone, counts as price 0.
        int price;
        try {
            price = (int) (((float) (str.length() > 0 ? 1 : 0)) != 0 ? Float.parseFloat(str) : 0.0f);
        } catch (NumberFormatException e) {
            price = 0;
        }
        this.activity.setUnitPrice(price);
        // The price is set first so that the enable and notice updates see the new value.
        this.activity.checkEnable();
        this.activity.checkNotice();
        return kotlin.Unit.INSTANCE;
    }

    UnitPriceInputHandler(PayLiveCreateActivity payLiveCreateActivity) {
        super(1);
        this.activity = payLiveCreateActivity;
    }
}
