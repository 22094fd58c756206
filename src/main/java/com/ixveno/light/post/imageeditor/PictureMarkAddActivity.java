/*
 * Shows a mark's picture and an editable name, then hands the mark back to the activity that
 * started it for a result. The mark arrives as a Serializable extra, the name field gets a
 * MarkNameWatcher, and both buttons share one MarkAddClickListener. addMark returns that same mark
 * object under the same key and sets RESULT_OK.
 */
package com.ixveno.light.post.imageeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.PictureMarkBO;
import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * Names a picture mark before it is added: the text starts as the mark's default name, and 添加
 * returns the mark under "mark".
 */
public class PictureMarkAddActivity extends BaseActivity {
    /**
     * This static holder lets callers start the screen through
     * PictureMarkAddActivity.Companion.launch.
     */
    public static final Companion Companion = new Companion();
    public PictureMarkBO pictureMark;

    public static final class Companion {
        private Companion() {
        }

        public void launch(Activity activity, PictureMarkBO mark, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PictureMarkAddActivity.class).putExtra("mark", mark), requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_mark_add);
        // launch always puts this extra, and the lines below rely on it being non-null.
        pictureMark = (PictureMarkBO) getIntent().getSerializableExtra("mark");
        ((ImageView) findViewById(R.id.iv_mark)).setImageResource(pictureMark.getImgResId());
        EditText name = findViewById(R.id.et_mark_name);
        // The watcher is added before setText, so setting the default name already passes through
        // it.
        name.addTextChangedListener(new MarkNameWatcher(this));
        name.setText(pictureMark.getMarkName());
        MarkAddClickListener clickListener = new MarkAddClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_add).setOnClickListener(clickListener);
    }

    public void addMark() {
        setResult(RESULT_OK, new Intent().putExtra("mark", pictureMark));
        // Finished on the next frame, after the click has been handled.
        findViewById(R.id.tv_add).post(new FinishActivityRunnable(this));
    }

    @Override
    public String getTag() {
        return "添加标注";
    }
}
