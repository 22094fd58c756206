/*
 * Adapts one page of EmojiItem objects to cells inflated from common_emoji_item, recycling them
 * through a ViewHolder kept in the view's tag. Cells with a positive resource id show their image
 * and, when a listener is set, become clickable with their EmojiItem in itemView's tag; other
 * cells are hidden but keep their grid slot.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;

import java.util.ArrayList;

public class EmojiGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<EmojiItem> emojis;
    private View.OnClickListener clickListener;

	public EmojiGridAdapter(Context context, ArrayList<EmojiItem> emojis) {
		this.context = context;
		this.emojis = emojis;
	}

	public int getCount() {
		return emojis != null ? emojis.size() : 0;
	}

	public Object getItem(int position) {
		return emojis != null ? emojis.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder viewHolder;
		if (convertView == null) {
            viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(LayoutIds.common_emoji_item,null);
            viewHolder.itemView = view.findViewById(ResourceIds.common_emoji_item_rl);
			viewHolder.emojiImage = (ImageView) view.findViewById(ResourceIds.common_emoji_item_img);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// 默认情况下清除点击事件和状态
		viewHolder.itemView.setOnClickListener(null);
		viewHolder.itemView.setClickable(false);
		
		EmojiItem emojiItem = emojis.get(position);
		if (emojiItem != null) {
			int resId = emojiItem.getEmojiResId();
			// Padding items EmojiManager appends to fill a page keep the default id 0 and fall to
			// the hidden branch.
			if (resId > 0) {
				viewHolder.emojiImage.setImageResource(resId);
                if (clickListener != null) {
                    viewHolder.itemView.setClickable(true);
                    // OnEmojiClickListener reads the item back from this tag to choose between
                    // inserting and deleting.
                    viewHolder.itemView.setTag(emojiItem);
                    viewHolder.itemView.setOnClickListener(clickListener);
                }
				view.setVisibility(View.VISIBLE);
			} else { // 如果emoji不存在，不显示图片
			    viewHolder.emojiImage.setImageResource(0);
				// INVISIBLE rather than GONE, so the cell still occupies its grid position.
				view.setVisibility(View.INVISIBLE);
			}
		} else {
			view.setVisibility(View.INVISIBLE);
		}

		return view;
	}
	
	static class ViewHolder {
        View itemView;
		ImageView emojiImage;
	}
	
	public void setOnClickListener(View.OnClickListener l) {
		clickListener = l;
	}
}
