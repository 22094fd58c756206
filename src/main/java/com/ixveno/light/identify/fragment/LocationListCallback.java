/*
 * Network observer for the location list: on success it stores the locations in the operator
 * fragment, appends each location's child list to the fragment's child list, and shows the
 * location popup, while loading is dismissed on both success and error.
 */
package com.ixveno.light.identify.fragment;

import com.ixveno.light.identify.bean.LocationBO;
import com.ixveno.light.identify.bean.LocationBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.Iterator;
import java.util.List;

public final class LocationListCallback extends BaseObserver<LocationBean> {
    final OperatorFragment fragment;

    @Override
    public void onSuccess(LocationBean data) {
        this.fragment.dismissLoading();
        if (data != null) {
            List<LocationBO> locations = data.getLocation();
            if (locations != null) {
                this.fragment.mLocList = locations;
                Iterator<LocationBO> iterator = locations.iterator();

                // Child lists are appended to whatever mLocChildList already holds and it is not
                // cleared here, so entries line up with mLocList by index only when it started
                // empty.
                while(iterator.hasNext()) {
                    LocationBO location = iterator.next();
                    this.fragment.mLocChildList.add(location.getChildList());
                }

                this.fragment.getMLocPop().show();
            }
        }

    }

    @Override
    public void onError(int code, String message) {
        this.fragment.dismissLoading();
        super.onError(code, message);
    }

    LocationListCallback(OperatorFragment fragment) {
        this.fragment = fragment;
    }
}
