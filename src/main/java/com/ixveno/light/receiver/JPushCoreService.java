/*
 * Empty subclass of the JPush JCommonService; all behavior is inherited.
 */
package com.ixveno.light.receiver;

import cn.jpush.android.service.JCommonService;

public class JPushCoreService extends JCommonService {
}
