/*
 * Pairs a FileBO with a fixed item type so a multi-type list adapter can pick a row layout. DIR
 * and MOVE_TO_DIR are the two types. Only the file can be swapped after construction.
 */
package com.ixveno.light.netdisk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixveno.lightlibrary.bean.diary.FileBO;

public class MultiFileBo implements MultiItemEntity {
    public static final int DIR = 0;
    public static final int MOVE_TO_DIR = 1;

    private FileBO fileBO;
    private int itemType;

    public MultiFileBo(FileBO fileBO, int itemType){
        this.fileBO = fileBO;
        this.itemType = itemType;
    }

    public FileBO getFileBO() {
        return fileBO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setFileBO(FileBO fileBO) {
        this.fileBO = fileBO;
    }
}
