package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

import java.util.List;

/**
 * One page of the user's own diaries or long videos, with the count of each kind for the tabs;
 * tail_id is the cursor for the next page.
 */
public class MyDiaryAndVlogBean extends BaseBean {

    private int feed_count;
    private int long_video_count;
    private List<StudyDiaryBO> feed_list;
    private boolean is_end;
    private int tail_id;

    public int getFeed_count() {
        return feed_count;
    }

    public int getLong_video_count() {
        return long_video_count;
    }

    public List<StudyDiaryBO> getFeed_list() {
        return feed_list;
    }

    public boolean is_end() {
        return is_end;
    }

    public int getTail_id() {
        return tail_id;
    }
}
