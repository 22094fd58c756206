package com.ixveno.light.bean.sp;

/**
 * Where the user is, as told by the login answer.
 */
public class SpLocalLoginBO {

    private String country;
    private String province;
    private String city;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
