/*
 * Keeps a floating section header in CountryCodeActivity in step with a list of country codes
 * grouped by sort letter. On each scroll it reads the first visible position from a
 * LinearLayoutManager and maps positions to sections and back through the activity. It then
 * updates the header text and top margin. Finally it records the position in the activity's
 * selectedPosition, so the text is rewritten only when the first visible row changes.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.bean.CountryCodeBean;

class CountryCodeScrollListener extends RecyclerView.OnScrollListener {
    final CountryCodeActivity activity;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    CountryCodeScrollListener(CountryCodeActivity countryCodeActivity) {
        this.activity = countryCodeActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are ignored, so the header never moves for them.
        if (layoutManager instanceof LinearLayoutManager) {
            int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int sectionForPosition = this.activity.getSectionForPosition(findFirstVisibleItemPosition);
            int nextPosition = findFirstVisibleItemPosition + 1;
            int sectionForPosition2 = this.activity.getSectionForPosition(nextPosition);
            // This is the first position of the section that holds the next row, and it equals
            // nextPosition only when that row opens a new section.
            int positionForSection = this.activity.getPositionForSection(sectionForPosition2);
            // Scrolling onto a new first row resets the margin and shows the sort letters of the
            // first item in that row's section.
            if (findFirstVisibleItemPosition != this.activity.selectedPosition) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.titleLayout.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                this.activity.titleLayout.setLayoutParams(marginLayoutParams);
                this.activity.titleCatalog.setText(((CountryCodeBean) this.activity.countryCodes.get(this.activity.getPositionForSection(sectionForPosition))).getSortLetters());
            }
            // The next item starts a new section: push the floating header up as it approaches
            if (positionForSection == nextPosition) {
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null) {
                    int height = this.activity.titleLayout.getHeight();
                    int bottom = childAt.getBottom();
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.activity.titleLayout.getLayoutParams();
                    // Example: a header height of 60 and a first child bottom of 20 give a
                    // topMargin of -40, so the header is pushed up by the part the incoming
                    // section overlaps. Once the bottom reaches 60 or more, the margin returns to
                    // 0.
                    if (bottom < height) {
                        marginLayoutParams2.topMargin = (int) (float) (bottom - height);
                        this.activity.titleLayout.setLayoutParams(marginLayoutParams2);
                    } else if (marginLayoutParams2.topMargin != 0) {
                        marginLayoutParams2.topMargin = 0;
                        this.activity.titleLayout.setLayoutParams(marginLayoutParams2);
                    }
                }
            }
            this.activity.selectedPosition = findFirstVisibleItemPosition;
        }
    }
}
