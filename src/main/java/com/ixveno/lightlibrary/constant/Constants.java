package com.ixveno.lightlibrary.constant;

/**
 * The local storage paths of StoragePaths under the name some screens use.
 */
public class Constants extends com.ixveno.lightlibrary.common.StoragePaths {
}
