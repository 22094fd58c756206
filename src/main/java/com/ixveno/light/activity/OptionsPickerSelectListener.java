/*
 * Applies an options-picker choice on PersonalInfoEditActivity. Only the first column index is
 * used: the String at that index in list is shown in genderTv, then the activity refreshes its
 * views.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class OptionsPickerSelectListener implements OnOptionsSelectListener {
	final PersonalInfoEditActivity activity;
	final List list;

	OptionsPickerSelectListener(PersonalInfoEditActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	public void onOptionsSelect(int options1, int option2, int options3, View v) {
		//返回的分别是三个级别的选中位置

		String gender = (String) list.get(options1);
		activity.genderTv.setText(gender);
		activity.updateViews();
	}
}
