package com.ixveno.lightlibrary.login;

/**
 * The login check of LoginUtils2 under the name some screens use.
 */
public class LoginUtils extends com.ixveno.lightlibrary.manager.LoginUtils2 {
}
