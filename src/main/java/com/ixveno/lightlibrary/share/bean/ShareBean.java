package com.ixveno.lightlibrary.share.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Response to a feed's mini program share request.
 */
public class ShareBean extends BaseBean {
}
