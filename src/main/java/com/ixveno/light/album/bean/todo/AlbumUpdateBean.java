package com.ixveno.light.album.bean.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * The albums that still need updates this week.
 */
public class AlbumUpdateBean extends BaseBean {
    private List<AlbumBO> list;

    public List<AlbumBO> getList() {
        return list;
    }
}
