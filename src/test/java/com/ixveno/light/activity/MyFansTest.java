/*
 * Checks the fans list: fans the user has not yet seen come first under a count header, earlier
 * fans follow under a second header, and tapping a fan opens that user's home page. The stub
 * server's fan list for the user is filled before the list is opened from the mine page, and rows
 * are read back as the texts a user sees.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class MyFansTest extends AppTest {

    /** The rows as the user reads them: headers and names. */
    private static List<String> rows(MyFansActivity fans) {
        RecyclerView list = fans.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_header);
            if (text == null) {
                text = row.findViewById(R.id.tv_name);
            }
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    /**
     * Waits for the expected row count because the list fills from the server asynchronously.
     */
    private static MyFansActivity open(Intent intent, int rows) {
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, intent).setup().get();
        Await.until(() -> rows(fans).size() == rows);
        return fans;
    }

    @Test
    public void newFansComeFirstUnderTheirCountAndEachOpensItsPage() throws Exception {
        UserApiArea.User me = signIn("小明");
        // fans gives the stub's own list for this user, so fans added to it are served to the app.
        List<Integer> myFans = StubServer.profile.fans(me.id);
        myFans.add(StubServer.userApi.addUser("小红").id);
        myFans.add(StubServer.userApi.addUser("小刚").id);
        MainActivity main = MinePage.open(me);
        Intent intent = MinePage.tap(main, R.id.tv_fans_count);

        // One header plus two names, newest first: 小刚 was added after 小红.
        MyFansActivity fans = open(intent, 3);
        assertEquals(Arrays.asList("2位新粉丝", "小刚", "小红"), rows(fans));

        UserApiArea.User newest = StubServer.userApi.addUser("小丽");
        myFans.add(newest.id);
        // Reopening with the same intent, only the one fan added since counts as new; the two seen
        // before move under the earlier-fans header, giving five rows.
        fans = open(intent, 5);
        assertEquals(Arrays.asList("1位新粉丝", "小丽", "以下是更早关注你的人", "小刚", "小红"), rows(fans));
        ((RecyclerView) fans.findViewById(R.id.list)).getChildAt(1).performClick();
        Intent page = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(newest.id, page.getIntExtra("USER_ID", 0));
    }
}
