/*
 * Orders clip settings by their in point for sorting.
 */
package com.ixveno.light.vlog.view;

import java.util.Comparator;

import com.ixveno.light.vlog.dataInfo.ClipSettings;

final class InPointComparator<T extends ClipSettings> implements Comparator<T> {
    public static final InPointComparator INSTANCE = new InPointComparator();

    /**
     * Returns the in-point difference cast to int: negative puts o1 first, zero leaves the two as
     * equal.
     */
    @Override
    public final int compare(T o1, T o2) {
        return (int)(((ClipSettings)o1).getInPoint() - ((ClipSettings)o2).getInPoint());
    }
}
