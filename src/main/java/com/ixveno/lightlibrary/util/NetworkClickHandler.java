package com.ixveno.lightlibrary.util;

/**
 * The team navigation of TeamHelper2 under this name.
 */
public class NetworkClickHandler extends TeamHelper2 {
}
