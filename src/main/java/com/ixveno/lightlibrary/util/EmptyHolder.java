/*
 * Declares a package-private class that has no members and no behaviour.
 */
package com.ixveno.lightlibrary.util;

class EmptyHolder {
}
