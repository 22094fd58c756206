/*
 * Pager resize callback: it sets the pager's layout height first, then resizes the first item, if
 * present, as not current and the second item as current, both with the pager's moveDirection.
 */
package com.ixveno.light.widget.viewpager;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemHeightUpdater extends Lambda implements Function3 {
    final VariableHeightViewPager pager;

    @Override
    public Object invoke(Object item, Object currentItemView, Object height) {
        // Unboxes the generic call; the height must be a Number.
        invoke((DynamicHeightItemInterface) item, (DynamicHeightItemInterface) currentItemView, ((Number) height).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicHeightItemInterface item, DynamicHeightItemInterface currentItemView, int height) {
        Intrinsics.checkParameterIsNotNull(currentItemView, "currentItemView");
        ViewGroup group = this.pager;
        ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        layoutParams.height = height;
        group.setLayoutParams(layoutParams);

        if (item != null) {
            item.resize(this.pager, false, height, this.pager.moveDirection);
        }

        currentItemView.resize(this.pager, true, height, this.pager.moveDirection);
    }

    ItemHeightUpdater(VariableHeightViewPager pager) {
        super(3);
        this.pager = pager;
    }
}
