/*
 * Lists a team's members, lets the user pick some into a row above the list, and hands the picks
 * back to the caller. The caller passes a ContactSelectParams through startActivityForResult, and
 * onCreate reads it before anything else. The list adapter gets its rows from teamContacts, while
 * member loading and the reminder count request run in the background. Picks are kept in
 * SelectedAdapter, and arrangeSelected updates the confirm label from them. On confirm, ids and
 * names come from every ContactItem row when isSelectedAll is set, otherwise from the picks, and
 * onSelected finishes with RESULT_OK.
 */
package com.ixveno.light.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.provider.TeamMemberDataProvider;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.R;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks members of a team (to remind them): the ids and names of the picked members are returned
 * as "RESULT_DATA" and "RESULT_NAME". The group's remaining reminders are shown; without any the
 * confirm button stays off.
 */
public class NimContactSelectActivity extends BaseActivity {
    /**
     * The same key is used to put the params in startActivityForResult and to read them back in
     * onCreate.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";

    public enum ContactSelectType {
        TEAM_MEMBER
    }

    /**
     * It is Serializable so it can travel as an intent extra. maxSelectedTip is plain text and
     * does not follow maxSelectNum, so changing one leaves the other as it was.
     */
    public static class ContactSelectParams implements Serializable {
        public ContactSelectType type = ContactSelectType.TEAM_MEMBER;
        public String teamId;
        public boolean multi = true;
        public int maxSelectNum = 100;
        public String maxSelectedTip = "最多只能选择100人";
        public boolean isSelectedAll;
    }

    /** Whether the team's members are in the cache yet. */
    static class LoadState {
        final NimContactSelectActivity activity;
        /**
         * Starts false each time a LoadState is made.
         */
        boolean loaded;

        LoadState(NimContactSelectActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Read from the intent in onCreate and used there without a null check, so the screen must be
     * opened with EXTRA_DATA set.
     */
    ContactSelectParams option;
    ListView listView;
    ContactSelectListAdapter contactAdapter;
    SelectedAdapter selectedAdapter;
    HorizontalScrollView selectedScrollView;
    View selectAllView;
    TextView reminderCountView;
    TextView confirmButton;

    public static void startActivityForResult(Activity activity, ContactSelectParams params, int requestCode) {
        Intent intent = new Intent(activity, NimContactSelectActivity.class);
        intent.putExtra(EXTRA_DATA, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_contact_select_activity);
        option = (ContactSelectParams) getIntent().getSerializableExtra(EXTRA_DATA);
        ((TextView) findViewById(R.id.activity_banner_title_tv)).setText("选择提醒的人");
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new ContactSelectBackListener(this));
        listView = findViewById(R.id.contact_list_view);
        // The query callback ignores the query text and returns teamContacts every time, so
        // load("") or any other query shows the whole member list.
        contactAdapter = new ContactSelectListAdapter(this, this, new ContactGroupStrategy(), query -> teamContacts());
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        selectedScrollView = findViewById(R.id.contact_select_area);
        GridView selectedGrid = findViewById(R.id.contact_select_area_grid);
        selectedAdapter = new SelectedAdapter();
        selectedGrid.setAdapter(selectedAdapter);
        selectedGrid.setOnItemClickListener(new SelectedContactRemoveListener(this));
        selectAllView = findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(new SelectAllClickListener(this));
        reminderCountView = findViewById(R.id.tv_reminder_count);
        confirmButton = findViewById(R.id.btnSelect);
        // Starts off, so a tap does nothing until it is turned on.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> confirm());
        // Loading runs asynchronously, and LoadState keeps the activity for the callback to use.
        TeamMemberDataProvider.loadTeamMemberDataAsync(option.teamId, new TeamMemberLoadCallback(new LoadState(this)));
        // The reminder count is requested only if the team is in the local database; if it isn't,
        // reminderCountView keeps whatever text it already had.
        IMTeam team = IMTeamDaoImpl.getInstance().getIMTeam(option.teamId);
        if (team != null) {
            GreetModel.obtain().getReminderCount(team.getGroupID(), new ReminderCountCallback(this));
        }
    }

