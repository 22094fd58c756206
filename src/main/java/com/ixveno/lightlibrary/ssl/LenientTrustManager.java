package com.ixveno.lightlibrary.ssl;

/**
 * The accept-all trust manager of TrustAllManager under this name.
 */
public class LenientTrustManager extends TrustAllManager {
}
