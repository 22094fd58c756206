/*
 * Gson TypeToken over Object, constructible only within this package.
 */
package com.ixveno.lightlibrary.util;

import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken<Object> {

    ListTypeToken() {
    }
}
