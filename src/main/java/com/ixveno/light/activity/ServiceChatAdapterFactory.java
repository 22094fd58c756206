package com.ixveno.light.activity;

import com.ixveno.light.adapter.ServiceChatAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless no-argument Kotlin function kept as one shared INSTANCE. Each invoke builds a fresh
 * ServiceChatAdapter, so the instance can be reused freely.
 */
final class ServiceChatAdapterFactory extends Lambda<ServiceChatAdapter> implements Function0<ServiceChatAdapter> {
    public static final ServiceChatAdapterFactory INSTANCE = new ServiceChatAdapterFactory();

    ServiceChatAdapterFactory() {
        super(0);
    }

    @Override
    public final ServiceChatAdapter invoke() {
        return new ServiceChatAdapter();
    }
}