    /** The members of the team, me left out, as contacts. */
    private List<IContact> teamContacts() {
        List<IContact> contacts = new ArrayList<>();
        // The provider's list is read again on every call, so a later load also sees members that
        // were cached after the first one.
        for (TeamMember member : NimUIKit.getTeamProvider().getTeamMemberList(option.teamId)) {
            // Leaves out the current account, so the user can never pick themselves.
            if (member.getAccount().equals(NimUIKit.getAccount())) {
                continue;
            }
            contacts.add(new IContact() {
                @Override
                public String getContactId() {
                    return member.getAccount();
                }

                @Override
                public String getDisplayName() {
                    return TeamHelper.getTeamMemberDisplayName(member.getTid(), member.getAccount());
                }
            });
        }
        return contacts;
    }

    final void loadData() {
        contactAdapter.load("");
    }

    /** The confirm button counts the picked members; the picked row scrolls to its end. */
    final void arrangeSelected() {
        int count = selectedAdapter.getCount();
        // With select-all the picks row is ignored and only ContactItem rows are counted. For
        // example, 7 adapter rows of which 5 are ContactItem give the label "确定(5)".
        if (option.isSelectedAll) {
            count = 0;
            for (int i = 0; i < contactAdapter.getCount(); i++) {
                if (contactAdapter.getItem(i) instanceof ContactItem) {
                    count++;
                }
            }
        }
        confirmButton.setText(count > 0 ? "确定(" + count + ")" : "确定");
        // Posted so the width is read after layout. Scrolling x to the full width of the first
        // child brings the newest pick into view.
        selectedScrollView.post(new ScrollRunnable(this, selectedScrollView.getChildAt(0).getWidth(), 0));
    }

    private void confirm() {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // This branch must match the counting in arrangeSelected, so that the number on the button
        // equals the number of ids returned.
        if (option.isSelectedAll) {
            for (int i = 0; i < contactAdapter.getCount(); i++) {
                Object item = contactAdapter.getItem(i);
                if (item instanceof ContactItem) {
                    ids.add(((ContactItem) item).getContact().getContactId());
                    names.add(((ContactItem) item).getContact().getDisplayName());
                }
            }
        } else {
            for (IContact contact : selectedAdapter.contacts) {
                ids.add(contact.getContactId());
                names.add(contact.getDisplayName());
            }
        }
        // With nothing picked the tap does nothing and the screen stays open, so the caller never
        // gets empty lists.
        if (!ids.isEmpty()) {
            onSelected(ids, names);
        }
    }

    /**
     * ids and names are parallel lists, so the entry at each index of one belongs to the same
     * member as the entry at that index of the other.
     */
    final void onSelected(ArrayList<String> ids, ArrayList<String> names) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("RESULT_DATA", ids);
        intent.putStringArrayListExtra("RESULT_NAME", names);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getTag() {
        return "选择提醒的人";
    }

    /** The picked members, by name, in the row above the list; a tap takes one out. */
    static class SelectedAdapter extends BaseAdapter {
        /**
         * Kept in the order they were picked. addContact does not check for duplicates, so any
         * needed check must happen before it is called.
         */
        final List<IContact> contacts = new ArrayList<>();

        void addContact(IContact contact) {
            contacts.add(contact);
            notifyDataSetChanged();
        }

        void removeContact(IContact contact) {
            for (int i = 0; i < contacts.size(); i++) {
                // Matches on contact id rather than object identity and removes only the first
                // match.
                if (contacts.get(i).getContactId().equals(contact.getContactId())) {
                    remove(i);
                    return;
                }
            }
        }

        IContact remove(int position) {
            IContact contact = contacts.remove(position);
            notifyDataSetChanged();
            return contact;
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever a contact is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A reused view is cast straight to TextView, so nim_contact_selected_item must have a
            // TextView as its root.
            TextView view = convertView != null ? (TextView) convertView
                    : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_contact_selected_item, parent, false);
            view.setText(contacts.get(position).getDisplayName());
            return view;
        }
    }
}
