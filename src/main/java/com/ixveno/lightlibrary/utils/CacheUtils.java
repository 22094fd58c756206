package com.ixveno.lightlibrary.utils;

/**
 * The cache helpers of com.ixveno.lightlibrary.util.CacheUtils under this name.
 */
public class CacheUtils extends com.ixveno.lightlibrary.util.CacheUtils {
}
