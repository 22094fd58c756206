/*
 * Answers the MIUI check by delegating to the toast package's RomUtils.
 */
package com.ixveno.lightlibrary.util;

public class RomUtils {

    public static boolean checkIsMiuiRom() {
        return com.ixveno.lightlibrary.widget.toast.RomUtils.isMiui();
    }
}
