package com.ixveno.lightlibrary.net;

/**
 * The account requests of AccountApiClient under the name some callers use.
 */
public class UserRepository extends com.ixveno.lightlibrary.http.AccountApiClient {
}
