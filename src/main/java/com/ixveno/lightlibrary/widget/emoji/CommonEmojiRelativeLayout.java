/*
 * Hosts an emoji picker inside an inflated layout. After inflation it finds an EmojiEditText, a
 * ViewPager and a CirclePageIndicator by id, then builds one GridView page for each page list
 * EmojiManager returns. Every grid's adapter gets an OnEmojiClickListener bound to this layout,
 * and that listener edits inputEditText, so these child ids must exist in the inflated XML.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.pagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CommonEmojiRelativeLayout extends RelativeLayout {
	private Context context;
	private ViewPager emojiPager;
	private CirclePageIndicator pageIndicator;
	
	/**
	 * Replaced in onFinishInflate by the list object EmojiManager holds, not a copy; the empty
	 * initial list only remains in edit mode, where no pages are built.
	 */
	private ArrayList<ArrayList<EmojiItem>> emojiPages = new ArrayList<ArrayList<EmojiItem>>();
	
	private View emojiButton;
	/**
	 * Package-private so OnEmojiClickListener can read the selection and edit text through it.
	 */
	EmojiEditText inputEditText;
	private View postButton;
	
	public CommonEmojiRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Must run after inflation, because the children only exist once the XML has been added;
	 * setupEmojiPager needs emojiPager and pageIndicator already found.
	 */
	private void initViews() {
		emojiButton = findViewById(ResourceIds.chat_emoji_input_btn);
		inputEditText = (EmojiEditText) findViewById(ResourceIds.chat_emoji_input_et);
		postButton = findViewById(ResourceIds.chat_input_post_btn);
		
		emojiPager = (ViewPager) findViewById(ResourceIds.common_emoji_emoji_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(ResourceIds.common_emoji_emoji_indicator);
		
		setupEmojiPager();
	}
	
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (!isInEditMode()) {
			// Set before initViews, since setupEmojiPager iterates emojiPages to decide how many
			// grid pages to create.
			emojiPages = EmojiManager.getInstance(getContext()).getEmojiList();
			initViews();
		}
	}
	
	/**
	 * Each page from EmojiManager holds 18 items, which are 17 emojis plus a delete item; with 6
	 * columns that gives 3 rows per grid.
	 */
	private void setupEmojiPager() {
		List<View> emojiPageViews = new ArrayList<View>();
		for (int i = 0; i < emojiPages.size(); i++) {
			final GridView emojiGrid = new GridView(context);
			final EmojiGridAdapter emojiGridAdapter = new EmojiGridAdapter(context,
					emojiPages.get(i));
			// All grids share this layout as target, so taps on any page edit the same
			// inputEditText; clicks come from per-cell listeners, not the grid's item click.
			emojiGridAdapter.setOnClickListener(new OnEmojiClickListener(
					CommonEmojiRelativeLayout.this));
			emojiGrid.setOnItemClickListener(null);
			emojiGrid.setOnItemSelectedListener(null);
			emojiGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			emojiGrid.setAdapter(emojiGridAdapter);
			emojiGrid.setNumColumns(6);
			emojiGrid.setHorizontalSpacing(ScreenUtils.dip2px(context, 2));
			emojiGrid.setVerticalSpacing(ScreenUtils.dip2px(context, 8));
			emojiGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			emojiGrid.setCacheColorHint(0);
			emojiGrid.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			emojiGrid.setGravity(Gravity.CENTER);
			emojiGrid.setPadding(ScreenUtils.dip2px(context, 25),
					ScreenUtils.dip2px(context, 20),
					ScreenUtils.dip2px(context, 25),
					ScreenUtils.dip2px(context, 20));
			emojiPageViews.add(emojiGrid);
		}
		EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(
				emojiPageViews);
		emojiPager.setAdapter(emojiPagerAdapter);
		pageIndicator.setViewPager(emojiPager);

		// Scales 3dp to pixels; at a density of 2.0 the dots get a 6px radius.
		float density = getResources().getDisplayMetrics().density;
		pageIndicator.setRadius(3 * density);
		pageIndicator.setPageColor(context.getResources().getColor(ColorResources.circlepageindicator_pagecolor));
		pageIndicator.setFillColor(context.getResources().getColor(ColorResources.circlepageindicator_fillcolor));
		pageIndicator.setStrokeWidth(0);
		pageIndicator.setCentered(true);
	}

	/**
	 * Every page view is created up front in setupEmojiPager, so instantiating only attaches a
	 * view and destroying only detaches it, keeping it for reuse.
	 */
	class EmojiPagerAdapter extends PagerAdapter {
		private List<View> views;

		public EmojiPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views != null ? views.size() : 0;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity check works because instantiateItem returns the page view itself as its
			// key.
			return view == object;
		}
	}
	
	public CommonEmojiRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CommonEmojiRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
}
