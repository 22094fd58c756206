package com.ixveno.light.matisse.internal.entity;

/**
 * Has no members and is package-private, so nothing outside this package can use it.
 */
class PlaceholderEntity {
}
