/*
 * Launches a ZXing barcode scan with ScanActivity as the capture screen; the calling activity must
 * read the scan result from its own onActivityResult.
 */
package com.jallevo.zhbc.helper;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.jallevo.zhbc.ScanActivity;

/**
 * 条码扫描入口，结果回到调用的活动的 onActivityResult（IntentIntegrator.REQUEST_CODE）
 */
public final class BarcodeScanner {

    /**
     * Static entry point only; never instantiated.
     */
    private BarcodeScanner() {
    }

    public static void startScan(Activity activity) {
        new IntentIntegrator(activity)
                .setCaptureActivity(ScanActivity.class)
                .initiateScan();
    }
}
