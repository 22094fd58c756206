package com.ixveno.light.identify.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The provinces (with their cities) an institution can be located in.
 */
public class LocationBean extends BaseBean {

    private List<LocationBO> location;

    public List<LocationBO> getLocation() {
        return location;
    }
}
