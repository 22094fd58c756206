/*
 * Checks that the local database layer stores and merges records for users, IM channels, IM teams
 * and drafts in one Robolectric test under LibTestApp. Each section writes through a DAO or helper
 * singleton, then reads back through the same layer to confirm what was kept. The current user id
 * is set first because the user section reads back a nickname without passing an id. The sections
 * share that database, so later assertions such as the team count assume no earlier rows with the
 * same keys.
 */
package com.ixveno.lightlibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.db.dao.DraftBeanDao;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.db.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class LocalDatabaseTest {

    @Test
    public void usersChannelsTeamsAndDraftsAreKeptAndMerged() {
        // Sets the current account to uid 42. The no-argument getNickName call below is expected
        // to return the nickname stored for this same uid.
        BaseApplication.app.setTUid(42);

        User first = new User();
        first.setUid(42);
        first.setNickname("小林");
        first.setNeteaseAccid("light_42");
        UserDaoImpl.getInstance().saveUser(first);
        // The second save reuses uid 42 with an empty nickname and a new avatar. The assertions
        // show the records are merged rather than replaced: the empty nickname does not overwrite
        // "小林", and the avatar is added.
        User later = new User();
        later.setUid(42);
        later.setNickname("");
        later.setAvatar("http://pic.example/a.png");
        UserDaoImpl.getInstance().saveUser(later);
        // Looks the user up by the Netease account set only on the first save, so finding the user
        // also proves the merge kept that field.
        User stored = UserDaoImpl.getInstance().getUserByNeteaseaccid("light_42");
        assertEquals("小林", stored.getNickname());
        assertEquals("http://pic.example/a.png", stored.getAvatar());
        assertEquals("小林", UserDaoImpl.getInstance().getNickName());

        // The three channels get times 1000 (like), 3000 (message) and 2000 (question). The
        // expected order like, message, question holds only because the like channel is given top
        // time 5000 below; the other two then follow newest first.
        IMChannelHelper.INSTANCE.updateChannel(IMChannel.TYPE_LIKE, 1000L, "点赞了你的日记", 2, null);
        IMChannelHelper.INSTANCE.updateChannel(IMChannel.TYPE_MESSAGE, 3000L, "你好", 1, null);
        IMChannelHelper.INSTANCE.updateQaChannel(2000L, 5, null, null);
        IMChannel like = IMChannelHelper.INSTANCE.getChannel(IMChannel.TYPE_LIKE);
        like.setTopTime(5000L);
        IMChannelHelper.INSTANCE.save(like);
        List<IMChannel> channels = IMChannelHelper.INSTANCE.getChannelList();
        assertEquals(IMChannel.TYPE_LIKE, channels.get(0).getType());
        assertEquals(IMChannel.TYPE_MESSAGE, channels.get(1).getType());
        assertEquals(IMChannel.TYPE_QUESTION, channels.get(2).getType());
        // The expected count of 3 is the sum of the 2 and 1 passed for the like and message
        // channels. The 5 passed to the question channel is not part of that sum.
        Pair<Integer, Boolean> unread = IMChannelHelper.INSTANCE.getUnreadData();
        assertEquals(3, (int) unread.getFirst());
        assertTrue(unread.getSecond());

        IMTeam team = new IMTeam();
        team.setGroupID(7);
        team.setTeamID("t7");
        team.setName("考研打卡组");
        IMTeamDaoImpl.getInstance().saveIMTeam(team);
        // Saves a second team with the same group and team ids. The count of 1 shows the save
        // updates the existing row instead of inserting a duplicate.
        IMTeam renamed = new IMTeam();
        renamed.setGroupID(7);
        renamed.setTeamID("t7");
        renamed.setName("考研冲刺组");
        IMTeamDaoImpl.getInstance().saveIMTeam(renamed);
        assertEquals("考研冲刺组", IMTeamDaoImpl.getInstance().getFirstIMTeam("t7").getName());
        assertEquals(1, BaseApplication.app.getDaoSession().getIMTeamDao().count());

        DraftBeanDao drafts = DBManager.INSTANCE.getDraftDao();
        DraftBean draft = new DraftBean();
        draft.setContent("今天学了三小时");
        draft.setDate(123L);
        drafts.insert(draft);
        // unique() expects exactly one draft with date 123, so this assumes no other draft in the
        // database already has that date.
        assertEquals("今天学了三小时", drafts.queryBuilder().where(DraftBeanDao.Properties.Date.eq(123L)).unique().getContent());
    }
}
