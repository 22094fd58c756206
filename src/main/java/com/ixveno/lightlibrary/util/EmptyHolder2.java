/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package com.ixveno.lightlibrary.util;

class EmptyHolder2 {
}
