/*
 * Shared stateless factory that hands out a new, empty MutableLiveData for a list of items on each
 * invoke. Each holder's value stays null until something sets it.
 */
package com.ixveno.light.post.imageeditor;

import androidx.lifecycle.MutableLiveData;

import com.ixveno.light.matisse.internal.entity.Item;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MutableItemsLiveDataFactory extends Lambda<MutableLiveData<ArrayList<Item>>> implements Function0<MutableLiveData<ArrayList<Item>>> {
    public static final MutableItemsLiveDataFactory INSTANCE = new MutableItemsLiveDataFactory();

    @Override
    public final MutableLiveData<ArrayList<Item>> invoke() {
        return new MutableLiveData<>();
    }

    MutableItemsLiveDataFactory() {
        super(0);
    }
}
