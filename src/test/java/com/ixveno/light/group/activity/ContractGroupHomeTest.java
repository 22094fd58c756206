package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.group.Screens;
import com.ixveno.lightlibrary.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** A contract group opens on its own home screen, with its challenge and its data screen. */
@RunWith(RobolectricTestRunner.class)
public class ContractGroupHomeTest extends AppTest {
    /** The home registers observers with the IM kit's caches, which outlive the test; closing it unregisters them. */
    private ActivityController<NewTeamActivity> opened;

    @After
    public void closeHome() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void aMemberSeesTheChallengeAndTheGroupsData() {
        UserApiArea.User me = signIn("阿青");
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(3, zhou, "考研冲刺");
        StubServer.group.addMember(group, me);
        group.amount = 5000;
        group.startTime = System.currentTimeMillis() + 86_400_000L;
        group.endTime = group.startTime + 7 * 86_400_000L;

        opened = GroupManageTest.opened(group, NewTeamActivity.class);
        NewTeamActivity home = opened.get();
        Screens.await(home, "考研冲刺");
        Screens.await(home, home.getString(R.string.group_contract_total_amount, "100"));

        Await.until(() -> home.teamDataView.isClickable());
        home.teamDataView.performClick();
        TeamDataActivity data = Creating.next(home, TeamDataActivity.class);
        Screens.await(data, "老周");
        Screens.await(data, "阿青");
        assertEquals(group.id, data.getIntent().getIntExtra("GROUP_ID", 0));
    }
}
