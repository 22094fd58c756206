/*
 * Builds a flat row list for a ListView. load() asks the subclass for leading rows, then asks the
 * provider for contacts, sorts them by group letter and name, and wraps each in a ContactItem.
 * Picks are kept as contact ids in a set apart from the rows, so they survive reloads. Every pick
 * or cancel calls notifyDataSetChanged, so getView redraws the check boxes from that set.
 */
package com.netease.nim.uikit.business.contact.selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A contact list in which contacts can be picked: the subclass's own rows first, then the contacts
 * the provider gives for the search text, group by group. Only contact rows can be picked.
 */
public abstract class ContactSelectAdapter extends BaseAdapter {
    protected final Context context;
    private final ContactGroupStrategy strategy;
    private final IContactDataProvider provider;
    private final List<AbsContactItem> items = new ArrayList<>();
    /**
     * Holds contact ids, not positions. A new search text rebuilds the rows but leaves this set
     * alone, and rows whose contacts share an id show as picked together.
     */
    private final Set<String> selected = new HashSet<>();

    public ContactSelectAdapter(Context context, ContactGroupStrategy strategy, IContactDataProvider provider) {
        this.context = context;
        this.strategy = strategy;
        this.provider = provider;
    }

    /**
     * Rows shown before the contacts, or null.
     */
    protected abstract List<AbsContactItem> onNonDataItems();

    /**
     * Told after each load whether it found no contact, for which search text, and whether all
     * contacts were loaded.
     */
    protected abstract void onPostLoad(boolean empty, String query, boolean all);

    /**
     * Loads the rows for the search text (empty for all contacts).
     */
    public void load(String query) {
        // Rows are rebuilt from scratch on each load, so no row from the previous search text
        // lingers.
        items.clear();
        List<AbsContactItem> nonData = onNonDataItems();
        if (nonData != null) {
            items.addAll(nonData);
        }
        // Sorting a copy leaves the provider's own list in its order.
        List<IContact> contacts = new ArrayList<>(provider.provide(query));
        Collections.sort(contacts, new Comparator<IContact>() {
            @Override
            public int compare(IContact a, IContact b) {
                // Group letters compare first, then raw display names, case-sensitively. Example:
                // "#" sorts before "A", so "123" (group "#") comes before "alice" (A) and "Bob"
                // (B). Within group A, "Alan" comes before "amy" because 'A' is below 'a'. A null
                // name becomes the text "null" here but group "#" in belongs.
                int group = strategy.belongs(a).compareTo(strategy.belongs(b));
                return group != 0 ? group : String.valueOf(a.getDisplayName()).compareTo(String.valueOf(b.getDisplayName()));
            }
        });
        for (IContact contact : contacts) {
            items.add(new ContactItem(contact));
        }
        notifyDataSetChanged();
        // empty counts contacts only, so it is true even when the subclass added leading rows;
        // this method passes true for all on every load.
        onPostLoad(contacts.isEmpty(), query, true);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing, which makes isEnabled, isSelected,
        // selectItem and cancelItem treat them as non-contact rows.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A disabled row also receives no item clicks from the ListView, so the leading rows never
        // reach the pick logic.
        return getItem(position) instanceof ContactItem;
    }

    public boolean isSelected(int position) {
        Object item = getItem(position);
        return item instanceof ContactItem && selected.contains(((ContactItem) item).getContact().getContactId());
    }

    public void selectItem(int position) {
        Object item = getItem(position);
        if (item instanceof ContactItem) {
            selected.add(((ContactItem) item).getContact().getContactId());
            notifyDataSetChanged();
        }
    }

    public void cancelItem(int position) {
        Object item = getItem(position);
        if (item instanceof ContactItem) {
            cancelItem(((ContactItem) item).getContact());
        }
    }

    /**
     * Works by id, so it also unpicks a contact that is not among the current rows, for example
     * one hidden by the search text.
     */
    public void cancelItem(IContact contact) {
        selected.remove(contact.getContactId());
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come back with their old state, so every field below, including the check
        // box's visibility, is set again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.nim_contacts_select_item, parent, false);
        TextView name = view.findViewById(R.id.nim_contact_name);
        CheckBox check = view.findViewById(R.id.nim_contact_check);
        name.setText(items.get(position).getDisplayText());
        check.setVisibility(isEnabled(position) ? View.VISIBLE : View.GONE);
        check.setChecked(isSelected(position));
        return view;
    }
}
