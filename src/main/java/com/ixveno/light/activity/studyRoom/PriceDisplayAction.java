/*
 * Shows a package price on the create-study-room screen. The amount arrives in hundredths, is
 * divided by 100 and formatted with the activity's formatter. The same ¥-prefixed text then goes
 * to both the package cost view and the total price view.
 */
package com.ixveno.light.activity.studyRoom;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PriceDisplayAction extends Lambda implements Function1 {

	final StudyRoomCreateActivity activity;

	@Override
	public Object invoke(Object obj) {
		// Accepts any Number, because the Kotlin caller passes a boxed value.
		invoke(((Number) obj).doubleValue());
		return Unit.INSTANCE;
	}

	@SuppressLint({"SetTextI18n"})
	public final void invoke(double price) {
		// For example, 12345 becomes 123.45 before formatting; how many decimals appear depends on
		// mDf.
		String formatPrice = this.activity.mDf.format(Double.valueOf(price / ((double) 100.0f)));

		TextView packageCostView = (TextView) this.activity.findViewById(ViewIds.tv_package_cost);
		Intrinsics.checkExpressionValueIsNotNull(packageCostView, "tv_package_cost");
		packageCostView.setText("¥" + formatPrice);

		TextView priceNumView = (TextView) this.activity.findViewById(ViewIds.tv_price_num);
		Intrinsics.checkExpressionValueIsNotNull(priceNumView, "tv_price_num");
		priceNumView.setText("¥" + formatPrice);
	}

	PriceDisplayAction(StudyRoomCreateActivity activity) {
		super(1);
		this.activity = activity;
	}

}
