/*
 * Describes one group of rows by the position where it starts, with an open key-value bag for any
 * extra data the group carries.
 */
package com.ixveno.light.wallet.decoration;

import java.util.HashMap;
import java.util.Map;

public class GroupItem {
    private int startPosition;
    /**
     * Keys are free-form strings, and putting a key again replaces its earlier value.
     */
    private Map<String, Object> data;
    public GroupItem(int startPosition) {
        this.startPosition = startPosition;
        this.data = new HashMap<>();
    }
    public void setData(String key, Object data){
        this.data.put(key, data);
    }
    public Object getData(String key){
        // A key that was never set reads back as null.
        return this.data.get(key);
    }
    public int getStartPosition(){
        return this.startPosition;
    }
}
