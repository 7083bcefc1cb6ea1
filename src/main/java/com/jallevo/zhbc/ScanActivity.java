/*
 * Hosts a barcode scanner from the journeyapps library. A CaptureManager is set up from the
 * launching intent and any saved state, then starts decoding. The activity forwards its pause,
 * resume, destroy and save-state callbacks to that manager so the camera follows the screen's
 * lifecycle.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.jallevo.zhbc.app.BaseActivity;

public class ScanActivity extends BaseActivity {

    private CompoundBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        barcodeView = (CompoundBarcodeView) findViewById(R.id.scan_barcode_scanner);
        setTitle(R.string.label_scan);

        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the barcode view first; only the ones it does not handle reach the
        // superclass.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture state is added to the same bundle that initializeFromIntent reads back after
        // recreation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }

}
