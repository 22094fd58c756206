// Stand-in for the pre-AndroidX support library class (android.support.v7, not on Maven Central) that
// the served JiaoZiVideoPlayer 7.0.5, which is not jetified, checks its context against; no context of
// the app is one.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper(Context base) {
        super(base);
    }
}
