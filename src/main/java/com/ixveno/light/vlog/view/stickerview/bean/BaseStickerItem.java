/*
 * Generic holder that links an NvsFx subtype T from the SDK with a ChartletBean subtype B and an
 * integer type code. The type code starts at -1 until a subclass constructor or a caller sets it,
 * and every accessor is final.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import com.meicam.sdk.NvsFx;

public class BaseStickerItem<T extends NvsFx, B extends ChartletBean> {

    private B charletBean;

    private T timelineSpec;

    private int type = -1;

    public BaseStickerItem() {
    }

    public final B getCharletBean() {
        return this.charletBean;
    }

    public final T getTimeLineSpec() {
        return this.timelineSpec;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCharletBean(B charletBean) {
        this.charletBean = charletBean;
    }

    public final void setTimeLineSpec(T timelineSpec) {
        this.timelineSpec = timelineSpec;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
