package com.ixveno.lightlibrary.config;

/**
 * The backend and share addresses of ApiUrls under the name some screens use.
 */
public class UrlConfig extends com.ixveno.lightlibrary.http.ApiUrls {
}
