/*
 * Builds styled SpannableStringBuilder text for study diary replies, reply comments, user names
 * and tags. A user's name can be followed by placeholder letters that image spans cover with an
 * author badge ("a") or a V badge ("v"). The getDiaryReplySpannableString methods append these
 * placeholders to a nickname, padded with the space string resource, and pass the name's range to
 * one of the setDiaryReplySpan variants. Those variants color the range, lay CenteredImageSpan
 * icons over the placeholders at fixed offsets back from the range end, and make the whole range
 * clickable through UserHomeClickableSpan. The icons only land on the placeholders while the
 * suffix a caller builds matches the layout its setter counts back from.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.ResourceIds2;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.emoji.EmojiImageSpan;
import com.ixveno.lightlibrary.widget.span.CenteredImageSpan;

/**
 * Holds only static helpers and no fields; every method works from its arguments and the resources
 * reached through the given Context.
 */
public class StudyDiarySpans {
    /**
     * Returns the sender's decorated name as a clickable span in both branches. toUser only
     * decides whether postUrl (toUser non-null) or null is handed to the click span. sourceId is
     * the post author's id: when it equals fromUser's id an 'a' placeholder is added, and a bigV
     * or official type adds a 'v' placeholder. fromUser must be non-null because its nickname is
     * read first.
     */
    public static SpannableStringBuilder getDiaryReplySpannableString1(boolean isNewProductDetail, Context context, StudyDiaryUserBO toUser,
                                                                       StudyDiaryUserBO fromUser, int sourceId, String postUrl, boolean isDiaryDetail) {
        SpannableStringBuilder ssb;
        if (toUser != null) {
            String name = fromUser.getNickname();
            // Suffix layouts, with s standing for the space resource: author plus bigV/official
            // gives s a s v s, author alone gives s a s, bigV/official alone gives s v s, and
            // anyone else gets no suffix. setDiaryReplySpan1 reads its icon positions back from
            // this layout.
            if (sourceId == fromUser.getId()) {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            // Only the sender's name is shown; the reply text and the second name are computed but unused.
            context.getString(ResourceIds2.study_diary_reply2, name);
            String name2 = fromUser.getNickname();
            if (sourceId == toUser.getId()) {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType())) {
                    name2 += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name2 += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType())) {
                    name2 += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            ssb = new SpannableStringBuilder(name);
            // The range covers the whole name including the suffix, so to equals name.length() and
            // the icon offsets count back from the end of the text.
            setDiaryReplySpan1(isNewProductDetail, context, ssb, 0, name.length(), fromUser, sourceId, postUrl, isDiaryDetail);
        } else {
            String name = fromUser.getNickname();
            if (sourceId == fromUser.getId()) {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            ssb = new SpannableStringBuilder(name);
            // With no recipient the click span gets a null url instead of postUrl.
            setDiaryReplySpan1(isNewProductDetail, context, ssb, 0, name.length(), fromUser, sourceId, null, isDiaryDetail);
        }
        return ssb;
    }

    /**
     * When toUser is given, builds "sender ... recipient" text followed by postUrl1, with postUrl2
     * as the click target for both names. Without toUser, builds the sender's name in the
     * single-name reply format followed by postUrl1, with a null click target.
     */
    public static SpannableStringBuilder getDiaryReplySpannableString2(boolean isNewProductDetail, Context context, StudyDiaryUserBO toUser,
                                                                       StudyDiaryUserBO fromUser, int sourceId, String postUrl1, String postUrl2, boolean isDiaryDetail) {
        SpannableStringBuilder ssb;
        if (toUser != null) {
            String name = fromUser.getNickname();
            if (sourceId == fromUser.getId()) {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            // reply is the study_diary_reply2 format filled with the sender's name. The sender
            // span on [0, name.length()) assumes that format starts with its argument.
            String reply = context.getString(ResourceIds2.study_diary_reply2, name);
            String name2 = toUser.getNickname();
            if (sourceId == toUser.getId()) {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType())) {
                    name2 += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name2 += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType())) {
                    name2 += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            // replyTo follows reply directly in the text, so the recipient's range starts at
            // reply.length(). Ending it at (reply + name2).length() assumes study_diary_reply also
            // begins with its argument. Example: a reply of length 10 and name2 "Ann" give a
            // recipient span of [10, 13).
            String replyTo = context.getString(ResourceIds2.study_diary_reply, name2);
            // The pieces are joined with no separator. postUrl1 is shown as plain text, while
            // postUrl2 is the url given to both click spans.
            ssb = new SpannableStringBuilder(reply + replyTo + postUrl1);
            setDiaryReplySpan3(isNewProductDetail, context, ssb, 0, name.length(), fromUser, sourceId, postUrl2, isDiaryDetail);
            setDiaryReplySpan3(isNewProductDetail, context, ssb, reply.length(), (reply + name2).length(), toUser, sourceId, postUrl2, isDiaryDetail);
        } else {
            String name = fromUser.getNickname();
            if (sourceId == fromUser.getId()) {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                } else {
                    name += context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space);
                }
            } else {
                if ("bigV".equals(fromUser.getType()) || "official".equals(fromUser.getType())) {
                    name += context.getString(ResourceIds2.space) + "v" + context.getString(ResourceIds2.space);
                }
            }
            String reply = context.getString(ResourceIds2.study_diary_reply, name);
            ssb = new SpannableStringBuilder(reply + postUrl1);
            // isDiaryDetail is forced to true here, so setDiaryReplySpan2 always colors this name
            // black and uses the author_icon_new badge, whatever the caller passed.
            setDiaryReplySpan2(isNewProductDetail, context, ssb, 0, name.length(), fromUser, sourceId, null, true);
        }
        return ssb;
    }

    /**
     * Returns nickname, then an author badge when userInfo's id equals postUserId, then
     * nickNameSpan drawn in black at alpha 0x7f. The badge covers ssb.length() - 2, which is the
     * 'a' placeholder when the space resource is one character long. A null userInfo skips the
     * badge, but nickNameSpan is still appended and colored.
     */
    public static SpannableStringBuilder getNameSpan(Context context, String nickname, String nickNameSpan, StudyDiaryUserBO userInfo, int postUserId) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(nickname);
        if (userInfo != null) {
            if (postUserId == userInfo.getId()) {
                ssb.append(context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space));
                Drawable drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
                // A drawable starts with empty bounds, so an image span would draw nothing without
                // these intrinsic-size bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                ssb.setSpan(span, ssb.length() - 2, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Recording the length before and after the append gives the exact range of nickNameSpan
        // for the color span.
        int oldSourceLength = ssb.length();
        ssb.append(nickNameSpan);
        int modifiedSourceLegnth = ssb.length();
        ssb.setSpan(new ForegroundColorSpan(0x7f000000), oldSourceLength, modifiedSourceLegnth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Builds a reply line: a fixed three-character prefix ending in a space, the replied-to
     * nickname, optional author and V badges, a colon, the reply content, and the post time in
     * small gray text. Without userInfo, only the content and the time are produced. The nickname
     * always starts at index 3, and every fixed offset below counts from there.
     */
    public static SpannableStringBuilder getReplyCommentSpan(Context context, StudyDiaryUserBO userInfo, StudyDiaryUserBO authorInfo, int postUserId, ReplyBO replyBO, boolean isLight) {
        SpannableStringBuilder ssb;
        if (userInfo != null) {
            String nickname = userInfo.getNickname();
            ssb = new SpannableStringBuilder("回复 ");
            ssb.append(nickname);

            if (isLight) {
                // The color range starts at 2, so it also tints the space before the nickname.
                // nickname.length() + 3 is the end of the nickname.
                ssb.setSpan(new ForegroundColorSpan(0xff9a9a9a), 2, nickname.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new ForegroundColorSpan(0xff5094fa), 2, nickname.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // For the post author, "    :" is appended at L + 3, where L = nickname.length(), so
            // the spaces sit at L+3..L+6 and the colon at L+7. A user whose type field is exactly
            // "bigV" gets the author badge at L+4 and the V badge at L+5. Anyone else gets the
            // author badge at L+5. Example: nickname "Amy" puts the spaces at 6..9 and the colon
            // at 10.
            if (postUserId == userInfo.getId()) {
                ssb.append("    :");
                Drawable drawable;
                if (isLight) {
                    drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
                } else {
                    drawable = context.getResources().getDrawable(DrawableResources.author_icon_black_new);
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                if ("bigV".equals(userInfo.type)) {
                    ssb.setSpan(span, nickname.length() + 4, nickname.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    drawable = context.getResources().getDrawable(DrawableResources.v_icon);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    CenteredImageSpan span2 = new CenteredImageSpan(drawable);
                    ssb.setSpan(span2, nickname.length() + 5, nickname.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb.setSpan(span, nickname.length() + 5, nickname.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                ssb.append(":");
            }
            ssb.append(replyBO.content);
            // The date follows one space and is styled at 10dp in gray. Its start is found by
            // subtracting the length of a fresh formateReplyDate call, which relies on that call
            // returning the same text each time.
            ssb.append(" " + DateTimeUtils.formateReplyDate(replyBO.getPostTime()));
            ForegroundColorSpan gray = new ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.gray_text2));
            ssb.setSpan(new AbsoluteSizeSpan(10, true), ssb.length() - DateTimeUtils.formateReplyDate(replyBO.getPostTime()).length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(gray, ssb.length() - DateTimeUtils.formateReplyDate(replyBO.getPostTime()).length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span covers only the nickname, [3, L+3), not the prefix or the badges, and
            // carries a null url.
            ssb.setSpan(new UserHomeClickableSpan(userInfo, null, context), 3, nickname.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a user the text is content, two spaces, then the date. The size and gray
            // spans start at content.length(), so both spaces are styled along with the date.
            ssb = new SpannableStringBuilder(replyBO.content + " ");
            ssb.append(" " + DateTimeUtils.formateReplyDate(replyBO.getPostTime()));
            ForegroundColorSpan gray = new ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.gray_text2));
            ssb.setSpan(new AbsoluteSizeSpan(10, true), replyBO.content.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(gray, replyBO.content.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Builds a tag label with optional leading icons. isCompany adds a 'v' placeholder under
     * identification_v, and isValidationPost adds another under identification_near, each followed
     * by two spaces. The label is the fixed literal when isValidationPost is set, otherwise
     * tagName. With both flags set the text is "v  v  " plus the label, with icons at indices 0
     * and 3.
     */
    public static SpannableStringBuilder getTagTextStringBuilder(boolean isCompany, String tagName, Context context, boolean isValidationPost) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (isCompany) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.identification_v);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            ssb.append("v  ");
            ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isValidationPost) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.identification_near);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            ssb.append("v  ");
            // length - 3 is this block's own 'v': index 0 when it stands alone, or index 3 after
            // the company block.
            ssb.setSpan(span, ssb.length() - 3, ssb.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(isValidationPost ? "同城" : tagName);
        return ssb;
    }

    /**
     * Colors [from, to) according to isNewProductDetail. Adds badge icons when userInfo is the
     * post author or has type bigV or official, then makes the range clickable with url. An author
     * with bigV/official type gets the author icon at to - 3 and the V icon at to - 2; otherwise
     * the single icon goes at to - 2. userInfo must be non-null, since the else-if reads its type
     * whenever the author check fails.
     */
    public static void setDiaryReplySpan(boolean isNewProductDetail, Context context, SpannableStringBuilder ssb, int from, int to, StudyDiaryUserBO userInfo, int postUserId, String url, boolean isDiaryDetail) {
        if (isNewProductDetail) {
            ssb.setSpan(new ForegroundColorSpan(0xff5094f3), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(0xff999999), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userInfo != null && postUserId == userInfo.getId()) {
            Drawable drawable;
            if (isDiaryDetail) {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
            } else {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_black_new);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
                ssb.setSpan(span, to - 3, to - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawable = context.getResources().getDrawable(DrawableResources.v_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span2 = new CenteredImageSpan(drawable);
                ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(span, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.v_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span2 = new CenteredImageSpan(drawable);
            ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The click span is set last over the full range, badge placeholders included, so a tap on
        // an icon also falls inside it.
        ssb.setSpan(new UserHomeClickableSpan(userInfo, url, context), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Works with the suffixes built by getDiaryReplySpannableString1. It colors the range by
     * isDiaryDetail and picks the matching light or dark author icon. For an s a s v s suffix
     * ending at to, the 'a' sits at to - 4 and the 'v' at to - 2, given a one-character space
     * resource. Example: "Tom" as a bigV author gives "Tom a v " with to = 8, putting the author
     * icon on index 4 and the V icon on index 6. userInfo must be non-null for the same reason as
     * in setDiaryReplySpan.
     */
    public static void setDiaryReplySpan1(boolean isNewProductDetail, Context context, SpannableStringBuilder ssb, int from, int to, StudyDiaryUserBO userInfo, int postUserId, String url, boolean isDiaryDetail) {
        if (isDiaryDetail) {
            ssb.setSpan(new ForegroundColorSpan(0xff666666), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(0xff999999), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userInfo != null && postUserId == userInfo.getId()) {
            Drawable drawable;
            if (isDiaryDetail) {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
            } else {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_black_new);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
                ssb.setSpan(span, to - 4, to - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawable = context.getResources().getDrawable(DrawableResources.v_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span2 = new CenteredImageSpan(drawable);
                ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(span, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.v_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span2 = new CenteredImageSpan(drawable);
            ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // As above, the clickable range includes the icons.
        ssb.setSpan(new UserHomeClickableSpan(userInfo, url, context), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Places the badges exactly like setDiaryReplySpan1, but colors the range black when
     * isDiaryDetail is set and white otherwise. getDiaryReplySpannableString2 uses it for the
     * single-name case.
     */
    public static void setDiaryReplySpan2(boolean isNewProductDetail, Context context, SpannableStringBuilder ssb, int from, int to, StudyDiaryUserBO userInfo, int postUserId, String url, boolean isDiaryDetail) {
        if (isDiaryDetail) {
            ssb.setSpan(new ForegroundColorSpan(Color.BLACK), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userInfo != null && postUserId == userInfo.getId()) {
            Drawable drawable;
            if (isDiaryDetail) {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
            } else {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_black_new);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
                ssb.setSpan(span, to - 4, to - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawable = context.getResources().getDrawable(DrawableResources.v_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span2 = new CenteredImageSpan(drawable);
                ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(span, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.v_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span2 = new CenteredImageSpan(drawable);
            ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.setSpan(new UserHomeClickableSpan(userInfo, url, context), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Has the same effect as setDiaryReplySpan2. getDiaryReplySpannableString2 calls it once per
     * name, so each name gets its own color, icons and click span with the shared url.
     */
    public static void setDiaryReplySpan3(boolean isNewProductDetail, Context context, SpannableStringBuilder ssb, int from, int to, StudyDiaryUserBO userInfo, int postUserId, String url, boolean isDiaryDetail) {
        if (isDiaryDetail) {
            ssb.setSpan(new ForegroundColorSpan(Color.BLACK), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userInfo != null && postUserId == userInfo.getId()) {
            Drawable drawable;
            if (isDiaryDetail) {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
            } else {
                drawable = context.getResources().getDrawable(DrawableResources.author_icon_black_new);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
                ssb.setSpan(span, to - 4, to - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawable = context.getResources().getDrawable(DrawableResources.v_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan span2 = new CenteredImageSpan(drawable);
                ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(span, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("bigV".equals(userInfo.getType()) || "official".equals(userInfo.getType())) {
            Drawable drawable = context.getResources().getDrawable(DrawableResources.v_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span2 = new CenteredImageSpan(drawable);
            ssb.setSpan(span2, to - 2, to - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.setSpan(new UserHomeClickableSpan(userInfo, url, context), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Concatenates replyUserName and user, then gives [from, to) one of two fixed colors chosen by
     * isLightBackground and makes it clickable with a null url. from and to index the combined
     * text and must lie within it, or setSpan throws IndexOutOfBoundsException.
     */
    public static SpannableStringBuilder setUserNameSpan(long userId, String bearer, boolean isAdvance, Context context, String replyUserName, String user, int from, int to, StudyDiaryUserBO userInfo, boolean isLightBackground) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(replyUserName);
        ssb.append(user);
        if (isLightBackground) {
            ssb.setSpan(new ForegroundColorSpan(0xff5094f3), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(0xffffcf00), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.setSpan(new UserHomeClickableSpan(userInfo, null, context), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Like the overload that takes nickNameSpan, but with no trailing text, and the author badge
     * is an EmojiImageSpan rather than a CenteredImageSpan. The author check runs twice, first to
     * append the s a s suffix and then to cover ssb.length() - 2 with the icon, so both steps see
     * the same text.
     */
    public static SpannableStringBuilder getNameSpan(Context context, String nickname, StudyDiaryUserBO userInfo, int postUserId) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(nickname);
        if (userInfo != null) {
            if (postUserId == userInfo.getId()) {
                ssb.append(context.getString(ResourceIds2.space) + "a" + context.getString(ResourceIds2.space));
            }
        }
        if (userInfo != null) {
            if (postUserId == userInfo.getId()) {
                Drawable drawable = context.getResources().getDrawable(DrawableResources.author_icon_new);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                EmojiImageSpan span = new EmojiImageSpan(drawable, 1, 0);
                ssb.setSpan(span, ssb.length() - 2, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }


}
