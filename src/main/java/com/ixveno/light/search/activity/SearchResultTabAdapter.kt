/*
 * Builds the tab strip for the search result page, with one tab per entry in
 * SearchResultFragment.tabTitles. Each tab is a centered 15dp title wrapped in a badge view, and a
 * rounded 27×3dp underline slides under the selected tab. Clicks go to a TabPageClickListener that
 * carries this adapter and the tab's index.
 */
package com.ixveno.light.search.activity

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.ixveno.light.R
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.MyBadgePagerTitleView
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 搜索结果页 Tab 导航适配器
 */
class SearchResultTabAdapter internal constructor(@JvmField val mContext: SearchResultFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The navigator asks for titles at indices 0 to size-1, so tabTitles must not shrink while
        // the strip is shown.
        return mContext.tabTitles.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY holds the line at lineWidth instead of matching each title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = ScreenUtils.dp2px(27f)
        indicator.lineHeight = ScreenUtils.dp2px(3f)
        indicator.roundRadius = ScreenUtils.dp2px(1.5f)
        // Separate interpolators for the line's start and end let its two edges move at different
        // rates while swiping between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(4f)
        indicator.setColors(ContextCompat.getColor(context, R.color.user_home_page_tab_indicator))
        indicator.yOffset = 0f
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): MyBadgePagerTitleView {
        val badgePagerTitleView = MyBadgePagerTitleView(context)
        badgePagerTitleView.setmMinScale(1f)
        val titleView = SimplePagerTitleView(context)
        titleView.text = mContext.tabTitles[index]
        titleView.setSelectedStyleBold(true)
        titleView.setNormalTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // Normal and selected sizes are equal, so selection changes only the weight and color, not
        // the layout.
        titleView.setSelectedTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        titleView.normalColor = ContextCompat.getColor(context, R.color.gray_999999)
        titleView.selectedColor = ContextCompat.getColor(context, R.color.c_333333)
        titleView.setPadding(0, 0, 0, 0)
        titleView.gravity = Gravity.CENTER
        // Each title gets its own listener bound to its index.
        titleView.setOnClickListener(TabPageClickListener(this@SearchResultTabAdapter, context, index))
        badgePagerTitleView.setInnerPagerTitleView(titleView)
        (badgePagerTitleView.innerPagerTitleView as View).layoutParams?.let {
            it.width = ScreenUtils.dp2px(if (index == 1) 94f else 56f).toInt()
        }
        return badgePagerTitleView
    }
}
