/*
 * Names the two page kinds, album and default, with no other data.
 */
package com.ixveno.light.webview;

public enum PageType {
  TYPE_ALBUM, TYPE_DEFAULT
}
