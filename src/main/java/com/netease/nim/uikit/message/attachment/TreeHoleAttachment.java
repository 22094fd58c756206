/*
 * Sends a tree-hole number and tip text as a custom attachment. packData adds both under
 * treeHoleNo and tip on top of the base map, and parseData reads the same two keys back after the
 * base class has read its part.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class TreeHoleAttachment extends CustomAttachment {
    private static final String TREE_HOLE_NO = "treeHoleNo";
    private static final String TREE_HOLE_TIP = "tip";
    private String tip;
    private String treeHoleNo;

    public String getTip() {
        return tip;
    }

    public String getTreeHoleNo() {
        return treeHoleNo;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTreeHoleNo(String treeHoleNo) {
        this.treeHoleNo = treeHoleNo;
    }
    @Override
    public HashMap packData() {
        HashMap hashMap = super.packData();
        hashMap.put(TREE_HOLE_NO,getTreeHoleNo());
        hashMap.put(TREE_HOLE_TIP,getTip());
        return hashMap;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // An absent key leaves the field null.
        this.setTreeHoleNo(data.getString(TREE_HOLE_NO));
        this.setTip(data.getString(TREE_HOLE_TIP));
    }
}
