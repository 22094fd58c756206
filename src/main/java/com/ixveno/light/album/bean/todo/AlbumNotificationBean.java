package com.ixveno.light.album.bean.todo;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The album to-do page: its notices and whether this week's update list has news (red_hot).
 */
public class AlbumNotificationBean extends BaseBean {
    private boolean red_hot;
    private List<AlbumNotificationBO> notice_list;

    public boolean getRed_hot() {
        return red_hot;
    }

    public List<AlbumNotificationBO> getNotice_list() {
        return notice_list;
    }

    /**
     * One notice. Types 5 and 22 concern albums in audit; the others concern the album album_id.
     */
    public static class AlbumNotificationBO {
        private int type;
        private int album_id;
        private String title;
        private String content;
        private String create_time;

        public int getType() {
            return type;
        }

        public int getAlbum_id() {
            return album_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
