/*
 * Carries a list of team messages together with the clock-in group and group info they belong to,
 * plus an end flag and an int tail id stored as given. Each message holds a type code and separate
 * text, image, voice and video fields, and its voice part is a CustomVoiceBO. Both nested types
 * are non-static inner classes, so every instance is created through an enclosing
 * CustomTeamMessageBean and keeps a reference to it. Both ownership checks compare an author id
 * with BaseApplication.app.getUid().
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.VoiceBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

import java.io.Serializable;
import java.util.List;

public class CustomTeamMessageBean extends BaseBean{
    private ClockInGroupBO clockInGroup;
    private GroupInfoBO groupInfo;
    private List<CustomTeamMessageBo> list;
    private boolean isEnd;
    private int tailID;

    public ClockInGroupBO getClockInGroup() {
        return clockInGroup;
    }

    public GroupInfoBO getGroupInfo() {
        return groupInfo;
    }

    public List<CustomTeamMessageBo> getList() {
        return list;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setClockInGroup(ClockInGroupBO clockInGroup) {
        this.clockInGroup = clockInGroup;
    }

    /**
     * Under JavaBeans naming, isEnd/setEnd expose a property called end, not isEnd.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGroupInfo(GroupInfoBO groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setList(List<CustomTeamMessageBo> list) {
        this.list = list;
    }

    public int getTailID() {
        return tailID;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public class CustomTeamMessageBo implements Serializable {

        public static final int TEAM_MESSAGE_TEXT = 1;
        public static final int TEAM_MESSAGE_IMAGE = 2;
        public static final int TEAM_MESSAGE_VOICE = 3;
        public static final int TEAM_MESSAGE_VIDEO = 4;

        private int id;
        private StudyDiaryUserBO author;
        private int type;
        private CustomVoiceBO voice;
        private ImageBO image;
        private VideoBO video;
        private String text;

        public StudyDiaryUserBO getAuthor() {
            return author;
        }

        public int getId() {
            return id;
        }

        public ImageBO getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            // Only the four constants pass through; anything else reads back as -1, including the
            // default 0 of a message whose type was never set. For example, a stored 3 returns 3
            // and a stored 7 returns -1.
            if (type == TEAM_MESSAGE_TEXT || type == TEAM_MESSAGE_IMAGE || type == TEAM_MESSAGE_VOICE || type == TEAM_MESSAGE_VIDEO) {
                return type;
            } else {
                return -1;
            }
        }

        public VideoBO getVideo() {
            return video;
        }

        public CustomVoiceBO getVoice() {
            return voice;
        }

        /**
         * False when there is no author; otherwise true only when the author's id equals the
         * current uid.
         */
        public boolean isMyMessage() {
            return (author != null && BaseApplication.app.getUid() == author.getId());
        }

        /**
         * Compares ids alone, so two messages with equal ids count as the same whatever their
         * content; bo must not be null, or a NullPointerException is thrown.
         */
        public boolean isTheSame(CustomTeamMessageBo bo) {
            return bo.getId() == getId();
        }

        public void setAuthor(StudyDiaryUserBO author) {
            this.author = author;
            // The author id reaches the voice only if a voice is already set, so setVoice must run
            // before setAuthor; in the other order the voice keeps authorId 0.
            if (author != null && voice != null) {
                voice.setAuthorId(author.getId());
            }
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(ImageBO image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(VideoBO video) {
            this.video = video;
        }

        /**
         * Does not copy the current author's id into the new voice; only setAuthor does that.
         */
        public void setVoice(CustomVoiceBO voice) {
            this.voice = voice;
        }
    }

    public class CustomVoiceBO extends VoiceBO {
        private long authorId;
        private int isRead;

        /**
         * Any non-zero value counts as read, e.g. 1 or 2 give true and only 0 gives false.
         */
        public boolean isMessageRead() {
            return isRead != 0;
        }

        /**
         * Depends on authorId filled by setAuthor; with no author it compares the uid against the
         * default 0.
         */
        public boolean isMyMessage() {
            return (BaseApplication.app.getUid() == authorId);
        }

        public void setAuthorId(long authorId) {
            this.authorId = authorId;
        }

        public void setRead(int read) {
            isRead = read;
        }
    }
}
