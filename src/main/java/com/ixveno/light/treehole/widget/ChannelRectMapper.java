/*
 * Turns each Long index from an RxJava stream into a pair of a fresh rectangle from
 * FMCircleView.createAnUnIntersectRect and the channel name at that index in the list.
 */
package com.ixveno.light.treehole.widget;

import android.graphics.Rect;

import com.ixveno.light.bean.IntercomChannelsBean;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class ChannelRectMapper<T, R> implements Function {
    final FMCircleView view;
    final List channels;

    /**
     * Untyped bridge to the typed apply; any argument that is not a Long throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object index) {
        return apply((Long) index);
    }

    public final Pair<Rect, String> apply(Long index) {
        Intrinsics.checkParameterIsNotNull(index, "index");
        // The index is narrowed to int; an index outside the list makes List.get throw.
        String channel = ((IntercomChannelsBean.DataBean.ChannelListBean)this.channels.get((int)index.longValue())).getChannel();
        if(channel != null) {
            String name = channel;
            Pair<Rect, String> pair = new Pair<>(view.createAnUnIntersectRect(), name);
            return pair;
        }

        // A null channel becomes an empty name, so the pair's second value is never null.
        return new Pair<>(view.createAnUnIntersectRect(), "");
    }

    ChannelRectMapper(FMCircleView view, List channels) {
        this.view = view;
        this.channels = channels;
    }
}
