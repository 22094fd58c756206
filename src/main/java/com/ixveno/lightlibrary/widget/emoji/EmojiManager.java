/*
 * Singleton that reads myemoji.json from assets once, turns each entry into an EmojiItem, and cuts
 * the list into pages. Both lists are static, so every caller shares the same data; the pages are
 * built on the first getEmojiList call and cached, and stay empty if the asset yields nothing.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;

import com.google.gson.Gson;
import com.ixveno.lightlibrary.DrawableResources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class EmojiManager {
	private static EmojiManager instance;
	private static ArrayList<EmojiItem> emojiItems = new ArrayList<EmojiItem>();
	private static ArrayList<ArrayList<EmojiItem>> emojiRows = new ArrayList<ArrayList<EmojiItem>>();
	/**
	 * Emojis per page; getEmojiList appends a delete item, making 18 entries.
	 */
	private int columns = 17;// 每页表情数，不含删除按钮
	
	private EmojiManager(Context context) {
		loadEmojis(context);
	}
	
	private void loadEmojis(Context context) {
		InputStream is = null;
		// The static list outlives any instance, so a non-empty list means the asset was already
		// parsed.
		if (emojiItems != null && emojiItems.size() > 0) {
			return;
		}
		
		try {

			is = context.getAssets().open("myemoji.json");
			byte[] buffer = new byte[1024];
			int count;
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
			byte[] byteArray = os.toByteArray();
			os.close();
			String json = new String(byteArray);
			Gson gson = new Gson();
			ArrayList<HashMap<String, String>> emojiPack = gson.fromJson(json,
					new EmojiListTypeToken(this).getType());
			if (emojiPack != null && emojiPack.size() > 0) {
				for (HashMap<String, String> item : emojiPack) {
					String emojiReferID = item.get("emojiID");
					int emojiImageID = EmojiConverter.getImageResId(emojiReferID);
					EmojiItem emojiItem = new EmojiItem();
					emojiItem.setEmojiResId(emojiImageID);
					// The emojiID string is hex: it picks the image through EmojiConverter and,
					// parsed in base 16, gives the inserted code point; "1f600" becomes 128512.
					int emojiID = Integer.valueOf(emojiReferID, 16);
					emojiItem.setEmojiID(emojiID);

					emojiItems.add(emojiItem);
				}
			}
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static EmojiManager getInstance(Context context) {
		if (instance == null) {
			instance = new EmojiManager(context);
		}
		return instance;
	}
	
	public ArrayList<ArrayList<EmojiItem>> getEmojiList() {
		// Built once; later calls return this same list object.
		if (emojiRows != null && emojiRows.size() > 0) {
			return emojiRows;
		}

		if (emojiItems != null && emojiItems.size() > 0) {
			// Ceiling division: 40 items give 40/17 = 2 remainder 6, so 3 pages.
			int rowCount = emojiItems.size() / columns;
			if (emojiItems.size() % columns != 0)
				rowCount += 1;// 计算有多少页

			for (int i = 0; i < rowCount; i++) {
				ArrayList<EmojiItem> emojiRow = new ArrayList<EmojiItem>();
				int start = i * columns, end = start + columns;
				// 不够一页的，显示到最后一个
				if (end > emojiItems.size())
					end = emojiItems.size();
				emojiRow.addAll(emojiItems.subList(start, end));
				// With 40 items the third page holds 6 emojis, so 11 empty items with id 0 bring
				// it to 17.
				if (emojiRow.size() < columns) {// 最后一页不足时添加空表情补齐
					for (int j = emojiRow.size(); j < columns; j++) {
						emojiRow.add(new EmojiItem());
					}
				}

				// 每页添加删除按钮
				if (emojiRow.size() == columns) {
					// Every page reaches 17 after padding, so each one ends with a delete item in
					// slot 18, recognised by its drawable id.
					EmojiItem delBtn = new EmojiItem();
					delBtn.setEmojiResId(DrawableResources.common_emoji_delete_btn);// 以资源id标记删除按钮
					emojiRow.add(delBtn);
				}

				emojiRows.add(emojiRow);

			}
		}
		return emojiRows;
	}
}
