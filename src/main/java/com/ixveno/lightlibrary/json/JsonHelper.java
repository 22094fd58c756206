/*
 * Holds key-name constants and static Gson readers that do not throw. Most readers look up one key
 * in a JsonObject. They fall back to an empty list, null, 0, an empty string or false when the
 * object is null, the key is absent, the value is JSON null or the value cannot be converted,
 * because every failure is caught. List readers keep whatever elements they added before a bad
 * one.
 */
package com.ixveno.lightlibrary.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class JsonHelper {
	public final static String SN = "sn";
	public final static String ERROR_CODE = "errorCode";
	public final static String ERROR_MSG = "errorMsg";
	public final static String RESULT = "result";
	public final static String IS_END = "isEnd";
	public final static String CURRENT_DATE = "currentDate";

	public final static String MEET_NEW_FRIENDS = "MEET_NEW_FRIENDS";

	public final static String MODIFY_MEMO_NAME  = "MODIFY_MEMO_NAME "; //备注名称修改

	public final static String MEET_FRIENDS = "MEET_FRIENDS";// 遇见朋友

	public final static String MEET_NEW_FRIENDS_TEST = "MEET_NEW_FRIENDS_TEST";
	public final static String USERID = "userID";
	public final static String JSON_STR = "jsonStr";
	public final static String TITLE = "title";// 标题
	public final static String SUMMARY = "summary";// 摘要
	public final static String DETAIL_URL = "detailUrl";// URL
	public final static String REALTIME = "realTime";// 实时时间
	public final static String POPUP_UP = "popupType";

	public final static String SHARE_URL = "shareUrl";// 分享的链接
	public final static String SHARE_TITLE = "shareTitle";// 分享的标题
	public final static String SHARE_ICON_URL = "shareIconUrl";// 分享的图标

	public final static String IS_BASIC_INFO_SET = "isBasicInfoSet";// 是否进行了基础信息设置
	public final static String IS_MAKE_FRIEND_INFO_SET = "isMakeFriendInfoSet";// 是否进行了认识朋友设置
	public final static String COMPLETE_GUIDE = "completeGuide";// 引导完成的标识
	public final static String TEST_ANSWER = "TEST_ANSWER";	// 测试答案

	/**
	 * For {"ids":[1,"x",3]} the loop adds 1, then getAsInt on "x" throws and the result is [1]; a
	 * numeric string such as "2" parses to 2.
	 */
	public static ArrayList<Integer> parseJson2IntegerListByKey(
			JsonObject jsonObject, String key) {
		ArrayList<Integer> list = new ArrayList<Integer>();

		if (jsonObject == null || jsonObject.isJsonNull())
			return list;

		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return list;
			// A value that is not an array, such as a string, makes getAsJsonArray throw, which
			// ends in the empty list.
			JsonArray jsonArray = element.getAsJsonArray();
			if (jsonArray == null || jsonArray.isJsonNull())
				return list;

			for (int i = 0; i < jsonArray.size(); i++) {
				list.add(jsonArray.get(i).getAsInt());
			}
		} catch (Exception e) {

		}

		return list;
	}

	public static ArrayList<String> parseJson2StringListByKey(
			JsonObject jsonObject, String key) {
		ArrayList<String> list = new ArrayList<String>();

		if (jsonObject == null || jsonObject.isJsonNull())
			return list;

		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return list;
			JsonArray jsonArray = element.getAsJsonArray();
			if (jsonArray == null || jsonArray.isJsonNull())
				return list;

			for (int i = 0; i < jsonArray.size(); i++) {
				// Numbers come back as their text, so 12 becomes "12"; a nested object or array
				// throws and ends the loop.
				list.add(jsonArray.get(i).getAsString());
			}
		} catch (Exception e) {

		}

		return list;
	}

	public static ArrayList<Long> parseJson2LongListByKey(
			JsonObject jsonObject, String key) {
		ArrayList<Long> list = new ArrayList<Long>();

		// Unlike the two readers above there is no up-front null check; a null object throws
		// inside the try and still yields the empty list.
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return list;
			JsonArray jsonArray = element.getAsJsonArray();
			if (jsonArray == null || jsonArray.isJsonNull())
				return list;

			for (int i = 0; i < jsonArray.size(); i++) {
				list.add(jsonArray.get(i).getAsLong());
			}
		} catch (Exception e) {

		}

		return list;
	}

	public static JsonObject getJsonObjectByKey(JsonObject jsonObject,
			String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return null;
			// A value of another type, such as a string or array, throws here and the method
			// returns null.
			return element.getAsJsonObject();
		} catch (Exception e) {
			return null;
		}
	}

	public static JsonArray getJsonArrayByKey(JsonObject jsonObject, String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return null;
			return element.getAsJsonArray();
		} catch (Exception e) {
			return null;
		}
	}

	public static int parseIntBykey(JsonElement jsonObject, String key) {
		try {
			// This overload first treats the element as an object, so passing an array or
			// primitive returns 0.
			JsonElement element = jsonObject.getAsJsonObject().get(key);
			if (element == null || element.isJsonNull())
				return 0;
			// A stored 0 and a missing or unreadable value both return 0, so callers cannot tell
			// them apart.
			return element.getAsInt();
		} catch (Exception e) {
			return 0;
		}
	}

	public static int parseIntBykey(JsonObject jsonObject, String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return 0;
			return element.getAsInt();
		} catch (Exception e) {
			return 0;
		}
	}

	public static double parseDoubleBykey(JsonObject jsonObject, String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return 0;
			return element.getAsDouble();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String parseStrBykey(JsonElement jsonObject, String key) {
		try {
			JsonElement element = jsonObject.getAsJsonObject().get(key);
			if (element == null || element.isJsonNull())
				return "";
			// As with the number readers, a stored empty string and a failure look the same.
			return element.getAsString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String parseStrBykey(JsonObject jsonObject, String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return "";
			// A number comes back as its text; an object or array value throws and gives "".
			return element.getAsString();
		} catch (Exception e) {
			return "";
		}
	}

	public static long parseLongBykey(JsonObject jsonObject, String key) {
		try {
			JsonElement element = jsonObject.get(key);
			if (element == null || element.isJsonNull())
				return 0;
			// Values beyond the int range, such as 3000000000, keep their value here.
			return element.getAsLong();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Takes the value itself, not a key. Only a JSON boolean true or the string "true" in any
	 * letter case gives true; the number 1 reads as false.
	 */
	public static boolean parseBooleanBykey(JsonElement jsonElement) {
		try {
			if (jsonElement == null || jsonElement.isJsonNull())
				return false;
			return jsonElement.getAsBoolean();
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean parseBooleanBykey(JsonObject jsonElement, String key) {
		try {
			JsonElement element = jsonElement.get(key);
			if (element == null || element.isJsonNull())
				return false;
			return element.getAsBoolean();
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isNull(JsonObject jsonObject) {
		// An empty object {} counts as not null here.
		if (jsonObject == null || jsonObject.isJsonNull()) {
			return true;
		}
		return false;
	}

	public static boolean isNull(JsonElement jsonObject) {
		if (jsonObject == null || jsonObject.isJsonNull()) {
			return true;
		}
		return false;
	}
}
