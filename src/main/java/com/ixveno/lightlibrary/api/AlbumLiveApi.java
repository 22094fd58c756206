package com.ixveno.lightlibrary.api;

/**
 * The account requests of AccountApiClient under the name some callers use.
 */
public class AlbumLiveApi extends com.ixveno.lightlibrary.http.AccountApiClient {
}
