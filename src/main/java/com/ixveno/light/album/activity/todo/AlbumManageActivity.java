/*
 * Lists my albums that are in audit or failed it, page by page. mTailId is the paging cursor: 0
 * asks for the first page, and each response supplies the next cursor. setList replaces or appends
 * rows according to that cursor and ends or continues load-more. Deleting shows a confirm popup
 * and then calls requestDelete. The edit event resets the cursor and reloads from the start.
 */
package com.ixveno.light.album.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.album.adapter.todo.AlbumManageAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.todo.AlbumManageBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 审核中的专辑: my albums in audit or failing audit; failed ones can be edited, any deleted.
 */
public final class AlbumManageActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * The adapter is built lazily from a shared factory that takes no activity.
     */
    private final Lazy<AlbumManageAdapter> mAdapterLazy = LazyKt.lazy(AlbumManageAdapterFactory.INSTANCE);
    /**
     * Next-page cursor. 0 means the first page, and setList and the edit event change it.
     */
    private int mTailId;

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, AlbumManageActivity.class));
        }
    }

    final AlbumManageAdapter getMAdapter() {
        return mAdapterLazy.getValue();
    }

    @Override
    public String getTag() {
        return "审核中的专辑";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_list);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new AlbumManageBackClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText("审核中的专辑");
        // All four listeners are set on the adapter before it is attached to the list.
        getMAdapter().setOnItemClickListener(new AlbumManageItemClickListener(this));
        getMAdapter().setOnItemChildClickListener(new AlbumManageChildClickListener(this));
        getMAdapter().setOnLoadMoreListener(new AlbumManageLoadMoreListener(this));
        getMAdapter().setOnRefreshListener(new AlbumManageRequestDataAction(this));
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(getMAdapter());
        requestData();
    }

    final void requestData() {
        // Asks for the page that starts at the current cursor.
        AlbumRepository.getInstance().getManageList(this, mTailId, new AlbumManageListCallback(this));
    }

    final void setList(AlbumManageBean t) {
        // The cursor is checked before it is updated. For example, a first load with 0 replaces
        // the rows; if the reply gives tail 20, the next load-more appends.
        if (mTailId == 0) {
            getMAdapter().setNewData(t.getList());
        } else {
            getMAdapter().addData(t.getList());
        }
        // is_end stops further load-more; otherwise the adapter may ask again.
        if (t.is_end()) {
            getMAdapter().loadMoreEnd();
        } else {
            getMAdapter().loadMoreComplete();
        }
        mTailId = t.getTail_id();
    }

    final void deleteAlbum(AlbumBO album) {
        // Nothing is deleted until the popup's confirm action runs.
        new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle("确定要删除“" + album.getTitle() + "”？")
                .setConfirmListener(new AlbumDeleteAction(this, album))
                .build().show();
    }

    final void requestDelete(AlbumBO album) {
        // The album id is a string that is parsed to an int, so a non-numeric id throws
        // NumberFormatException.
        AlbumRepository.getInstance().deleteAlbum(this, Integer.parseInt(album.getId()), new AlbumDeleteCallback(this, album));
    }

    /**
     * An edited album (event 1000000007) is back in audit, so the list is loaded again.
     */
    @Override
    public void onReceiveEvent(EventMessage<?> message) {
        super.onReceiveEvent(message);
        // The message may be null and is checked first.
        if (message != null && message.getCode() == 1000000007) {
            // The cursor is reset so that setList replaces the list instead of appending.
            mTailId = 0;
            requestData();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into the event bus so the edit event reaches onReceiveEvent.
        return true;
    }
}
