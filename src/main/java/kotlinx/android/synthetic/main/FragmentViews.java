package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks a view of a fragment up by id, in place of the Kotlin Android Extensions plugin: like the
 * plugin's lookups, it gives null while the fragment has no view, and Kotlin sees the result as a
 * platform type.
 */
public final class FragmentViews {
    private FragmentViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
