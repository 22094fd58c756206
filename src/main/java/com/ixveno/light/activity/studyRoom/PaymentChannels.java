/*
 * Plain holder of three independent flags, one each for Alipay, WeChat and balance payment. Each
 * flag starts false and changes only through its setter.
 */
package com.ixveno.light.activity.studyRoom;

public final class PaymentChannels {

	private boolean alipay;

	private boolean wechat;

	private boolean balance;

	public final boolean isAlipay() {
		return this.alipay;
	}

	public final void setAlipay(boolean alipay) {
		this.alipay = alipay;
	}

	public final boolean isWechat() {
		return this.wechat;
	}

	public final void setWechat(boolean wechat) {
		this.wechat = wechat;
	}

	public final boolean isBalance() {
		return this.balance;
	}

	public final void setBalance(boolean balance) {
		this.balance = balance;
	}
}
