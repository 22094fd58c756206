package com.ixveno.light.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Answer to binding the phone number of the one-tap login token.
 */
public class PhoneBean extends BaseBean {
}
