/*
 * One image page of the variable-height pager. It holds the image size, URL and position, and
 * creates its DynamicHeightItemView lazily, passing itself in as the item interface. Each
 * pager-facing getter creates the view if needed, so the content height is known before display.
 * removeFromParent drops the view, and the next access builds a new one and reloads the image.
 * Clicks reach the registered listener with this item's position through ItemClickDispatcher.
 */
package com.ixveno.light.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class VariableHeightItem implements ComplicatedViewPagerItem {
    private final Context context;
    final int position;
    private final float width;
    private final float height;
    private final String imageUrl;
    private DynamicHeightItemView itemView;
    OnViewPagerItemClickListener itemClickListener;
    private OnLongPhotoSignListener longPhotoSignListener;

    public VariableHeightItem(Context context, int position, float width, float height, String imageUrl) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.context = context;
        this.position = position;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    /**
     * The view and its image request are created only once, but every call installs a new click
     * dispatcher.
     */
    private final void ensureViewCreated() {
        if (this.itemView == null) {
            this.itemView = new DynamicHeightItemView(this.context, this, this.width, this.height);
            DynamicHeightItemView createdView = this.itemView;
            if (createdView != null) {
                createdView.setImageUrl(this.imageUrl);
            }
        }

        if (this.itemView != null) {
            FrameLayout clickableView = this.itemView;
            clickableView.setOnClickListener(new ItemClickDispatcher(this));
        }

    }

    public final View getItemView() {
        this.ensureViewCreated();
        DynamicHeightItemView view = this.itemView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view;
    }

    @Override
    public int getOriginContentHeight() {
        this.ensureViewCreated();
        DynamicHeightItemView view = this.itemView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view.getOriginContentHeight();
    }

    @Override
    public View getResizeView() {
        this.ensureViewCreated();
        DynamicHeightItemView view = this.itemView;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view.getResizeView();
    }

    /**
     * This item ignores scale changes.
     */
    @Override
    public void onScaleChanged(float scale) {
    }

    /**
     * After removal, the next getter call recreates the view and issues a new image request.
     */
    public final void removeFromParent(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        parent.removeView(((ViewGroup) this.itemView));
        this.itemView = (DynamicHeightItemView) null;
    }

    @Override
    public void resize(ViewPager viewPager, boolean isCurrent, int viewHeight, float moveDirection) {
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        // Resizing uses the shared default behaviour of ComplicatedViewPagerItem.
        ComplicatedViewPagerItem.DefaultImpls.resize((ComplicatedViewPagerItem) this, viewPager, isCurrent, viewHeight, moveDirection);
    }

    public final void setOnItemClickListener(OnViewPagerItemClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Replaces any earlier listener; a null argument fails the check with an exception.
     */
    public final void setOnLongPhotoSignClickListener(OnLongPhotoSignListener onLongPhotoClickListener) {
        Intrinsics.checkParameterIsNotNull(onLongPhotoClickListener, "onLongPhotoClickListener");
        this.longPhotoSignListener = onLongPhotoClickListener;
    }
}
