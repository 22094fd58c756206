package com.ixveno.lightlibrary.widget.magicindicator.util;

/**
 * The same helper under the other package callers use.
 */
public class UIUtil extends com.ixveno.lightlibrary.widget.magicindicator.buildins.UIUtil {
}
