/*
 * Stateless RxJava combiner that keeps the Integer and discards the Long, so one shared INSTANCE
 * serves every use.
 */
package com.ixveno.light.treehole.widget;

import io.reactivex.functions.BiFunction;

final class TakeFirstCombiner<T1, T2, R> implements BiFunction<Integer, Long, Integer> {
    public static final TakeFirstCombiner INSTANCE = new TakeFirstCombiner();

    @Override
    public final Integer apply(Integer num, Long l) {
        return num;
    }
}
