package com.ixveno.light.album.bean.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

/**
 * One page of "my albums", with the counts of albums in audit and failing audit.
 */
public class AlbumMineBean extends BaseBean {
    private List<AlbumBO> list;
    private int audit;
    private int audit_fail;
    private int tail_id;
    private boolean is_end;

    public List<AlbumBO> getList() {
        return list;
    }

    public int getAudit() {
        return audit;
    }

    public int getAudit_fail() {
        return audit_fail;
    }

    public int getTail_id() {
        return tail_id;
    }

    public boolean is_end() {
        return is_end;
    }
}
