/*
 * Maps each message to a view-holder class and gives each distinct class an integer view type,
 * numbered by first appearance. When a row is created, the class for its view type is instantiated
 * by reflection and paired with the row in a MessageRow; binding then hands each message to that
 * row's holder. indexOf, deleteItem and refreshItem find a message in the data list so that only
 * its row is removed or rebound.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * List of messages in which each message is shown by the view holder class its kind calls for
 * (one view type per class). Every row is the common message frame (nim_message_item), into which
 * the view holder puts its own content.
 */
public abstract class BaseMultiItemFetchLoadAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    private final Container container;
    /**
     * The index in this list is the view type. Entries are only added, so a type number stays
     * fixed for the adapter's life.
     */
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, R.layout.nim_message_item, data);
        this.container = container;
    }

    /**
     * The view holder class that shows the message.
     */
    protected abstract Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message);

    public Container getContainer() {
        return container;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holderClass = getViewHolderClass(getData().get(position));
        // For example, text, picture, text gives types 0, 1, 0.
        int type = holderClasses.indexOf(holderClass);
        if (type < 0) {
            holderClasses.add(holderClass);
            type = holderClasses.size() - 1;
        }
        return type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view, int viewType) {
        try {
            // Relies on getItemViewType having already registered the class for viewType, since
            // RecyclerView asks for the type before it creates a row.
            MsgViewHolderBase holder = holderClasses.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new MessageRow(view, holder);
        } catch (ReflectiveOperationException e) {
            // Each holder class needs a public constructor taking exactly
            // BaseMultiItemFetchLoadAdapter; a missing one, or a constructor that throws, surfaces
            // as this exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item, int position, boolean isScrolling) {
        ((MessageRow) helper).holder.convert(helper, item, position);
    }

    /**
     * Index of the message (the same uuid) in the list, or -1.
     */
    public int indexOf(IMMessage message) {
        List<IMMessage> data = getData();
        // A linear scan that returns the first match.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    public void deleteItem(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            // The data is removed before notifying, so later rows shift up by one position.
            getData().remove(index);
            notifyItemRemoved(index);
        }
    }

    public void refreshItem(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            // Rebinds only that row; a message not in the list is ignored.
            notifyItemChanged(index);
        }
    }

    private static final class MessageRow extends BaseViewHolder {
        /**
         * One holder per row, reused each time the row is recycled for another message of the same
         * class.
         */
        final MsgViewHolderBase holder;

        MessageRow(View view, MsgViewHolderBase holder) {
            super(view);
            this.holder = holder;
        }
    }
}
