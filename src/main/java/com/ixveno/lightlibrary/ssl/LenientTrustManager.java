package com.ixveno.lightlibrary.ssl;

/**
 * The platform-checking trust manager of TrustAllManager under this name.
 */
public class LenientTrustManager extends TrustAllManager {
}
