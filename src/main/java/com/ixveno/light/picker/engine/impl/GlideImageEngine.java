package com.ixveno.light.picker.engine.impl;

import com.ixveno.light.matisse.ImageLoaderEngine;

/**
 * The picker's Glide image engine under the name its obfuscated callers were restored to.
 */
public class GlideImageEngine extends ImageLoaderEngine {
}
