/*
 * View contract for the study-room pay flow. Through these methods the screen receives product
 * data, WeChat and Alipay order replies, and the paid order number.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.bean.RoomProductBO;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface StudyRoomView2 extends MvpView2 {

	void setData(RoomProductBO result);

	void requestWxSuccess(WeixinPayOrderBean result);

	void requestAliSuccess(AlipayOrderBean result);

	void paySuccess(String resultNo);
}
