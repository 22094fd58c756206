/*
 * Runs a camera permission request through PermissionUtils and RxPermissions on a Robolectric
 * activity, once denied and once granted. The denied path is expected to show a rationale dialog
 * titled with the callback's first string and to leave onAllPermissionsGranted uncalled. The
 * granted path is expected to call it. After each request the main looper is idled so that the
 * queued request and its result are processed before the assertions.
 */
package com.ixveno.lightlibrary.permissionui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.base.BaseActivityTest;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class PermissionFlowTest {

    /**
     * Records whether onAllPermissionsGranted ran. Passes the rationale title and message up to
     * BasePermissionCallback.
     */
    static class CameraCallback extends BasePermissionCallback {
        boolean granted;

        CameraCallback(BaseActivityTest.Screen screen) {
            super(screen, "需要相机权限", "拍照和录制视频需要使用相机");
        }

        @Override
        public void onAllPermissionsGranted() {
            granted = true;
        }
    }

    @Test
    public void aDeniedPermissionShowsTheRationaleDialogAndAGrantedOneGoesThrough() {
        BaseActivityTest.Screen screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
        CameraCallback denied = new CameraCallback(screen);
        PermissionUtils.requestRxPermissions(screen, new RxPermissions(screen), denied, Manifest.permission.CAMERA);
        // Runs the queued work so the permission request reaches the activity, where the shadow
        // records it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeds a denial back through the activity with the recorded request code, as the system
        // would.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(denied.granted);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog title must be the first string the callback passed to its base class.
        assertEquals("需要相机权限", ((TextView) dialog.findViewById(ResourceIds.tv_title)).getText().toString());

        // The permission is granted through the shadow application before asking, so the second
        // request succeeds without any result being fed back.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraCallback allowed = new CameraCallback(screen);
        PermissionUtils.requestRxPermissions(screen, new RxPermissions(screen), allowed, Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(allowed.granted);
    }
}
