/*
 * Holds the music library as a list of types, each with an id, a name and its songs, where each
 * song has a name and a URL.
 */
package com.ixveno.light.vlog.dataInfo;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The online music library: the music types, each with its songs (name and download URL).
 */
public class MusicNetData extends BaseBean {
    /**
     * Public, unlike the nested fields, which have only getters and no setter or constructor, so
     * they stay null or 0 unless written directly, as JSON mappers do by reflection.
     */
    public List<MusicType> data;

    public static class MusicType {
        private int id;
        private String name;
        private List<MusicItem> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MusicItem> getList() {
            return list;
        }
    }

    public static class MusicItem {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
