/*
 * Handles a two-level location selection. It joins the chosen parent and child names with a comma,
 * shows the result in tv_loc, copies that shown text into mIdentifyBO, and then refreshes the
 * confirm button.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.LocationBO;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class LocationSelectListener implements OnOptionsSelectListener{
    final OperatorFragment fragment;

    LocationSelectListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        TextView tv_loc = (TextView)fragment._$_findCachedViewById(ViewIds.tv_loc);
        Intrinsics.checkExpressionValueIsNotNull(tv_loc, "tv_loc");
        // options1 indexes mLocList and also selects the child list in mLocChildList, which
        // options2 then indexes. For example, options1 = 1 and options2 = 0 pair the second parent
        // with the first entry of its child list, giving "Parent,Child" with no space.
        String location = ((LocationBO)fragment.mLocList.get(options1)).getName() + "," + ((LocationBO)((List) fragment.mLocChildList.get(options1)).get(options2)).getName();
        tv_loc.setText(location);
        IdentifyBO identifyBO = fragment.mIdentifyBO;
        if (identifyBO != null) {
            // The stored location is read back from tv_loc instead of being taken from location,
            // so it matches exactly what the view displays.
            TextView tv_loc2 = (TextView)fragment._$_findCachedViewById(ViewIds.tv_loc);
            Intrinsics.checkExpressionValueIsNotNull(tv_loc2, "tv_loc");
            identifyBO.setLocation(tv_loc2.getText().toString());
        }
        fragment.setConfirmEnable();
    }
}
