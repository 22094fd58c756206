package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

/**
 * A course contribution attached to a diary: its name and cover image.
 */
public class ClassBuildBO implements Serializable {
    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
