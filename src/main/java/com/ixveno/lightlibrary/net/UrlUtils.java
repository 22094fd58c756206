package com.ixveno.lightlibrary.net;

/**
 * The backend and share addresses of ApiUrls under the name some screens use.
 */
public class UrlUtils extends com.ixveno.lightlibrary.http.ApiUrls {
}
