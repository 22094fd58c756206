package com.ixveno.lightlibrary.util;

/**
 * The Gson helpers of JsonUtils2 under this name.
 */
public class GsonUtils extends JsonUtils2 {
}
