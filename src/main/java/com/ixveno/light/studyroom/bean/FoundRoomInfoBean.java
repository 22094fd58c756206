package com.ixveno.light.studyroom.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Reply of the room search on the discovery page; callers only pass it on.
 */
public class FoundRoomInfoBean extends BaseBean {
}
