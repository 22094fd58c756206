/*
 * Builds an Observable for a permission request and runs its body on the main thread. That body
 * either answers at once or passes its emitter to a retained headless fragment, which it finds by
 * tag or adds. The fragment keeps each pending emitter under a request code. When the system
 * answers, it folds the results for each permission into one Permission and completes the emitter.
 * Within one activity, all requests share that one fragment and its map of pending emitters.
 */
package com.ixveno.lightlibrary.permission.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks for runtime permissions on behalf of an activity and reports the outcome as an Observable.
 * The system prompt is driven by a headless fragment added to the activity.
 */
public class RxPermissions {
    /**
     * Looking the fragment up by this tag lets later requests reuse the fragment already on the
     * activity instead of adding another.
     */
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one combined Permission for all the given permissions, then completes. Permissions
     * already granted (or any request below API 23) give a granted result without a prompt.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.<Permission>create(emitter -> {
            String name = TextUtils.join(", ", permissions);
            // Below API 23 there is no runtime prompt, so the result is granted with
            // shouldShowRationale false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(permissions)) {
                emitter.onNext(new Permission(name, true, false));
                emitter.onComplete();
                return;
            }
            // The emitter is not completed here; onNext and onComplete come later from
            // onRequestPermissionsResult.
            requestFragment().request(permissions, emitter);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it right away; the state-loss variant lets the commit run even after the activity
            // has saved its state.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the system's permission results.
     */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public RequestFragment() {
            // A retained instance survives activity recreation, so emitters still waiting in
            // pending are not lost on a configuration change.
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            // Codes stay within 0..255 and wrap around, e.g. the 256th request gets 0 and the
            // 257th gets 1.
            int requestCode = nextRequestCode++ & 0xff;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending.get(requestCode);
            // Results under a code with no pending emitter are ignored.
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result, which the system gives when the request is interrupted, counts as
            // not granted.
            boolean granted = permissions.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // Only denied permissions add to rationale, so it is true when the prompt
                    // could still be shown for at least one of them.
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
            emitter.onComplete();
        }
    }
}
