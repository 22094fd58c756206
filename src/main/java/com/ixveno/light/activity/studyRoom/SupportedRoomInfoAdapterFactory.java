/*
 * Shared lambda that creates a new SupportedRoomInfoAdapter on each invoke. The static initializer
 * creates the single INSTANCE, and because the lambda captures nothing, one object serves every
 * caller.
 */
package com.ixveno.light.activity.studyRoom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SupportedRoomInfoAdapterFactory extends Lambda<SupportedRoomInfoAdapter> implements Function0<SupportedRoomInfoAdapter> {


	public static final SupportedRoomInfoAdapterFactory INSTANCE;

	@Override
	public final SupportedRoomInfoAdapter invoke() {
		return new SupportedRoomInfoAdapter();
	}


	SupportedRoomInfoAdapterFactory() {
		super(0);
	}

	static {
		SupportedRoomInfoAdapterFactory supportedRoomInfoAdapterFactory = new SupportedRoomInfoAdapterFactory();
		INSTANCE = supportedRoomInfoAdapterFactory;
	}

}
