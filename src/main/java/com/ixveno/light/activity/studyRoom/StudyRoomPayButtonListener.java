/*
 * Handles the pay button. Once the activity's pay check passes, it sets pay type 3. If the
 * selected package costs more than the wallet's RMB balance, it opens the wallet charge screen.
 * Otherwise it builds and shows a confirm popup whose confirm action submits the room.
 */
package com.ixveno.light.activity.studyRoom;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.ixveno.light.bean.ProductPackage;
import com.ixveno.light.wallet.activity.WalletChargeActivity;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindowBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * description: 支付确认对话框
 */
final class StudyRoomPayButtonListener implements View.OnClickListener {

	final StudyRoomCreateActivity activity;

	@Override
	public final void onClick(View it) {
		if (!activity.checkPayEnable()) {
			return;
		}

		activity.mPayType = 3;

		ProductPackage pkg = activity.mSelectedPackage;
		// With no package selected, the click does nothing beyond setting the pay type.
		if (pkg != null) {
			int price;
			if (pkg.getItemType() == 0) {
				// Custom packages (type 0) are priced as seats times whole hours times the
				// product's unit price. For example, 10 seats, duration 7200 and unit price 50
				// give 10*7200/3600*50 = 1000.
				price = pkg.getSeat_count() * pkg.getDuration() / 3600 * activity.mProduct.getUnit_price();
			} else {
				price = pkg.getPrice();
			}
			if (pkg.getPrice() > activity.mProduct.getWallet_info().getRmb_balance()) {
				WalletChargeActivity.Companion.launch(activity);
			} else {
				// price/100 is integer division, so 1000 shows as 10 before formatting.
				String content = "您将赞助规模为" + pkg.getSeat_count() + "座*" + (pkg.getDuration() / 3600) + "小时的自习室， 共支付" + activity.mDf.format((Integer) (price / 100)) + "T币";
				activity.payPopupWindow = new ConfirmPopupWindowBuilder(activity)
						.setTitle("支付")
						.setContent(content)
						.setContentSize(13.0f)
						.setCancelText("取消")
						.isConfirmBold(true)
						.setConfirmText("确认支付")
						.setConfirmListener(new PaymentConfirmAction(this))
						.build();
				PopupWindow popupWindow = activity.payPopupWindow;
				Window window = activity.getWindow();
				Intrinsics.checkExpressionValueIsNotNull(window, "window");
				popupWindow.showAsDropDown(window.getDecorView());
			}
		}

	}

	StudyRoomPayButtonListener(StudyRoomCreateActivity activity) {
		this.activity = activity;
	}
}
