// Stand-in for the pre-AndroidX support library class (android.support.v4, not on Maven Central) that
// the served zxing-android-embedded 3.6.0, which is not jetified, names in IntentIntegrator (its
// forSupportFragment path, which the app never takes: it scans from activities).
package android.support.v4.app;

import android.content.Intent;

public abstract class Fragment {
    public abstract FragmentActivity getActivity();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);
}
