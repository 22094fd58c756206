/*
 * Lists room packages in two layouts chosen by each item's type: type 1 shows a named standard
 * package, and any other type shows the custom package card. Both layouts set the root view's
 * selected state from the item and describe size as seat count plus whole hours.
 */
package com.ixveno.light.activity.studyRoom;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.ProductPackage;

import kotlin.jvm.internal.Intrinsics;

public final class PackageAdapter extends BaseMultiItemQuickAdapter<ProductPackage, BaseViewHolder> {


	public PackageAdapter() {
		// Null starts the adapter with no data; items are supplied later.
		super(null);
		addItemType(1, R.layout.study_room_support_model_item);
		addItemType(0, R.layout.study_room_support_model_custom_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, ProductPackage it) {
		Intrinsics.checkParameterIsNotNull(helper, "helper");
		// Null items are skipped, leaving the recycled view as it was last bound.
		if (it == null) {
			return;
		}
		if (it.getItemType() == 1) {
			convertNormalItem(helper, it);
		} else {
			convertCustomItem(helper, it);
		}
	}

	/*
	 * 自定义
	 */
	private void convertCustomItem(BaseViewHolder helper, ProductPackage it) {
		helper.getView(R.id.clRoot).setSelected(it.isSelected());
		// Zero seats or zero duration means the custom package is not filled in yet, so the
		// placeholder is shown instead of the summary.
		if (it.getSeat_count() == 0 || it.getDuration() == 0) {
			helper.setVisible(R.id.unfill_info, true);
			helper.setVisible(R.id.tv_fill_info, false);
		} else {
			helper.setVisible(R.id.unfill_info, false);
			helper.setVisible(R.id.tv_fill_info, true);
			// Duration uses integer division by 3600, so 5400 shows as 1 hour and 7200 as 2.
			helper.setText(R.id.tv_fill_info, it.getSeat_count() + "座·" + (it.getDuration() / 3600) + "小时");
		}
	}

	/*
	 * 标准
	 */
	private void convertNormalItem(BaseViewHolder helper, ProductPackage it) {
		helper.getView(R.id.clRoot).setSelected(it.isSelected());
		helper.setText(R.id.tv_package_desc, it.getName());
		helper.setText(R.id.tv_package_detail, it.getSeat_count() + "座·" + (it.getDuration() / 3600) + "小时");
	}

}
