/*
 * Adds an image list and an image count to the review attachment. packData stores the list as a
 * JSON structure plus the count. parseData reads the count and, when the imgList key exists,
 * rebuilds Photo objects from that entry's JSON text through parserImgList. The count is carried
 * as given and is never derived from the list size: a count of 5 with 3 entries stays 5.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import com.netease.nim.uikit.message.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReviewImgAttachment extends ReviewAttachment {

    private static final String KEY_DIARYIMGLIST = "imgList";
    private static final String KEY_PHOTO_SIZE = "imgCount";
    private static final String KEY_PHOTO_HEIGHT = "height";
    private static final String KEY_PHOTO_WIDTH = "width";
    private static final String KEY_PHOTO_URL = "url";
    private int imgCount;
    private List<Photo> imgList;

    public int getImgCount() {
        return imgCount;
    }

    public List<Photo> getImgList() {
        return imgList;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_DIARYIMGLIST, JSON.toJSON(getImgList()));
        data.put(KEY_PHOTO_SIZE, getImgCount());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // A missing imgCount reads as 0. When imgList is absent the list is not set, so on a fresh
        // object it stays null rather than empty.
        setImgCount(data.getIntValue(KEY_PHOTO_SIZE));
        if (data.containsKey(KEY_DIARYIMGLIST)) {
            setImgList(parserImgList(data.getString(KEY_DIARYIMGLIST)));
        }
    }

    /**
     * Returns a new list on every call, empty for a null or empty string. Null array elements are
     * skipped, and any of url, height or width missing from an element is left unset on its Photo.
     * For example, [{"url":"a","width":4},null] gives one Photo with url a and width 4.
     */
    public List<Photo> parserImgList(String jsonStr) {
        List<Photo> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONArray jsonArray = JSON.parseArray(jsonStr);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    if (jsonObj != null) {
                        Photo model = new Photo();
                        if (jsonObj.containsKey(KEY_PHOTO_URL)) {
                            model.setUrl(jsonObj.getString(KEY_PHOTO_URL));
                        }
                        if (jsonObj.containsKey(KEY_PHOTO_HEIGHT)) {
                            model.setHeight(jsonObj.getIntValue(KEY_PHOTO_HEIGHT));
                        }
                        if (jsonObj.containsKey(KEY_PHOTO_WIDTH)) {
                            model.setWidth(jsonObj.getIntValue(KEY_PHOTO_WIDTH));
                        }
                        imgList.add(model);
                    }

                }
            }
        }
        return imgList;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setImgList(List<Photo> imgList) {
        this.imgList = imgList;
    }
}
