/*
 * Row tap on the country list returns the picked entry to the caller: the bean's name goes under
 * AREA_CODE with RESULT_OK, and the picker finishes.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.bean.CountryCodeBean;

class CountryCodeItemClickListener implements OnItemClickListener {
    final CountryCodeActivity activity;

    CountryCodeItemClickListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //返回区号
        CountryCodeBean bean = (CountryCodeBean) adapter.getItem(position);
        // The adapter item is cast to CountryCodeBean, so the list must hold only that type.
        // getName() is what the caller receives as the area code.
        String areaCode = bean.getName();
        Intent intent = new Intent();
        intent.putExtra("AREA_CODE", areaCode);
        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }
}
