/*
 * Diary attachment that carries photos: an imgCount, and a list of Photo entries under "imgList"
 * that each have a url, a width and a height. parseData rebuilds the list from the array's JSON
 * text through parserImgList.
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

/**
 * 日记Img
 */
public class DiaryImgAttachment extends DiaryAttachment {
    /**
     * imgCount travels separately from the list, and nothing here keeps it equal to the list's
     * size.
     */
    private static final String KEY_PHOTO_SIZE = "imgCount";
    private static final String KEY_DIARYIMGLIST = "imgList";
    private static final String KEY_PHOTO_URL = "url";
    private static final String KEY_PHOTO_HEIGHT = "height";
    private static final String KEY_PHOTO_WIDTH = "width";
    //照片数量
    private int imgCount;
      //图片信息的List
    private List<Photo> imgList;

    public int getImgCount() {
        return imgCount;
    }

    public List<Photo> getImgList() {
        return imgList;
    }

    @Override
    public HashMap packData() {
        HashMap map = super.packData();
        // An unset list becomes null and is dropped when serialized.
        map.put(KEY_DIARYIMGLIST, JSON.toJSON(getImgList()));
        map.put(KEY_PHOTO_SIZE, imgCount);
        return map;
    }


    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        // getIntValue gives 0 when "imgCount" is absent.
        setImgCount(data.getIntValue(KEY_PHOTO_SIZE));
        // Unlike the file list, an absent "imgList" leaves imgList as it was, which is null on a
        // new object.
        if (data.containsKey(KEY_DIARYIMGLIST)) {
            setImgList(parserImgList(data.getString(KEY_DIARYIMGLIST)));
        }
    }

    /**
     * Null or empty text gives an empty list. Null elements are skipped, and url, height and width
     * are each set only when their key exists. For example, [{"url":"a.jpg","width":300}] yields
     * one Photo with that url and width 300, with height left unset.
     */
    public List<Photo> parserImgList(String imgListString) {
        List<Photo> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(imgListString)) {
            JSONArray jsonArray = JSON.parseArray(imgListString);
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (null != object) {
                        Photo photo = new Photo();
                        if (object.containsKey(KEY_PHOTO_URL)) {
                            photo.setUrl(object.getString(KEY_PHOTO_URL));
                        }
                        if (object.containsKey(KEY_PHOTO_HEIGHT)) {
                            photo.setHeight(object.getIntValue(KEY_PHOTO_HEIGHT));
                        }
                        if (object.containsKey(KEY_PHOTO_WIDTH)) {
                            photo.setWidth(object.getIntValue(KEY_PHOTO_WIDTH));
                        }
                        photos.add(photo);
                    }
                }
            }
        }
        return photos;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setImgList(List<Photo> imgList) {
        this.imgList = imgList;
    }
}
