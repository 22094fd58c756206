package com.ixveno.lightlibrary.utils;

import com.ixveno.lightlibrary.util.JsonUtils2;

/**
 * The Gson helpers of JsonUtils2 under this name.
 */
public class GsonUtils extends JsonUtils2 {
}
