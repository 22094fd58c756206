/*
 * A load-more footer that keeps NetworkLoadMoreView's behavior but supplies its own layout.
 */
package com.ixveno.light.qa.widget;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.NetworkLoadMoreView;

public class QaRoomLoadMoreView extends NetworkLoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.adapter_qa_room_load_more;
    }
}
