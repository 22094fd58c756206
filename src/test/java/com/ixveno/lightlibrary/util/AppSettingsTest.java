/*
 * Checks AppSettings: first-run flags kept separately per account, new-feed detection for a team,
 * and a capped list of saved album playback positions. The account tests switch the current uid
 * with setTUid before reading, because the flags and feed ids are expected to be stored per uid.
 */
package com.ixveno.lightlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.LibTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class AppSettingsTest {

    @Test
    public void firstRunFlagsAreKeptPerAccount() {
        BaseApplication.app.setTUid(1);
        assertTrue(AppSettings.isFirstCreateQa());
        AppSettings.enableCreateQa(true);
        assertFalse(AppSettings.isFirstCreateQa());
        assertTrue(AppSettings.isFirstIntoClockGroup());
        AppSettings.enterClockGroup();
        assertFalse(AppSettings.isFirstIntoClockGroup());

        // Switching to uid 2 must show both flags as first-run again, even though uid 1 has
        // cleared them.
        BaseApplication.app.setTUid(2);
        assertTrue(AppSettings.isFirstCreateQa());
        assertTrue(AppSettings.isFirstIntoClockGroup());
    }

    @Test
    public void aTeamFeedIsNewUntilTheUserHasSeenTheLatestOne() {
        BaseApplication.app.setTUid(3);
        // A feed counts as new only after a latest id is saved that is newer than the current
        // (seen) id. Saving 15 as both latest and current makes it not new.
        assertFalse(AppSettings.hasLatestFeedMsg("team-5"));
        AppSettings.saveLatestFeedId("team-5", 15);
        assertTrue(AppSettings.hasLatestFeedMsg("team-5"));
        AppSettings.saveCurrentFeedId("team-5", 15);
        assertFalse(AppSettings.hasLatestFeedMsg("team-5"));
    }

    @Test
    public void albumPlaybackPositionsKeepTheLatestFiftyTracks() {
        // Saves 50 tracks with positions 1000 to 1049, which fills the store.
        for (int i = 0; i < 50; i++) {
            AppSettings.saveMusicAlbumData("track-" + i, 1000L + i);
        }
        assertEquals(1000L, AppSettings.getMusicAlbumLastPositionByUrl("track-0"));
        // The 51st track evicts the oldest, track-0, which then reads as 0. track-1, now the
        // oldest left, keeps 1001.
        AppSettings.saveMusicAlbumData("track-50", 9000L);
        assertEquals(0L, AppSettings.getMusicAlbumLastPositionByUrl("track-0"));
        assertEquals(1001L, AppSettings.getMusicAlbumLastPositionByUrl("track-1"));
        assertEquals(9000L, AppSettings.getMusicAlbumLastPositionByUrl("track-50"));
    }
}
