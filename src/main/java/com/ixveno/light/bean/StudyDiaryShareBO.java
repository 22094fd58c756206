/*
 * Describes a shared diary post. It holds the share's long id, a ShareUserInfoBean for the user
 * who shared it, and a FeedInfoBean with the post's content, author, file, image, reply, video and
 * web data and an int type. The nested classes hold data only, with no logic. The TYPE_ constants
 * are int codes that no method in this class reads.
 */
package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.diary.ClassBuildBO;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.diary.WebBO;

import java.util.ArrayList;

public class StudyDiaryShareBO {

    /**
     * Codes run from 1 to 8. TYPE_AD is 6, although it is declared after TYPE_CLASS, which is 7.
     */
    public static final int TYPE_DK = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_WEB = 5;
    public static final int TYPE_CLASS = 7;

    public static final int TYPE_AD = 6;

    /**
     * 文件
     */
    public static final int TYPE_FILE = 8;


    private static final long serialVersionUID = -2311263283972440023L;
    /**
     * Null until setFeedInfo runs.
     */
    private FeedInfoBean feedInfo;
    private long id;
    /**
     * Null until setShareUserInfo runs. Its id is an int, while the outer id is a long.
     */
    private ShareUserInfoBean shareUserInfo;

    public FeedInfoBean getFeedInfo() {
        return feedInfo;
    }

    public long getId() {
        return id;
    }

    public ShareUserInfoBean getShareUserInfo() {
        return shareUserInfo;
    }

    public void setFeedInfo(FeedInfoBean feedInfo) {
        this.feedInfo = feedInfo;
    }

    /**
     * Stores the argument in id unchanged.
     */
    public void setId(long iD) {
        this.id = iD;
    }

    public void setShareUserInfo(ShareUserInfoBean shareUserInfo) {
        this.shareUserInfo = shareUserInfo;
    }

    /**
     * The shared post's own data. The author is a nested AuthorBean, while classInfo and the media
     * entries use the library's diary types. No field is checked, so any of them may be null or
     * zero.
     */
    public static class FeedInfoBean {

        private AuthorBean author;
        private ClassBuildBO classInfo;

        private String content;
        private ArrayList<FileBO> fileList;
        /**
         * A String id, while the enclosing share uses a long id.
         */
        private String id;
        private ArrayList<ImageBO> imageList;
        private boolean isAd;
        private boolean isLike;
        /**
         * Typed as Object, so any value can be stored, and a reader has to check and cast before
         * use.
         */
        private Object learningRecord;
        /**
         * The like and reply counts are Strings here, not ints as in StoryBean, so arithmetic on
         * them needs parsing first.
         */
        private String likeCount;
        private long postTime;
        private String replyCount;
        private ArrayList<ReplyBO> replyList;

        private String source;
        /**
         * A plain int. setType accepts any value, not only the TYPE_ codes 1 to 8 of the outer
         * class.
         */
        private int type;
        private VideoBO video;
        private WebBO web;

        public AuthorBean getAuthor() {
            return author;
        }

        public ClassBuildBO getClassInfo() {
            return classInfo;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<FileBO> getFileList() {
            return fileList;
        }

        public void setFileList(ArrayList<FileBO> fileList) {
            this.fileList = fileList;
        }

        public String getId() {
            return id;
        }

        public ArrayList<ImageBO> getImageList() {
            return imageList;
        }

        public Object getLearningRecord() {
            return learningRecord;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public long getPostTime() {
            return postTime;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public ArrayList<ReplyBO> getReplyList() {
            return replyList;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public VideoBO getVideo() {
            return video;
        }

        public WebBO getWeb() {
            return web;
        }

        /**
         * With the getter isIsAd and the setter setIsAd, the bean property is "isAd". The same
         * pattern gives "isLike".
         */
        public boolean isIsAd() {
            return isAd;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setClassInfo(ClassBuildBO classInfo) {
            this.classInfo = classInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageList(ArrayList<ImageBO> imageList) {
            this.imageList = imageList;
        }

        public void setIsAd(boolean isAd) {
            this.isAd = isAd;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLearningRecord(Object learningRecord) {
            this.learningRecord = learningRecord;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyList(ArrayList<ReplyBO> replyList) {
            this.replyList = replyList;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(VideoBO video) {
            this.video = video;
        }

        public void setWeb(WebBO web) {
            this.web = web;
        }

        /**
         * The post's author, with an int id, profile strings, and flags for self and official
         * accounts. Its type is a String, while FeedInfoBean's type is an int.
         */
        public static class AuthorBean {

            private String avatar;
            private String categoryAlias;
            private String department;
            private String gender;
            private int id;
            private boolean isMyself;
            private boolean isOfficial;
            private String nickname;

            private String type;

            public String getAvatar() {
                return avatar;
            }

            public String getCategoryAlias() {
                return categoryAlias;
            }

            public String getDepartment() {
                return department;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getType() {
                return type;
            }

            /**
             * With the getters isIsMyself and isIsOfficial and matching setters, the bean
             * properties keep the "is" prefix: "isMyself" and "isOfficial".
             */
            public boolean isIsMyself() {
                return isMyself;
            }

            public boolean isIsOfficial() {
                return isOfficial;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCategoryAlias(String categoryAlias) {
                this.categoryAlias = categoryAlias;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsMyself(boolean isMyself) {
                this.isMyself = isMyself;
            }

            public void setIsOfficial(boolean isOfficial) {
                this.isOfficial = isOfficial;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * The user who shared the post: avatar, int id, nickname and String type. It mirrors the first
     * fields of AuthorBean, but is a separate class.
     */
    public static class ShareUserInfoBean {
        private String avatar;
        private int id;
        private String nickname;
        private String type;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
