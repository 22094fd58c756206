package com.ixveno.light.search.bean;

/**
 * A discover label ("发现精彩"): its name, and the type and label id its diary list is asked by.
 */
public class FindExcellentBO {

    private String name;
    private String labelID;
    private String type;

    public String getName() {
        return name;
    }

    public String getLabelID() {
        return labelID;
    }

    public String getType() {
        return type;
    }
}
