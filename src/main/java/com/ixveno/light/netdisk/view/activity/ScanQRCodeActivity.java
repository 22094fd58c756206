/*
 * Full-screen QR code scanner. The layout's barcode view is driven by a CaptureManager from the
 * ZXing embedded library, which onCreate builds from the launching intent before starting
 * decoding. Lifecycle callbacks and key presses are forwarded to it, so the camera follows the
 * activity's state.
 */
package com.ixveno.light.netdisk.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class ScanQRCodeActivity extends BaseActivity {

    private View bannerParentLayout;
    private View backLayout;
    private TextView titleText;

    private DecoratedBarcodeView barcodeView;
    private CaptureManager capture;

    private void initViews(){
        bannerParentLayout = findViewById(R.id.activity_banner_parent_ll);
        ViewGroup.LayoutParams layoutParams = bannerParentLayout.getLayoutParams();
        // The cast requires the banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;

        // From API 23 on, the banner is pushed down by 20dp; older versions get no top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            params.setMargins(0, ScreenUtils.dip2px(BaseApplication.app, 20.0F), 0, 0);//4个参数按顺序为左上右下
        } else {
            params.setMargins(0, 0, 0, 0);//4个参数按顺序为左上右下
        }

        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new ScanQRCodeBackListener(this));

        titleText = findViewById(R.id.activity_banner_title_tv);
        titleText.setText(R.string.str_scan_qr_code);

        barcodeView = findViewById(R.id.dbv_custom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);

        setFullScreen(true);

        initViews();

        // Created after initViews because it needs the barcode view found there.
        // savedInstanceState is passed so the manager can restore its own state.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view may consume the key first; otherwise default handling applies.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the capture manager along with the activity keeps the camera in
        // step with the screen's visibility.
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager save its state into the same bundle that onCreate later reads.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public String getTag() {
        return "扫描二维码";
    }
}
