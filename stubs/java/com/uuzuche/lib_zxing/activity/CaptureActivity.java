/* Stand-in for android-zxingLibrary (uuzuche): the scanner screen. The camera is a device here: it decodes the image
 * file named by the system property campus.scan and finishes with RESULT_OK and the extras result_type (1 decoded,
 * 2 failed) and result_string. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CodeUtils.analyzeBitmap(System.getProperty("campus.scan"), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        finishWith(CodeUtils.RESULT_SUCCESS, result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        finishWith(CodeUtils.RESULT_FAILED, "");
                    }
                });
            }
        });
    }

    private void finishWith(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
