/*
 * Runs named background tasks one at a time on the IntentService worker thread. Callers start it
 * through startTaskService with a task name and optional Serializable data. onHandleIntent
 * dispatches on the name to automatic login or push alias binding. Unknown or missing names do
 * nothing, and neither task reads the task data.
 */
package com.ixveno.light.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.light.utils.LoginUtils;
import com.ixveno.light.activity.MainActivity;

import java.io.Serializable;

public class TaskIntentService extends IntentService {

    public static final String TASK_NAME_KEY = "task_name_key";
    public static final String TASK_DATA = "task_data";

    public TaskIntentService() {
        super("Task");
    }

    public TaskIntentService(String name) {
        super(name);
    }

    public static void startTaskService(Context context, String taskName) {
        Intent intent = new Intent(context, TaskIntentService.class);
        intent.putExtra(TASK_NAME_KEY, taskName);
        context.startService(intent);
    }

    public static void startTaskService(Context context, String taskName, Serializable taskData) {
        Intent intent = new Intent(context, TaskIntentService.class);
        intent.putExtra(TASK_NAME_KEY, taskName);
        intent.putExtra(TASK_DATA, taskData);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;

        String taskName = intent.getStringExtra(TASK_NAME_KEY);
        // Names are matched exactly and case-sensitively, so "Auto_login" would be ignored.
        if ("auto_login".equals(taskName)) {
            LoginUtils.getInStance().autoLogin();
        } else if ("Bind_jg_push".equals(taskName)) {
            MainActivity.Companion.bindJgPushAlias(getApplicationContext());

        }
    }
}
