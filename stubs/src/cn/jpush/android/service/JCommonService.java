// Stand-in for the JPush SDK (not served by any registry): the SDK's long-lived service, which the
// app subclasses; with no push service behind it, it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
