package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.List;

/**
 * The files most recently shared in a group.
 */
public class TeamShareFileBO extends BaseBean {
    private List<FileBO> files;

    public List<FileBO> getFiles() {
        return files;
    }
}
