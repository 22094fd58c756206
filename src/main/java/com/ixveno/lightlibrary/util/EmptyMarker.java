/*
 * Declares a package-private class with no members or behavior.
 */
package com.ixveno.lightlibrary.util;

class EmptyMarker {
}
