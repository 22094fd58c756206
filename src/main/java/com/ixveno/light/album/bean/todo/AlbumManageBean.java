package com.ixveno.light.album.bean.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of the albums in audit or failing audit.
 */
public class AlbumManageBean extends BaseBean {
    private List<AlbumBO> list;
    private int tail_id;
    private boolean is_end;

    public List<AlbumBO> getList() {
        return list;
    }

    public int getTail_id() {
        return tail_id;
    }

    public boolean is_end() {
        return is_end;
    }
}
