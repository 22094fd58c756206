/*
 * An invocation handler that forwards every proxied call, with its arguments, to the wrapped
 * target and returns the target's result unchanged.
 */
package com.ixveno.lightlibrary.widget.toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ServiceProxyHandler implements InvocationHandler {
    final Object target;

    ServiceProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(this.target, args);
    }
}
