package com.ixveno.light.vlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Adapter for the draft list that binds each draft's thumbnail and a two-line description of
 * duration, clip count and age, and keeps a multi-selection as a list of layout positions. convert
 * reads that list to show a mask on selected rows, while checkAll and checkPosition change it and
 * trigger the matching refresh. getShowtime turns a timestamp into an age label and falls back to
 * a lazily created date format for anything older than a day.
 */
public final class DraftAdapter extends BaseAdapter<DraftBean, BaseViewHolder> {
    /**
     * Built by DraftDateFormatProvider on the first getMFormat call and reused after that.
     */
    private final Lazy  mFormat$delegate;
    /**
     * Holds positions, not drafts; getSelectPositions hands out this same list, so changes made
     * through it change the selection.
     */
    private LinkedList<Integer> mPositionList;
    /**
     * Property metadata for the lazy delegate; getMFormat loads it, but the value comes only from
     * the Lazy.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraftAdapter.class), "mFormat", "getMFormat()Ljava/text/SimpleDateFormat;")) };
    
    public DraftAdapter() {
        super(R.layout.item_draft, null);
        this.mFormat$delegate = LazyKt.lazy(DraftDateFormatProvider.INSTANCE);
        this.mPositionList = new LinkedList<Integer>();
    }
    
    private final SimpleDateFormat getMFormat() {
        final Lazy mFormat$delegate = this.mFormat$delegate;
        final KProperty $$delegatedProperty = DraftAdapter.$$delegatedProperties[0];
        return (SimpleDateFormat)mFormat$delegate.getValue();
    }
    
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DraftBean draftBean) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        // A null draft leaves the row's views untouched.
        if (draftBean == null) {
            return;
        }
        final Context context = this.getContext();
        final String imagePath = draftBean.getImagePath();
        final View view = baseViewHolder.getView(R.id.iv_icon);
        final ImageView imageView = (ImageView)view;
        ImageLoadUtils.loadImageView(context, imagePath, imageView);
        final StringCompanionObject instance = StringCompanionObject.INSTANCE;
        final String format = "%s秒 ·%d段\n%s";
        // Fills the template in order: formatted duration, clip count, then the age label from
        // getShowtime.
        final Object[] args = { DateTimeUtils.formatMicrosecond(draftBean.getDuration()), draftBean.getClipCount(), this.getShowtime(draftBean.getDate()) };
        final String s = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(format, *args)");
        baseViewHolder.setText(R.id.tv_desc, s);
        final int iv_mask = R.id.iv_mask;
        final int layoutPosition = baseViewHolder.getLayoutPosition();
        baseViewHolder.setVisible(iv_mask, this.mPositionList.contains(layoutPosition));
    }
    
    /**
     * Toggles between all and none: when the selection size equals the data size it is cleared,
     * otherwise every missing index is added. Example: 5 drafts with 2 selected adds the other 3,
     * and a second call clears all 5.
     */
    public final void checkAll() {
        if (this.mPositionList.size() == this.getData().size()) {
            this.mPositionList.clear();
        }
        else {
            final Iterable iterable = (Iterable)this.getData();
            final Iterator iterator = iterable.iterator();
            int n = 0;
            while (iterator.hasNext()) {
                final int n2 = n;
                final DraftBean draftBean = (DraftBean)iterator.next();
                final int n3 = n2;
                // Guard from Kotlin's indexed iteration that throws once the counter wraps past
                // Integer.MAX_VALUE.
                if (n3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final int n4 = n;
                if (!this.mPositionList.contains(n4)) {
                    this.mPositionList.add(n4);
                }
                n = n2 + 1;
            }
        }
        // The whole list refreshes because any row's mask may have changed.
        this.notifyDataSetChanged();
    }
    
    public final void checkPosition(final int n) {
        if (this.mPositionList.contains(n)) {
            // Integer.valueOf makes remove match by value; remove(int) would drop the entry at
            // that index instead.
            this.mPositionList.remove(Integer.valueOf(n));
        }
        else {
            this.mPositionList.add(n);
        }
        // Only the toggled row is rebound.
        this.refreshNotifyItemChanged(n);
    }
    
    public final int getSelectCount() {
        return this.mPositionList.size();
    }
    
    public final LinkedList<Integer> getSelectPositions() {
        return this.mPositionList;
    }
    
    /**
     * Chooses an age label by elapsed milliseconds. Under a minute, including timestamps in the
     * future, gives the fixed first label. 150000 ms gives 2 minutes. 7200000 ms gives 2 hours,
     * and exactly one day still counts as 24 hours. Longer ages show the formatted date.
     */
    public final String getShowtime(final long n) {
        final long n2 = System.currentTimeMillis() - n;
        String s;
        if (n2 < 60000) {
            s = "刚刚";
        }
        else if (n2 < 3600000L) {
            final StringCompanionObject instance = StringCompanionObject.INSTANCE;
            final String format = "%d分钟前";
            final Object[] args = { n2 / 1000 / 60 };
            s = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(format, *args)");
        }
        else if (n2 <= 86400000) {
            final StringCompanionObject instance2 = StringCompanionObject.INSTANCE;
            final String format2 = "%d小时前";
            final Object[] args2 = { n2 / 1000 / 60 / 60 };
            s = String.format(format2, Arrays.copyOf(args2, args2.length));
            Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(format, *args)");
        }
        else {
            final Format format3 = this.getMFormat();
            final Object value = n;
            s = format3.format(value);
            Intrinsics.checkExpressionValueIsNotNull(s, "mFormat.format(date)");
        }
        return s;
    }
}
