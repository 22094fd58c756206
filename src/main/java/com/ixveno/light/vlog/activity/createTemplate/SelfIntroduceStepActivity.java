/*
 * Edits the sub-steps of the self-introduction step in a list, and on finish hands the step back
 * to the template page through an event bus message before closing. The step arrives as a
 * Serializable extra, and its sub-step list feeds the adapter. A global layout listener on the
 * window's decor view and the lazily computed screen height are both built from this activity. The
 * close button and back both ask for confirmation before leaving.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.vlog.adapter.IntroduceStepAdapter;
import com.ixveno.light.vlog.dataInfo.TemplateStep;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The self-introduction step of a template: each part of the introduction gets its media and its
 * words; "finish" hands the filled step back to the template page.
 */
public final class SelfIntroduceStepActivity extends BaseActivity {
    private static final String EXTRA_STEP = "step_info";

    private final IntroduceStepAdapter adapter = new IntroduceStepAdapter();
    @SuppressWarnings("unchecked")
    private final Lazy<Integer> screenHeightLazy = LazyKt.lazy(new SelfIntroduceStepHeightProvider(this));
    private TemplateStep step;

    public static void launch(Activity activity, TemplateStep step) {
        activity.startActivity(new Intent(activity, SelfIntroduceStepActivity.class).putExtra(EXTRA_STEP, step));
    }

    @Override
    public String getTag() {
        return "模板自我介绍";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_self_introduce_step);
        step = (TemplateStep) getIntent().getSerializableExtra(EXTRA_STEP);
        // Close goes through onBackPressed, so it gets the same confirmation popup.
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_finish).setOnClickListener(v -> {
            // The template page matches this finish code in onReceiveEvent and replaces its step
            // with the same id by this one.
            EventBusHelper.post(new SelfIntroduceEventMessage(this, EventCodes.INSTANCE.getEVENT_SELF_INTRODUCE_FINISH(), step));
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_step);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter shows the step's own sub-step list, taken from the step that is later
        // posted.
        adapter.setNewData(step.getSubStepList());
        // Runs on every layout pass of the whole window, where the soft keyboard opening or
        // closing shows up as a size change.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new SelfIntroduceKeyboardListener(this));
    }

    @Override
    public void onBackPressed() {
        // Leaving only asks for confirmation with SelfIntroduceFinishAction as the confirm
        // listener; no finish event is posted on this path.
        new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(getString(R.string.template_close_confirm_msg))
                .setConfirmListener(new SelfIntroduceFinishAction(this))
                .build()
                .showAtLocation((View) findViewById(R.id.rv_step), Gravity.CENTER, 0, 0);
    }

    IntroduceStepAdapter getMAdapter() {
        return adapter;
    }

    int getScreenHeight() {
        return screenHeightLazy.getValue();
    }

    /** The view with the id (the name the view helpers of this screen use). */
    View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
