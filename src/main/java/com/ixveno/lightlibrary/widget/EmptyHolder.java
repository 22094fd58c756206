/*
 * Package-private class with no fields or methods.
 */
package com.ixveno.lightlibrary.widget;

class EmptyHolder {
}
