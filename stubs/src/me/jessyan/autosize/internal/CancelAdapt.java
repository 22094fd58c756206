// Stand-in for AndroidAutoSize (not served by any registry): marks a screen that keeps the
// system's density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
