/*
 * Builds a bottom-sheet menu of actions on one reply comment. The caller makes it with create,
 * chains setters for the avatar, text, owner type, diary type, share flag and one click listener,
 * then calls show(). bindView fills the layout from those fields. It hides the report or delete
 * row by owner type, and the share row by diary type and the share flag. The reply, share, report
 * and delete rows all go to that one listener, while the cancel row only dismisses the dialog.
 */
package com.ixveno.light.widget.reply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.BaseBottomDialog;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

public class DiaryReplyOptionDialog extends BaseBottomDialog {

	/**
	 * 所有评论
	 */
	public static final int OPTION_ALL_COMMENT = 0;
	/**
	 * 自己的评论
	 */
	public static final int OPTION_SELF_COMMENT = 1;
	/**
	 * 他人的评论
	 */
	public static final int OPTION_OTHERPERSON_COMMENT = 2;

	/**
	 * Holds one of the OPTION_ constants. Any other value matches no case in bindView, so every
	 * row stays visible, just as for OPTION_ALL_COMMENT.
	 */
	private int replyType;

	private String content;
	private String avatarUrl;
	private int diaryType;
	private boolean replyCanShare;

	/**
	 * Kept only so that the no-argument show() can pass it to the base dialog's show.
	 */
	private FragmentManager mFragmentManager;

	/**
	 * The same listener is set on four rows, so it tells their clicks apart only by the view
	 * passed to it. If it is never set, those rows get a null listener and do nothing when tapped.
	 */
	private NoDoubleClickListener clickListener;

	@LayoutRes
	private int layoutRes;
	/**
	 * These start from the base dialog's defaults and are written to the saved state. A recreated
	 * dialog reads them back, but the base dialog closes it, as its listener and content are lost.
	 */
	private int height = super.getHeight();
	private boolean cancelOutside = super.getCancelOutside();

	/**
	 * The manager stored here is what show() uses later, so create is the entry point that makes
	 * the no-argument show() usable.
	 */
	public static DiaryReplyOptionDialog create(FragmentManager fragmentManager) {
		DiaryReplyOptionDialog dialog = new DiaryReplyOptionDialog();
		dialog.setFragmentManager(fragmentManager);
		return dialog;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.dialog_diary_reply_option;
	}

	@Override
	public void bindView(View v) {
		ImageView avatar_img = v.findViewById(R.id.avatar_img);
		ImageLoadUtils.loadCircleAvatarImageView(getContext(), avatarUrl, avatar_img);
		EmojiTextView content_tv = v.findViewById(R.id.content_tv);
		content_tv.setText(content);
		View share_tv = v.findViewById(R.id.share_tv);
		View divider_forward = v.findViewById(R.id.divider_forward);
		// For example, OPTION_SELF_COMMENT (1) hides the report row and its line but keeps delete.
		// OPTION_OTHERPERSON_COMMENT (2) hides only delete and keeps report.
		switch (replyType) {
			case OPTION_ALL_COMMENT:
				break;
			case OPTION_SELF_COMMENT:
				v.findViewById(R.id.report_tv).setVisibility(View.GONE);
				v.findViewById(R.id.line_report).setVisibility(View.GONE);
				break;
			case OPTION_OTHERPERSON_COMMENT:
				v.findViewById(R.id.delete_tv).setVisibility(View.GONE);
				break;
		}
		// Diary types 7, 8 and 11 never show share, whatever replyCanShare says. Any other type,
		// such as 3, follows replyCanShare. Both branches set visibility on the row and its
		// divider, so the result does not depend on the layout's defaults.
		switch (diaryType) {
			case 7:
			case 8:
			case 11:
				share_tv.setVisibility(View.GONE);
				divider_forward.setVisibility(View.GONE);
				break;
			default:
				if (replyCanShare) {
					share_tv.setVisibility(View.VISIBLE);
					divider_forward.setVisibility(View.VISIBLE);
				} else {
					share_tv.setVisibility(View.GONE);
					divider_forward.setVisibility(View.GONE);
				}
				break;
		}
		v.findViewById(R.id.reply_tv).setOnClickListener(clickListener);
		share_tv.setOnClickListener(clickListener);
		v.findViewById(R.id.report_tv).setOnClickListener(clickListener);
		v.findViewById(R.id.delete_tv).setOnClickListener(clickListener);
		v.findViewById(R.id.popupwindow_cancel_tv).setOnClickListener((v2) -> {
			dismiss();
		});

	}

	/**
	 * Returns the field rather than the base value, so setHeight, or a restored bundle, decides
	 * the sheet height.
	 */
	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * Fixed dim of 0.7 for the content behind the sheet.
	 */
	@Override
	public float getDimAmount() {
		return 0.7f;
	}

	@Override
	public boolean getCancelOutside() {
		return cancelOutside;
	}

	/**
	 * Reads back the keys written in onSaveInstanceState. Renaming a key on one side alone leaves
	 * that field at its default after a recreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			layoutRes = savedInstanceState.getInt("bottom_layout_res");
			height = savedInstanceState.getInt("bottom_height");
			cancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("bottom_layout_res", layoutRes);
		outState.putInt("bottom_height", height);
		outState.putBoolean("bottom_cancel_outside", cancelOutside);
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getFragmentTag() {
		return "DiaryReplyOptionDialog";
	}

	public DiaryReplyOptionDialog setType(int replyType) {
		this.replyType = replyType;
		return this;
	}

	public DiaryReplyOptionDialog setAvatar(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		return this;
	}

	public DiaryReplyOptionDialog setContent(String content) {
		this.content = content;
		return this;
	}

	public DiaryReplyOptionDialog setDiaryType(int diaryType) {
		this.diaryType = diaryType;
		return this;
	}

	public DiaryReplyOptionDialog setReplyCanShare(boolean replyCanShare) {
		this.replyCanShare = replyCanShare;
		return this;
	}

	public DiaryReplyOptionDialog setOnClickListener(NoDoubleClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	public DiaryReplyOptionDialog setFragmentManager(FragmentManager fragmentManager) {
		this.mFragmentManager = fragmentManager;
		return this;
	}

	public DiaryReplyOptionDialog setHeight(int height) {
		this.height = height;
		return this;
	}

	public DiaryReplyOptionDialog setCancelOutside(boolean cancelOutside) {
		this.cancelOutside = cancelOutside;
		return this;
	}

	/**
	 * Call this after the setters. bindView reads those fields to fill the layout and wire the
	 * rows.
	 */
	public DiaryReplyOptionDialog show() {
		show(mFragmentManager);
		return this;
	}

}
