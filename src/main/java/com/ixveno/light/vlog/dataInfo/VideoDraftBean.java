package com.ixveno.light.vlog.dataInfo;

import java.io.Serializable;

/**
 * A vlog draft offered among the videos of the media picker.
 */
public class VideoDraftBean implements Serializable {
}
