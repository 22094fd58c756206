// Stand-in for the pre-AndroidX support library class (android.support.v7, not on Maven Central) that
// the served JiaoZiVideoPlayer 7.0.5, which is not jetified, checks its context against. The app's
// activities are AndroidX ones, so none is an instance of this: the player takes its plain-Activity path.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
