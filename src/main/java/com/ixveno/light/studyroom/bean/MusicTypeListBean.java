/*
 * Holds one music category page: a type code, a name, a tailID, an isEnd flag and a list of
 * entries. Each MusicListBean entry wraps a MusicBean with cover, id, name and URL, and adds an
 * isPlaying flag kept on the entry itself. Both nested classes are static and Serializable.
 */
package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ImageBO;

import java.io.Serializable;
import java.util.List;

public class MusicTypeListBean extends BaseBean {

    private int musicType;
    private int tailID;
    private String typeName;
    private boolean isEnd;
    private List<MusicListBean> musicList;

    public List<MusicListBean> getMusicList() {
        return musicList;
    }

    public int getMusicType() {
        return musicType;
    }

    public int getTailID() {
        return tailID;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setMusicList(List<MusicListBean> musicList) {
        this.musicList = musicList;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public void setTailID(int tailID) {
        this.tailID = tailID;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Static nested, so entries can be built without an outer MusicTypeListBean; the music object
     * is stored by reference, so entries sharing one MusicBean see each other's changes to it.
     */
    public static class MusicListBean implements Serializable {

        private MusicBean music;

        public MusicBean getMusic() {
            return music;
        }

        public void setMusic(MusicBean music) {
            this.music = music;
        }

        /**
         * Starts false for every new entry and changes only through setPlaying; because it sits on
         * the entry rather than on MusicBean, two entries holding the same MusicBean can differ in
         * playing state.
         */
        private boolean isPlaying=false;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        /**
         * Static nested inside MusicListBean; outside code creates it as new
         * MusicTypeListBean.MusicListBean.MusicBean().
         */
        public static class MusicBean implements Serializable {

            private ImageBO cover;
            private int id;
            private String name;
            private String musicUrl;

            public ImageBO getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public String getName() {
                return name;
            }

            public void setCover(ImageBO cover) {
                this.cover = cover;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
