/*
 * Supplies the signed-in user by looking up the application's current uid in the local user
 * database, through one shared instance used as a Kotlin no-argument function.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentUserProvider extends Lambda<User> implements Function0<User> {
    public static final CurrentUserProvider INSTANCE = new CurrentUserProvider();

    @Override
    public final User invoke() {
        UserDaoImpl userDao = UserDaoImpl.getInstance();
        BaseApplication app = BaseApplication.app;
        // Fails fast if the application instance is not yet set.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        return userDao.getUserById(app.getUid());
    }

    CurrentUserProvider() {
        super(0);
    }
}
