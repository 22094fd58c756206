/*
 * A package-private class that declares no fields, methods or constructors.
 */
package com.ixveno.lightlibrary.share;

class EmptyShareHolder {
}
