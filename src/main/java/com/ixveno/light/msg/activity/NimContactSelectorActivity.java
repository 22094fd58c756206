package com.ixveno.light.msg.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.ait.selector.adapter.AitContactAdapter;
import com.netease.nim.uikit.business.ait.selector.model.AitContactItem;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.R;
import com.ixveno.light.widget.country.CharacterParser;
import com.ixveno.light.widget.country.SideBar;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mention picker: the members of the team in the "team_id" extra (but me), by the initial of
 * their names; the one tapped is returned (AitContactItemClickListener).
 */
public class NimContactSelectorActivity extends BaseActivity {
    final List<AitContactItem> items = new ArrayList<>();
    /** List position of the first member of each initial. */
    final Map<Integer, String> letterIndex = new LinkedHashMap<>();
    final CharacterParser pinyinHelper = CharacterParser.getInstance();
    RecyclerView recyclerView;
    AitContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_contact_selector_activity);
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new NimContactSelectorBackListener(this));
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AitContactAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new AitContactItemClickListener(this));
        ((SideBar) findViewById(R.id.sidrbar)).setOnTouchingLetterChangedListener(new ContactSideBarScrollListener(this));
        NimUIKit.getTeamProvider().fetchTeamById(getIntent().getStringExtra("team_id"), new TeamLoadCallback(this));
    }

    final void updateTeamMember(Team team) {
        NimUIKit.getTeamProvider().fetchTeamMemberList(team.getId(), new TeamMemberListCallback(this));
    }

    /** Sorts the members by the initials of their names and notes where each initial starts. */
    final void prepareMembers(List<TeamMember> members) {
        Collections.sort(members, new TeamMemberNameComparator(this));
        letterIndex.clear();
        for (int i = 0; i < members.size(); i++) {
            TeamMember member = members.get(i);
            String name = TeamHelper.getTeamMemberDisplayName(member.getTid(), member.getAccount());
            String initial = pinyinHelper.getSelling(name).substring(0, 1).toUpperCase();
            if (!letterIndex.containsValue(initial)) {
                letterIndex.put(items.size() + i, initial);
            }
        }
    }

    @Override
    public String getTag() {
        return "选择提醒的人";
    }
}
