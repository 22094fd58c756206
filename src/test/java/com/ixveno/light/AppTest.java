package com.ixveno.light;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.Gson;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.Await;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nimlib.sdk.NimHub;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;
import stubserver.UserApiArea;

/** Base of the app's tests: the app runs as MainApplication and talks to the backend stand-in. */
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("light.server", StubServer.start());
    }

    /** Lets the answers of the test's last requests reach the screens. */
    protected static void letTheLastAnswersArrive() throws InterruptedException {
        for (int i = 0; i < 100 && !StubServer.quietFor(100); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Then takes the test's windows down: a late answer or image that a window still shown took
     * would lay it out in the next test's setup, before that test's application is there.
     */
    @After
    public void takeTheWindowsDown() throws InterruptedException {
        letTheLastAnswersArrive();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
    }

    /**
     * Creates a registered user with a bound phone on the server and leaves the app as a successful
     * login does: the server's login answer saved by the app (spid, token, uid, flags, local user
     * row), then the app's own IM login.
     */
    protected static UserApiArea.User signIn(String nickname) {
        return signIn(StubServer.userApi.addUser(nickname));
    }

    /** The same for a user the test has prepared on the server (e.g. one still to register). */
    protected static UserApiArea.User signIn(UserApiArea.User user) {
        Gson gson = new Gson();
        SpDecLoginBean answer = gson.fromJson(gson.toJson(StubServer.userApi.loginAnswer(user)), SpDecLoginBean.class);
        AccountManager.getInStance().saveSPInfo(answer, user.countryCode);
        LoginUtils.getInStance().getLoginInfo(RuntimeEnvironment.getApplication(), null);
        Await.until(() -> user.imAccount.equals(NimHub.account()));
        return user;
    }
}
