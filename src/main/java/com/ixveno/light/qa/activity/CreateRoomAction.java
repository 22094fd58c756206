/*
 * Given the file id of an uploaded cover, asks QaRepository to create a question room. It uses the
 * create screen's title and end time plus the category id fixed at construction, and hands the
 * result to CreateRoomSuccessCallback.
 */
package com.ixveno.light.qa.activity;

final class CreateRoomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	CreateRoomAction(QaCreateActivity activity, int categoryId) {
		super(1);
		this.activity = activity;
		this.categoryId = categoryId;
	}

	@Override
	public Object invoke(Object value) {
		this.invoke(((Number)value).intValue());
		return kotlin.Unit.INSTANCE;
	}

	public final void invoke(int fileId) {
		com.ixveno.light.network.QaRepository.INSTANCE.createQaRoom(this.activity, this.activity
				.qaTitle, this.activity.endTime, fileId, this.categoryId, new CreateRoomSuccessCallback(this));
	}

	final QaCreateActivity activity;
	final int categoryId;
}
