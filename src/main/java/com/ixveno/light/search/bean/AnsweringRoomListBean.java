package com.ixveno.light.search.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import java.util.List;

/**
 * A page of Q&A (答疑) rooms, with the total number of rooms and whether this is the last page.
 */
public class AnsweringRoomListBean extends BaseBean {

    private List<AnsweringRoomBO> list;
    private int totalRoom;
    private boolean isEnd;

    public List<AnsweringRoomBO> getList() {
        return list;
    }

    public int getTotalRoom() {
        return totalRoom;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * One Q&A room and the user who answers in it.
     */
    public static class AnsweringRoomBO {
        private int questionRoomID;
        private StudyDiaryUserBO spUser;

        public int getQuestionRoomID() {
            return questionRoomID;
        }

        public StudyDiaryUserBO getSpUser() {
            return spUser;
        }
    }
}
