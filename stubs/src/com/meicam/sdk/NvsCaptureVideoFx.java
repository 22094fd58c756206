// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: an effect on the
// camera preview, kept by the streaming context until removed.
package com.meicam.sdk;

public class NvsCaptureVideoFx extends NvsFx {
    NvsCaptureVideoFx() {
    }
}
