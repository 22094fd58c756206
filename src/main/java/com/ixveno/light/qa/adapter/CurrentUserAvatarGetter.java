/*
 * Supplies, as a no-argument Kotlin function, the avatar of the signed-in user, looked up by the
 * application's current uid in the local user store.
 */
package com.ixveno.light.qa.adapter;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentUserAvatarGetter extends Lambda<String> implements Function0<String> {
    public static final CurrentUserAvatarGetter INSTANCE = new CurrentUserAvatarGetter();

    CurrentUserAvatarGetter() {
        super(0);
    }

    @Override
    public final String invoke() {
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        // Returns null when no stored user matches that uid.
        return user != null ? user.getAvatar() : null;
    }
}
