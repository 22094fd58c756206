/*
 * Wraps one list of FindExcellentBO entries on top of BaseBean, with a getter and an untyped
 * setter.
 */
package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class FindExcellentDataBean extends BaseBean {

    private List<FindExcellentBO> list;


    public List<FindExcellentBO> getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
