/*
 * RxJava mapper that turns an elapsed tick count into the remaining count by subtracting it from
 * the offset.
 */
package com.ixveno.light.activity.loginregister;

import io.reactivex.functions.Function;

final class CountdownMapper<T, R> implements Function<T, R> {
    final int offset;

    @Override
    public Object apply(Object value) {
        return apply((Long) value);
    }

    // 倒计时剩余值
    public final long apply(Long aLong) {
        // With an offset of 60, tick 0 maps to 60 and tick 60 maps to 0.
        return (long) offset - aLong;
    }

    CountdownMapper(int offset) {
        this.offset = offset;
    }
}
