/*
 * Looks up the nickname of the user whose id the application currently holds, as a zero-argument
 * Kotlin function with one shared instance.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentUserNickname extends Lambda<String> implements Function0<String> {
    public static final CurrentUserNickname INSTANCE = new CurrentUserNickname();

    CurrentUserNickname() {
        super(0);
    }

    @Override
    public final String invoke() {
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        // When no stored user matches that id, the result is null rather than an exception.
        return user != null ? user.getNickname() : null;
    }
}
