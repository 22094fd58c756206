/*
 * Maps emoji code points to emoji IDs and back, and renders them as images. The first getInstance
 * call reads the asset myemoji.json into the static convertMap, keyed by the list of one or two
 * code points of each emoji. Every lookup here works on code points from toCodePoints, trying the
 * pair at i and i+1 before the single code point at i. parseEmoji turns emojis into [e]ID[/e]
 * tags, and showInTextView turns tags into CenteredImageSpans. showInEditText spans raw emojis and
 * then runs showInTextView too. The static methods read convertMap, so they only recognise emojis
 * once an instance has been created with a non-null context.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class for converting emojis.
 *
 */
public class EmojiConverter {

    /**
     * Created lazily by getInstance. The Context passed on later calls is ignored, so a first call
     * with null context leaves the map empty for good.
     */
    private static EmojiConverter instance;

    /**
     * Keys are lists of one or two code points, matched by List equality. Values are the ID
     * strings as written in the JSON, which also name the drawable fields "emoji_" + ID.
     */
    public static HashMap<List<Integer>, String> convertMap = new HashMap<>();

    private EmojiConverter(Context context) {
        loadEmojis(context);
    }

    /**
     * Returns without loading on null context, and logs and drops any IOException. Entries are
     * added to the shared static map, so an ID listed twice keeps its last value.
     */
    private void loadEmojis(Context context) {
        if (context == null) {
            return;
        }
        String jsonString = null;
        try {
            // The asset is copied whole into memory in 1 KB reads before parsing. The finally
            // block closes the stream even if a read fails.
            InputStream inputStream = context.getAssets().open("myemoji.json");
            byte[] buffer = new byte[1024];
            int size = -1;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                while ((size = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, size);
                }
            } finally {
                inputStream.close();
            }
            buffer = outputStream.toByteArray();
            outputStream.close();
            jsonString = new String(buffer);

            ArrayList<HashMap<String, String>> emojiMapList;
            Gson gson = new Gson();

            emojiMapList = gson.fromJson(jsonString, new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType());

            // The JSON is expected to be an array of objects, each with an "emojiID" of hex code
            // points.
            if (emojiMapList != null && emojiMapList.size() > 0) {
                for (HashMap<String, String> emojiMap : emojiMapList) {
                    String emojiID = emojiMap.get("emojiID");
                    List<Integer> lint = new ArrayList<>();
                    // An ID longer than six characters is taken as several hex values joined by
                    // underscores. For example, "2a_20e3" gives [0x2A, 0x20E3], while "1f600"
                    // gives [0x1F600].
                    if (emojiID.length() > 6) {
                        String[] emojiIDArray = emojiID.split("\\_");
                        for (String s : emojiIDArray) {
                            lint.add(Integer.parseInt(s, 16));
                        }
                    } else {
                        lint.add(Integer.parseInt(emojiID, 16));
                    }
                    convertMap.put(lint, emojiID);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a string into Unicode code points, so a surrogate pair becomes one int. For example,
     * "a" followed by U+1F600 (three chars) gives two code points.
     */
    private static int[] toCodePoints(String s) {
        final char[] chars = s.toCharArray();
        final int charCount = chars.length;
        final int[] codePoints = new int[Character.codePointCount(chars, 0, charCount)];

        // start moves by one or two chars per code point, while pos moves by one, so the array is
        // filled exactly.
        for (int start = 0, pos = 0; start < charCount; pos++) {
            codePoints[pos] = Character.codePointAt(chars, start);
            start += Character.charCount(codePoints[pos]);
        }
        return codePoints;
    }

    /**
     * Looks up the static int field "emoji_" + emojiID on DrawableResources by reflection. It
     * returns 0 if the ID is null, the field is missing or the value can't be read as an int.
     * Callers treat 0 as "no image".
     */
    public static int getImageResId(String emojiID) {
        if (emojiID == null)
            return 0;

        int resId = 0;

        try {
            Class<?> drawres = DrawableResources.class;
            String id = "emoji_" + emojiID;
            java.lang.reflect.Field field = drawres.getDeclaredField(id);

            // The field is static, so get is passed null, and its value is parsed from its string
            // form.
            resId = Integer.parseInt(field.get(null).toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * get instance
     */
    public static EmojiConverter getInstance(Context context) {

        // The check and the construction are not synchronized.
        if (instance == null) {
            instance = new EmojiConverter(context);
        }
        return instance;
    }

    /**
     * @param text
     * @return true if the text, with each [e][/e] tag and each emoji counted as one character, is longer than 500
     */
    public static boolean isExceedMaxLength(String text) {
        boolean result = false;
        if (text != null) {
            // Trims, strips newlines, and collapses each [e]...[/e] tag (any letter case) to the
            // single letter "e". For example, "[e]1f600[/e]ab" becomes "eab" and counts as 3.
            text = text.trim();
            text = text.replaceAll("\\n", "");
            text = Pattern.compile("\\[e\\](.*?)\\[/e\\]", Pattern.CASE_INSENSITIVE).matcher(text).replaceAll("e");
            int encodeCount = countCharacters(text);
            if (encodeCount > 500) {
                result = true;
            }
        }
        return result;
    }

    /**
     * convert default utf-8 string to [e][/e] tag
     *
     * @param text    text containing emojis
     * @return text with known emojis replaced by [e]emojiID[/e] tags
     */
    public String parseEmoji(String text) {
        // Null or empty input gives an empty string, not null.
        if (text == null || text.length() <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        int[] codePointsArray = toCodePoints(text);
        for (int i = 0; i < codePointsArray.length; i++) {
            int j = i + 1;
            List<Integer> values = new ArrayList<>();
            // A two-code-point emoji takes priority. When the pair matches, i jumps past the
            // second code point, so it is not looked up again on its own.
            if (j < codePointsArray.length) {
                values.add(codePointsArray[i]);
                values.add(codePointsArray[j]);
                if (convertMap.containsKey(values)) {
                    String emojiID = convertMap.get(values);
                    if (emojiID != null) {
                        builder.append("[e]" + emojiID + "[/e]");
                    }
                    i = j;
                    continue;
                }
            }
            values.clear();
            values.add(codePointsArray[i]);
            if (convertMap.containsKey(values)) {
                String emojiID = convertMap.get(values);
                if (emojiID != null) {
                    builder.append("[e]" + emojiID + "[/e]");
                }
            } else {
                // A code point with no entry is copied back unchanged. Character.toChars restores
                // surrogate pairs.
                char[] a = Character.toChars(codePointsArray[i]);
                builder.append(a);
            }
        }
        return builder.toString();
    }

    /**
     * 在输入编辑框中显示表情
     */
    public void showInEditText(Context context, Spannable s, float textSize) {
        // Every existing ImageSpan is cleared first, so calling this again after each edit does
        // not stack images.
        ImageSpan[] imageSpans = s.getSpans(0, s.length(), ImageSpan.class);
        for (int i = 0; i < imageSpans.length; i++)
            s.removeSpan(imageSpans[i]);

        // end is the UTF-16 offset just past the current code point, and charCount is the char
        // length of the emoji being spanned. The span is [end - charCount, end). For example, in
        // "a" followed by U+1F600, the emoji gets span [1, 3).
        int end = 0;
        try {
            int[] codePointsArray = toCodePoints(s.toString());
            int imageHW = ScreenUtils.dip2px(context, textSize);

            for (int i = 0; i < codePointsArray.length; i++) {
                int charCount = Character.charCount(codePointsArray[i]);
                end += Character.charCount(codePointsArray[i]);
                List<Integer> values = new ArrayList<>();
                int j = i + 1;
                if (j < codePointsArray.length) {
                    values.add(codePointsArray[i]);
                    values.add(codePointsArray[j]);
                    if (convertMap.containsKey(values)) {
                        // end moves past the second code point even if no drawable is found, so
                        // later offsets stay correct.
                        end += Character.charCount(codePointsArray[j]);
                        String emojiID = convertMap.get(values);
                        if (emojiID != null) {
                            int resId = getImageResId(emojiID);
                            if (resId > 0) {
                                // charCount only grows here, where a span is set, so that it
                                // covers both code points.
                                charCount += Character.charCount(codePointsArray[j]);
                                Drawable d = context.getResources().getDrawable(resId);
                                d.setBounds(0, 0, imageHW, imageHW);
                                CenteredImageSpan span = new CenteredImageSpan(d, ImageSpan.ALIGN_BASELINE, 0);
                                // When i is 0, end - charCount is also 0, so both branches give
                                // the same start.
                                if (i == 0) {
                                    s.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    s.setSpan(span, end - charCount, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                        i = j;
                        continue;
                    }
                }
                values.clear();
                values.add(codePointsArray[i]);
                if (convertMap.containsKey(values)) {
                    String emojiID = convertMap.get(values);
                    if (emojiID != null) {
                        int resId = getImageResId(emojiID);
                        if (resId > 0) {
                            Drawable d = context.getResources().getDrawable(resId);
                            d.setBounds(0, 0, imageHW, imageHW);
                            CenteredImageSpan span = new CenteredImageSpan(d, ImageSpan.ALIGN_BASELINE, 0);
                            if (i == 0) {
                                s.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                s.setSpan(span, end - charCount, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            // Any [e]...[/e] tags typed into the text are then also rendered as images. All
            // exceptions from the whole pass are swallowed, leaving whatever spans were already
            // set.
            showInTextView(context, s, 0, textSize);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces each [e]emojiID[/e] tag in the text with the matching emoji image.
     */
    public void showInTextView(Context context, Spannable spannable, int verticalAlignment,
                               final float textSize) {
        // The pattern is non-greedy, so "[e]a[/e][e]b[/e]" yields two tags rather than one.
        Pattern p = Pattern.compile("\\[e\\](.*?)\\[/e\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(spannable.toString());
        int start = 0;
        int end = 0;
        int imageHW = ScreenUtils.dip2px(context, textSize);
        while (matcher.find()) {
            String tag = matcher.group();
            // end is the end of the last span placed, so a match beginning inside it is skipped.
            if (matcher.start() < end) {
                continue;
            }
            // The ID is the text between the first ']' and the last '['. For example,
            // "[e]1f600[/e]" gives substring(3, 8) = "1f600".
            String imgID = tag.substring(tag.indexOf("]") + 1,
                    tag.lastIndexOf("["));
            int id = getImageResId(imgID);
            start = matcher.start();
            int matchEnd = start + tag.length();
            // The span covers the whole tag, so the image hides the tag text. Tags whose ID has no
            // drawable stay as plain text.
            if (id > 0) {
                Drawable d = context.getResources().getDrawable(id);
                d.setBounds(0, 0, imageHW, imageHW);
                CenteredImageSpan span = new CenteredImageSpan(d, ImageSpan.ALIGN_BASELINE, verticalAlignment);
                spannable.setSpan(span, start, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                end = matchEnd;
            }
        }
    }

    /**
     * @param text
     * @return number of characters in the text, each known emoji counted once
     */
    private static int countCharacters(String text) {
        // This uses the same pair-first matching as parseEmoji, so an emoji of two code points
        // counts as 1, and every code point with no entry counts as 1.
        int count = 0;
        int[] codePointsArray = toCodePoints(text.toString());
        for (int i = 0; i < codePointsArray.length; i++) {
            int j = i + 1;
            List<Integer> values = new ArrayList<>();
            if (j < codePointsArray.length) {
                values.add(codePointsArray[i]);
                values.add(codePointsArray[j]);
                if (convertMap.containsKey(values)) {
                    String emojiID = convertMap.get(values);
                    if (emojiID != null) {
                        count = (count + 1);
                    }
                    i = j;
                    continue;
                }
            }
            values.clear();
            values.add(codePointsArray[i]);
            if (convertMap.containsKey(values)) {
                String emojiID = convertMap.get(values);
                if (emojiID != null) {
                    count = (count + 1);
                }
            } else {
                count = (count + 1);
            }
        }
        return count;
    }
}
