package com.ixveno.light.bean.notice;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * The notice channels of the to-do page.
 */
public class ChannelBean extends BaseBean {
}
