/*
 * Builds styled text for display. Each static method composes a string, wraps it in a
 * SpannableStringBuilder, attaches size, colour or style spans to a computed character range, and
 * returns the builder. The methods share no state. Four of them read a spacing string from the
 * application resources, and two rely on DateTimeUtils for date and hour text. Span ranges come
 * from the lengths of concatenated pieces, from fixed offsets, or from indexOf, so inputs must be
 * long enough or contain the searched piece; otherwise setSpan throws. Sizes use AbsoluteSizeSpan
 * in dip units.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.ResourceIds2;

import java.util.Date;

public class SpanFormatter {

    /**
     * Enlarges to 32dp the characters of unit from index 2 up to time.length()+2. time is used
     * only for its length, so unit must hold at least time.length()+2 characters. Example: a
     * five-character time gives a span over indices 2..7 of unit.
     */
    public static SpannableStringBuilder get(String unit, String time) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(unit);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(32, true), 2, time.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Appends category to name and greys the category part with black at alpha 0x7F. name's length
     * marks where the grey begins: for example, name "ab" and category "cd" grey indices 2..4.
     */
    public static SpannableStringBuilder getNameAndCategory(String name, String category) {
        String item = name + category;
        SpannableStringBuilder ssb = new SpannableStringBuilder(item);
        int f = name.length();
        int o = item.length();
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), f, o, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Adds the unit after a space and sets only the number to 22dp. For example, "45" gives "45
     * 分钟" with indices 0..2 enlarged.
     */
    public static SpannableStringBuilder getInLearningMinutes(String minutes) {
        String m = minutes + " 分钟";
        SpannableStringBuilder ssb = new SpannableStringBuilder(m);
        int f = minutes.length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Applies bold, 23dp and colour 0xFFF5A7278-free styling only to the day value; the appended "
     * 天" unit keeps the default look.
     */
    public static SpannableStringBuilder getStartLearningInfo(String day) {
        String d = day + " 天";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = day.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(23, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF5A7278), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The flag picks the unit: true appends " 万小时" and false appends " 小时". The styled range
     * always ends at count's length, so the unit stays unstyled.
     */
    public static SpannableStringBuilder getStartLearningSummaryInfo(String count, boolean trillion) {
        String d = count + (trillion ? " 万小时" : " 小时");
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = count.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(23, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF5A7278), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Produces the same text and spans as getStartLearningSummaryInfo. A change made to one of
     * them is not picked up by the other.
     */
    public static SpannableStringBuilder getSummaryInfo(String count, boolean trillion) {
        String d = count + (trillion ? " 万小时" : " 小时");
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = count.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(23, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF5A7278), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Greys the first four characters of desc. A desc shorter than four characters makes setSpan
     * throw.
     */
    public static SpannableStringBuilder getLoginStudyDiaryDKDesc(String desc) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Works like the login variant but greys six characters, so desc needs at least six.
     */
    public static SpannableStringBuilder getIMStudyDiaryDKDesc(String desc) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The span length comes from the decimal form of day. For example, day 15 gives "15 日   "
     * followed by time, with indices 0..2 at 18dp. A negative day counts its minus sign too.
     */
    public static SpannableStringBuilder getLoginDayStr(int day, String time) {
        String d = day + " 日   " + time;
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = String.valueOf(day).length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(18, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Formats the same Date twice through DateTimeUtils: once for the day text and once for the
     * time text.
     */
    public static SpannableStringBuilder getStudyDiaryDate(long timestamp) {
        Date date = new Date(timestamp);
        String day = DateTimeUtils.toString(date, DateTimeUtils.DATE_FORMAT_DD);
        // Adding a char to a String concatenates them, so this prefixes a space rather than adding
        // numerically.
        String time = ' ' + DateTimeUtils.toString(date, DateTimeUtils.DATE_FORMAT_HM);
        SpannableStringBuilder ssb = new SpannableStringBuilder(day + "日" + time);
        int s = 0;
        // Because s is 0, e is the length of the day text plus the 日 suffix, and that whole piece
        // is coloured black.
        int e = s + (day + "日").length();
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold and 24dp cover only the day text, a sub-range of the black span. The 日 suffix
        // therefore stays at the default size and weight.
        int f = day.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(24, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Joins name and username with one space and greys from name.length(). The separating space is
     * greyed along with the username.
     */
    public static SpannableStringBuilder getPlanUsername(String name, String username) {
        String item = name + " " + username;
        SpannableStringBuilder ssb = new SpannableStringBuilder(item);
        int f = name.length();
        int o = item.length();
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), f, o, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Bolds indices 0..3, which are the two characters of 今日 and the middle dot, never the time.
     */
    public static SpannableStringBuilder getLearningHistoryTime(String time) {
        String d = "今日" + "·" + time;
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Applies bold-italic 22dp to the day value only. The three name-card methods differ only in
     * their unit suffix.
     */
    public static SpannableStringBuilder getNameCardTotalLearningDays(String day) {
        String d = day + " 天";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = day.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder getNameCardTotalLearningDuration(String duration) {
        String d = duration + " 小时";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = duration.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Gives the same output as getNameCardTotalLearningDuration for the same input.
     */
    public static SpannableStringBuilder getNameCardAvgDurationPerDay(String duration) {
        String d = duration + " 小时";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = duration.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Colours the whole content with the caller's ARGB colour.
     */
    public static SpannableStringBuilder getStudyDiaryReply(String content, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        int f = content.length();
        ssb.setSpan(new ForegroundColorSpan(color), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Bold-italicises value. Its start is the prefix length, so the length of date shifts where
     * value begins.
     */
    public static SpannableStringBuilder getLearningArchiveSummary1(String value, String date) {
        String prefix = "截止到" + date + "有 ";
        String summary = prefix + value + " 人使用Timing学习，";
        SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
        int s = prefix.length();
        int e = s + value.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Rank 0 yields the fixed 垫底 sentence with no span. Rank 5 yields the prefix, "5" and " 名",
     * where the prefix is eleven characters plus a space, so bold covers index 12..13.
     */
    public static SpannableStringBuilder getLearningArchiveSummary2(long rank) {
        String rk = "";
        String prefix = "";
        String summary = "";
        if (rank == 0) {
            summary = "我的学习时间暂时垫底";
        } else {
            prefix = "我的学习时间暂时排在第 ";
            rk = "" + rank;
            summary = prefix + rk + " 名";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
        // The test is rank > 0 rather than != 0, so a negative rank still gets the numbered text
        // but no bold span.
        if (rank > 0) {
            int s = prefix.length();
            int e = s + rk.length();
            ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Chooses the shown value. Rank 0 gives "0%". Percent 0 with rank equal to total also gives
     * "0%". Percent 0 otherwise gives a head count: rank 3 and total 10 give "超过了 7 个用户". Any
     * non-zero percent gives that percent.
     */
    public static SpannableStringBuilder getLearningArchiveSummary3(int percent, long rank, long total) {
        String value = "";
        String postfix = " 的用户";
        if (rank == 0) {
            value = "0%";
        } else if (percent == 0) {
            if (rank == total) {
                value = percent + "%";
            } else {
                value = "" + (total - rank);
                postfix = " 个用户";
            }
        } else {
            value = percent + "%";
        }
        String summary = "超过了 " + value + postfix;
        SpannableStringBuilder ssb = new SpannableStringBuilder(summary);
        // Start 4 is the length of "超过了 " (three characters and a space), so the bold span covers
        // exactly value.
        int s = 4;
        int e = s + value.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Shrinks the target part to 14dp, starting right after holder.
     */
    public static SpannableStringBuilder getCustomTargetTip(String holder, String target) {
        String targetCustom = holder + target;
        SpannableStringBuilder ssb = new SpannableStringBuilder(targetCustom);
        int s = holder.length();
        int e = targetCustom.length();
        ssb.setSpan(new AbsoluteSizeSpan(14, true), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The bold 15dp ranges are fixed offsets into the literal content, each s1 and s2 being four
     * characters wide. The first range, 2..6, covers " 存档 " (space, 存, 档, space).
     */
    public static SpannableStringBuilder getAddLearningTargetTip() {
        String content = "必须 存档 或 删除 已有的学习记录\n才能开始新的学习任务";
        String s1 = " 存档 ";
        String s2 = " 删除 ";
//        要先创建一个SpannableStringBuilder对象把要处理的文字放进去
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
//        调用setSpan方法，设置样式。
//        new StyleSpan(Typeface.BOLD) 加粗
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), 2, 2 + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 6 is 或, so the second range starts one past the first at 3+4=7 and ends at 11. It
        // covers " 删除 ", stopping before 已.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 3 + s1.length(), 3 + s1.length() + s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), 3 + s1.length(), 3 + s1.length() + s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Greys and bolds name1; name2 keeps the default look.
     */
    public static SpannableStringBuilder getExcellentStudentsDesc(String name1, String name2) {
        String desc = name1 + name2;
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        int f = name1.length();
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The prefix is the yuan sign plus the resource space string. Only that prefix is styled:
     * black at alpha 0x80, 17dp, normal style. The amount is left untouched.
     */
    public static SpannableStringBuilder getGroupAmount(String amount) {
        String prefix = "￥" + BaseApplication.app.getString(ResourceIds2.space);
        String post = prefix + amount;
        SpannableStringBuilder ssb = new SpannableStringBuilder(post);
        int f = prefix.length();
        ssb.setSpan(new ForegroundColorSpan(0x80000000), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(17, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.NORMAL), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Uses the same prefix layout as getGroupAmount but with white at alpha 0x80 and 16dp.
     */
    public static SpannableStringBuilder getGroupAmount2(String amount) {
        String prefix = "￥" + BaseApplication.app.getString(ResourceIds2.space);
        String post = prefix + amount;
        SpannableStringBuilder ssb = new SpannableStringBuilder(post);
        int f = prefix.length();
        ssb.setSpan(new ForegroundColorSpan(0x80FFFFFF), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(16, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.NORMAL), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Resizes the prefix to 16dp with a normal style span and adds no colour span.
     */
    public static SpannableStringBuilder getGroupAmount3(String amount) {
        String prefix = "￥" + BaseApplication.app.getString(ResourceIds2.space);
        String post = prefix + amount;
        SpannableStringBuilder ssb = new SpannableStringBuilder(post);
        int f = prefix.length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(16, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.NORMAL), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Reads the resource space string twice, once to build the text and once to locate where desc
     * starts. Only desc is greyed.
     */
    public static SpannableStringBuilder getStudyDiaryNameDesc(String name, String desc) {
        String postfix = name + BaseApplication.app.getString(ResourceIds2.space) + desc;
        SpannableStringBuilder ssb = new SpannableStringBuilder(postfix);
        int f = (name + BaseApplication.app.getString(ResourceIds2.space)).length();
        int o = postfix.length();
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), f, o, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Converts duration to hour text through DateTimeUtils.getHours, then styles that text
     * bold-italic at 22dp ahead of " 小时".
     */
    public static SpannableStringBuilder getLearningTotalDuration(long duration) {
        String dur = DateTimeUtils.getHours(duration);
        String value = dur + " 小时";
        //        要先创建一个SpannableStringBuilder对象把要处理的文字放进去
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);

        ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, dur.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 0, dur.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Applies bold 32dp to the duration only, not the " 小时" suffix.
     */
    public static SpannableStringBuilder getTimeoutDuration(String duration) {
        String d = duration + " 小时";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = duration.length();
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Sets the duration to 22dp ahead of an " h" suffix. getDKTomatoDuration does the same with "
     * min".
     */
    public static SpannableStringBuilder getDKDuration(String duration) {
        String d = duration + " h";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = duration.length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Colours the duration that follows tip with 0xFFFE6965; tip keeps the default colour.
     */
    public static SpannableStringBuilder getFarmTimingTip(String tip, String duration) {
        String account = tip + duration;
        SpannableStringBuilder ssb = new SpannableStringBuilder(account);
        int f = tip.length();
        int o = account.length();
        ssb.setSpan(new ForegroundColorSpan(0xFFFE6965), f, o, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The text is amount alone, and description only sets how many leading characters get 32dp, so
     * description must not be longer than amount. For example, amount "120 x" with description
     * "120" enlarges indices 0..3.
     */
    public static SpannableStringBuilder getFarmRewardAmount(String amount, String description) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Uses the same rule as getFarmRewardAmount: description's length bounds the 32dp range within
     * amount.
     */
    public static SpannableStringBuilder getFarmPayAmount(String amount, String description) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(amount);
        ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder formatBold(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Bolds the first bold.length() characters of full, whatever they are. Unlike
     * getTextBoldFormat, it does not search for bold.
     */
    public static SpannableStringBuilder formatBold(String bold, String full) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(full);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder getDKTomatoDuration(String duration) {
        String d = duration + " min";
        SpannableStringBuilder ssb = new SpannableStringBuilder(d);
        int f = duration.length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(22, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The int is compared to a threshold, not used as a colour. A value of 20 or more picks
     * 0xFFFE6965, and anything lower picks 0xFF0D7D96. The span always starts at index 4 of
     * format, so format must place name there.
     */
    public static SpannableStringBuilder getReplyFormat(String format, String name, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        if (color >= 20) {
            ssb.setSpan(new ForegroundColorSpan(0xFFFE6965), 4, 4 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(0xFF0D7D96), 4, 4 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Colours the first character red and makes indices 8 and 9 black and bold. warning needs at
     * least ten characters.
     */
    public static SpannableStringBuilder getArchiveWarningTip1(String warning) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(warning);
        ssb.setSpan(new ForegroundColorSpan(0xFFFF0700), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Follows the same pattern, but the black bold pair is at indices 12 and 13, so warning needs
     * at least fourteen characters.
     */
    public static SpannableStringBuilder getArchiveWarningTip2(String warning) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(warning);
        ssb.setSpan(new ForegroundColorSpan(0xFFFF0700), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder getCourseProgress(String course) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(course);
        // Enlarges everything except the first two and last two characters: length 8 gives indices
        // 2..6. With fewer than four characters the end falls before the start, and setSpan
        // throws.
        int mid = course.length() - 2;
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(22, true), 2, mid, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Makes key 15dp and grey; supplement follows unstyled.
     */
    public static SpannableStringBuilder getSupplementContent(String key, String supplement) {
        String content = key + supplement;
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        int f = key.length();
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(15, true), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Sets textSize dp on the first size.length() characters of text.
     */
    public static SpannableStringBuilder getTextSizeFormat(String text, String size, int textSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new android.text.style.AbsoluteSizeSpan(textSize, true), 0, size.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder getTextColorSizeFormat(String text, String color, int size, String colorStr) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // Only the first occurrence found by indexOf is styled. If color is absent, start is -1
        // and setSpan throws. Color.parseColor throws IllegalArgumentException for an unrecognised
        // colorStr.
        int start = text.indexOf(color);
        int end = start + color.length();
        // The size span is EXCLUSIVE_INCLUSIVE, so text later inserted right after the match takes
        // this size. The colour and style spans are EXCLUSIVE_EXCLUSIVE and do not grow.
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Works like getTextColorSizeFormat but adds a bold style span instead of a normal one.
     */
    public static SpannableStringBuilder getTextColorSizeBoldFormat(String text, String color, int size, String colorStr) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        int start = text.indexOf(color);
        int end = start + color.length();
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableStringBuilder getTextColorFormat(String text, String color, String colorStr) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        int start = text.indexOf(color);
        int end = start + color.length();
        // Colours the first occurrence of color. This span is EXCLUSIVE_INCLUSIVE, so it widens
        // over text inserted at its end.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    public static SpannableStringBuilder getTextBoldFormat(String text, String bold) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // Finds the first occurrence of bold with indexOf. If it is missing, start becomes -1 and
        // setSpan throws.
        int start = text.indexOf(bold);
        int end = start + bold.length();
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    public static SpannableStringBuilder getSpannableStringBuilder(String trim, @ColorInt int color, int start, int end) {
        SpannableStringBuilder sbp = new SpannableStringBuilder(trim);
        // Unlike the other builders, this one checks the range first. Colour is applied only when
        // 0 <= start < end <= length; otherwise the text comes back unstyled, so start 2 with end
        // 2 gives no span.
        if (start >= 0 && end > start && end <= trim.length()) {
            sbp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sbp;
    }

    /**
     * Works like the two-argument getStudyDiaryNameDesc but reads the space string from the given
     * context instead of BaseApplication.app.
     */
    public static SpannableStringBuilder getStudyDiaryNameDesc(Context context, String name, String desc) {
        String postfix = name + context.getString(ResourceIds2.space) + desc;
        SpannableStringBuilder ssb = new SpannableStringBuilder(postfix);
        int f = (name + context.getString(ResourceIds2.space)).length();
        int o = postfix.length();
        ssb.setSpan(new ForegroundColorSpan(0x7F000000), f, o, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
