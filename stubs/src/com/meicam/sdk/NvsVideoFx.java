// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: an effect on a video
// clip, built in (by name) or from an installed package (by id); nothing is rendered.
package com.meicam.sdk;

public class NvsVideoFx extends NvsFx {
    private final String builtinName;
    NvsVideoFx(String builtinName) {
        this.builtinName = builtinName;
    }

    /** The built-in effect's name; empty for a packaged effect. */
    public String getBuiltinVideoFxName() {
        return builtinName == null ? "" : builtinName;
    }
}
