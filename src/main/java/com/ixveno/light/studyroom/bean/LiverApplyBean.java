package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Reply of the check for an unread notice about the user's application to go live.
 */
public class LiverApplyBean extends BaseBean {
}
