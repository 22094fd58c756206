/*
 * Receives the web editor's save and image-picker requests and forwards them to the activity.
 * saveCallback turns a JSON string into a title and content pair, then picks the exit-time save or
 * the ordinary save depending on the activity's isExiting flag.
 */
package com.ixveno.light.webview;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixveno.lightlibrary.json.JsonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EditorCallbackImpl implements JsBridge.EditorCallback {
    final X5WebViewActivity activity;

    public void saveCallback(String params) {
        String content = "";
        JsonElement parse;
        JsonObject object;
        String contentResult;
        // Empty or null params skip parsing, so both title and content are passed on as empty
        // strings.
        if (!TextUtils.isEmpty(params)) {
            parse = (new JsonParser()).parse(params);
            Intrinsics.checkExpressionValueIsNotNull(parse, "JsonParser().parse(json)");
            // Gson's getAsJsonObject throws if the text parses to something other than a JSON
            // object, such as an array.
            object = parse.getAsJsonObject();
            if (object != null) {
                if (!object.isJsonNull()) {
                    contentResult = JsonHelper.parseStrBykey(object, ("title"));
                    Intrinsics.checkExpressionValueIsNotNull(contentResult, "CommonJson.parseStrBykey(jsonObject, \"title\")");
                    String obj = contentResult;
                    contentResult = JsonHelper.parseStrBykey(object, ("content"));
                    Intrinsics.checkExpressionValueIsNotNull(contentResult, "CommonJson.parseStrBykey(jsonObject, \"content\")");
                    content = contentResult;
                    // contentResult is reassigned to the title read earlier, so the activity
                    // receives the title first and the content second.
                    contentResult = obj;
                } else {
                    content = "";
                    contentResult = content;
                }
            } else {
                contentResult = content;
            }
        } else {
            contentResult = content;
        }

        if (this.activity.isExiting) {
            this.activity.saveOnExit(contentResult, content);
        } else {
            this.activity.saveContent(contentResult, content);
        }
    }

    public void startImageSelector() {
        this.activity.openImageSelector();
    }

    EditorCallbackImpl(X5WebViewActivity activity) {
        super();
        this.activity = activity;
    }
}
