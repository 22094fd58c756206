/*
 * Diary attachment that carries a list of files, each with a name and an icon. On write, the list
 * becomes a JSON array under "fileList". On read, the array text goes to
 * InnerFile.parser2FileList, which rebuilds the entries.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享文件
 */
public class DiaryFileAttachment extends DiaryAttachment {
    private static final String KEY_DIARYIMGLIST = "fileList";
    //文件内容的List
    private List<InnerFile> fileList;

    public List<InnerFile> getFileList() {
        return fileList;
    }

    @Override
    public HashMap packData() {
        HashMap map = super.packData();
        // JSON.toJSON turns the list into a JSONArray of objects built from InnerFile's getters.
        // An unset list becomes null and is dropped when packData serializes.
        map.put(KEY_DIARYIMGLIST, JSON.toJSON(getFileList()));
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // getString returns the array's JSON text, which is parsed again. A missing key yields an
        // empty list, so fileList is never null after parsing.
        setFileList(InnerFile.parser2FileList(data.getString(KEY_DIARYIMGLIST)));
    }

    public void setFileList(List<InnerFile> fileList) {
        this.fileList = fileList;
    }

    /**
     * Its getter names give the JSON keys fileName and shareIcon on write, which are the same keys
     * parser2FileList reads back.
     */
    public static class InnerFile implements Serializable {
        private static final String KEY_FILE_NAME = "fileName";
        private static final String KEY_FILE_ICON = "shareIcon";

        //文件名：例如  am.doc
        private String fileName;
        //文件的图标
        private String shareIcon;

        public String getFileName() {
            return fileName;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        /**
         * Null or empty text returns an empty list, not null. Null elements are skipped and
         * missing keys leave fields null, so [{"fileName":"am.doc"},null] gives one InnerFile
         * named am.doc with no icon.
         */
        public static List<InnerFile> parser2FileList(String dataString) {
            List<InnerFile> fileList = new ArrayList<>();
            if (!TextUtils.isEmpty(dataString)) {
                JSONArray jsonArray = JSON.parseArray(dataString);
                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (null != object) {
                            InnerFile file = new InnerFile();
                            if (object.containsKey(KEY_FILE_ICON)) {
                                file.setShareIcon(object.getString(KEY_FILE_ICON));
                            }
                            if (object.containsKey(KEY_FILE_NAME)) {
                                file.setFileName(object.getString(KEY_FILE_NAME));
                            }
                            fileList.add(file);
                        }
                    }
                }
            }
            return fileList;
        }
    }
}
