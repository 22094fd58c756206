/*
 * Receives an image string from the cover picker and stores it on the create screen's cover,
 * creating a Cover when none exists. It then shows the selector's text and rechecks whether
 * creation is enabled.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.Cover;
import com.ixveno.light.widget.ImageSelector;

final class CoverSelectCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	CoverSelectCallback(QaCreateActivity activity) {
		super(1);
		this.activity = activity;
	}

	public final void invoke(String it) {
		if(this.activity.cover == null) {
			this.activity.cover = new Cover(0, 0, "", 0, false, it, "");
		} else {
			// An existing cover is reused: its id is reset to 0 and its url replaced by the new
			// string.
			Cover cover = this.activity.cover;
			if(cover != null) {
				cover.setId(0);
			}

			cover = this.activity.cover;
			if(cover != null) {
				cover.setUrl(it);
			}
		}

		((ImageSelector)this.activity._$_findCachedViewById(ViewIds.image_selector)).setTextVisibility(true);
		this.activity.checkCreateEnable();
	}

	@Override
	public Object invoke(Object value) {
		// Function1 bridge that casts the argument to String and returns Unit.
		this.invoke((String)value);
		return kotlin.Unit.INSTANCE;
	}

	final QaCreateActivity activity;
}
