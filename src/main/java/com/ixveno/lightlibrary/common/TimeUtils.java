package com.ixveno.lightlibrary.common;

/**
 * The date formatting of DateTimeUtils under the name some screens use.
 */
public class TimeUtils extends com.ixveno.lightlibrary.util.DateTimeUtils {
}
