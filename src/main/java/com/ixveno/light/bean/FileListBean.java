/*
 * Holds one page of files as a FileBO list with an int tail id, a string tail id type and an end
 * flag, all stored and returned as given.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.FileBO;

import java.util.List;

public class FileListBean extends BaseBean {

    private int tailID;
    private String tailIDType;
    private boolean isEnd;
    private List<FileBO> fileList;

    public int getTailID() {
        return tailID;
    }

    /**
     * tailIDType is a separate string from tailID, and nothing here checks that the two match.
     */
    public String getTailIDType() {
        return tailIDType;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public List<FileBO> getFileList() {
        return fileList;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public void setTailIDType(String tailIDType) {
        this.tailIDType = tailIDType;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFileList(List<FileBO> fileList) {
        this.fileList = fileList;
    }
}
