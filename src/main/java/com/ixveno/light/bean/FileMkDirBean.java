/*
 * Returns the newly created folder as a single FileBO, which is null until setDirInfo is called.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.FileBO;

//新建文件夹返回数据
public class FileMkDirBean extends BaseBean{
    private FileBO dirInfo;

    public FileBO getDirInfo() {
        return dirInfo;
    }

    public void setDirInfo(FileBO dirInfo) {
        this.dirInfo = dirInfo;
    }
}
