package com.ixveno.lightlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The lives and answering rooms a user is running now.
 */
public class LiveAndAnswerBean extends BaseBean {
    private List<Content> contentList;

    public List<Content> getContentList() {
        return contentList;
    }

    /**
     * type 1 is an answering room, 2 a live; relationID is the room or live id.
     */
    public static class Content implements Serializable {
        private int type;
        private int relationID;
        private String title;
        private String avatar;

        public int getType() {
            return type;
        }

        public int getRelationID() {
            return relationID;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
