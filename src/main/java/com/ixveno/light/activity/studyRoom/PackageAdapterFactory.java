/*
 * Shared stateless lambda that makes a fresh PackageAdapter each time it is invoked. The static
 * initializer creates the single INSTANCE, and every caller uses that one object.
 */
package com.ixveno.light.activity.studyRoom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
* description: 规格选择适配器
*/
final class PackageAdapterFactory extends Lambda<PackageAdapter> implements Function0<PackageAdapter> {


	public static final PackageAdapterFactory INSTANCE;

	@Override
	public final PackageAdapter invoke() {
		return new PackageAdapter();
	}


	PackageAdapterFactory() {
		super(0);
	}

	static {
		PackageAdapterFactory packageAdapterFactory = new PackageAdapterFactory();
		INSTANCE = packageAdapterFactory;
	}
}
