/* Stand-in for android-zxingLibrary (uuzuche): the scanner fragment. The camera is a device here: once shown, it
 * decodes the image file named by the system property campus.scan and reports to the analyze callback. */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanned;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanned || analyzeCallback == null) {
            return;
        }
        scanned = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CodeUtils.analyzeBitmap(System.getProperty("campus.scan"), analyzeCallback);
            }
        });
    }
}
