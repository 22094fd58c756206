/*
 * Adds a file list to the review attachment, reusing the inner file type and its parser from the
 * diary file attachment.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

public class ReviewFileAttachment extends ReviewAttachment {

    private static final String KEY_DIARYIMGLIST = "fileList";
    private List<DiaryFileAttachment.InnerFile> fileList;

    public List<DiaryFileAttachment.InnerFile> getFileList() {
        return fileList;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        // The list is stored as a JSON structure, not as text. parseData reads it back with
        // getString, which yields its JSON text for parser2FileList.
        data.put(KEY_DIARYIMGLIST, JSON.toJSON(getFileList()));
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setFileList(DiaryFileAttachment.InnerFile.parser2FileList(data.getString(KEY_DIARYIMGLIST)));
    }

    public void setFileList(List<DiaryFileAttachment.InnerFile> fileList) {
        this.fileList = fileList;
    }
}
