package com.ixveno.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.post.PostDynamicsActivity;
import com.ixveno.light.post.imageeditor.PictureEditorActivity;
import com.ixveno.lightlibrary.Await;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.DiaryArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** Shared steps of the diary, posting and search tests: open screens the app's way, find what they show. */
public final class DiaryScreens {
    private DiaryScreens() {
    }

    /** The device's media store, holding one file: a photo or a video. */
    public static class Media extends ContentProvider {
        public static File file;
        public static String mimeType;
        public static long duration;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "bucket_id", "bucket_display_name",
                    "mime_type", "_size", "duration", "_data"});
            cursor.addRow(new Object[]{1L, "camera", "相机", mimeType, file.length(), duration, file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return mimeType;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The post screen, opened from the workbench's image-text entry. */
    public static PostDynamicsActivity openPostScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_workbench).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_send_image_text).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    /**
     * With a photo of that size on the device, taps the post screen's add tile, picks the photo in
     * the picker and goes on: the picture editor that opens.
     */
    public static PictureEditorActivity pickPhoto(PostDynamicsActivity post, int width, int height) {
        try {
            Media.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", Media.file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Media.mimeType = "image/png";
        Media.duration = 0;
        MatisseActivity picker = openPicker(post);
        picker.findViewById(R.id.check_view).performClick();
        picker.findViewById(R.id.tv_next).performClick();
        return start(shadowOf(picker).getNextStartedActivity());
    }

    /** Taps the post screen's add tile: the picker it opens, once it shows the device's media. */
    public static MatisseActivity openPicker(PostDynamicsActivity post) {
        Robolectric.setupContentProvider(Media.class, "media");
        clickItem(post.findViewById(R.id.photo_recyclerview), 0);
        MatisseActivity picker = start(shadowOf(post).getNextStartedActivity());
        Await.until(() -> picker.findViewById(R.id.media_thumbnail) != null);
        return picker;
    }

    /** Opens the learning hall, waits for the card showing text and taps it: the intent the hall starts. */
    public static Intent openFromHall(String text) {
        MainActivity main = hall(text);
        tap(main, text);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the learning hall from the main screen and waits until it shows text. */
    public static MainActivity hall(String text) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_learning_hall).performClick();
        Await.until(() -> find(main, text) != null);
        return main;
    }

    /** Taps the text shown on the activity's screen as a finger would: the innermost view around it that takes taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view around the text view showing text (exactly, if one does). */
    public static void tap(View root, String text) {
        layOut(root);
        View view = search(root, text, true);
        if (view == null) {
            view = search(root, text, false);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps a view whose listener took a tap just before: such listeners drop taps within 800 ms (real time). */
    public static void tapAgain(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Taps the item at position of a list (laid out first). */
    public static void clickItem(RecyclerView list, int position) {
        layOut(list);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** The dialog shown last, once the main looper has run what is queued (a dialog fragment shows on a later pass). */
    public static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Builds, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text view on the activity's screen whose text contains text, or null; lays the screen out first. */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static TextView find(View root, String text) {
        layOut(root);
        return search(root, text, false);
    }

    /** A long video of the author on the server, with its video and cover as a posted one has them. */
    public static DiaryArea.Diary vlog(UserApiArea.User author, String content) {
        DiaryArea.Diary vlog = StubServer.diary.addDiary(author.id, 12, content);
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("url", StubServer.baseUrl() + "cover.png");
        cover.put("width", 720);
        cover.put("height", 1280);
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("url", StubServer.baseUrl() + "vlog.mp4");
        video.put("timeLen", 60);
        video.put("cover", cover);
        vlog.video = video;
        return vlog;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static TextView search(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
