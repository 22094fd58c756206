// Stand-in for the pre-AndroidX support library class (android.support.v4, not on Maven Central) that
// the served zxing-android-embedded 3.6.0, which is not jetified, names in IntentIntegrator: the class
// must exist for IntentIntegrator to load. The app's activities are AndroidX ones; none is of this type.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
