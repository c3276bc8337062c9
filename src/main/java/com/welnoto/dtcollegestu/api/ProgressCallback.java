/*
 * A request callback that shows a progress dialog while an OkHttp request runs and passes the raw
 * response string to a listener. onBefore shows the dialog when showDialog is true, and onAfter
 * dismisses it. The dialog is created on first show and reused by later requests through the same
 * callback. The body is not inspected: onSuccess receives it unparsed.
 */
package com.welnoto.dtcollegestu.api;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 带加载对话框的请求回调
 */
public class ProgressCallback extends StringCallback {

    private Context context;
    private ProgressListener listener = null;
    private ProgressDialog progressDialog;
    private String loadingMessage = "loading...";
    private boolean showDialog = true;

    public ProgressCallback(boolean showDialog,Context context, ProgressListener listener) {
        this.context = context;
        this.showDialog = showDialog;
        this.listener = listener;
    }

    @Override
    public String parseNetworkResponse(Response response, int id)
            throws IOException {
        return super.parseNetworkResponse(response, id); // 返回结果String
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);

        // With showDialog false, the dialog is never created, and dismissProgress does nothing
        // because progressDialog stays null.
        if(showDialog){
            showProgress();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The dialog is not closed here; onAfter closes it.
        if (listener != null) {
            listener.onError3(id);
        }
    }

    @Override
    public void onResponse(Object response, int id) throws JSONException {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) throws JSONException {

        if (listener != null) {
            listener.onSuccess(response, id);
        }

    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        dismissProgress();
    }


    // 回调
    public interface ProgressListener {
        public void onSuccess(String resultBody, int id) throws JSONException;

        public void onError3( int id);
    }

    private void dismissProgress()
    {
        if (this.progressDialog != null) {
            // A dialog that is no longer showing, for example one closed with the back key, is
            // left alone.
            if ((this.progressDialog.isShowing()) && (this.context != null)) {
                this.progressDialog.dismiss();
            }
        }
    }

    private void showProgress()
    {
        if (this.progressDialog == null)
        {
            this.progressDialog = new ProgressDialog(this.context, AlertDialog.THEME_HOLO_LIGHT);
            this.progressDialog.setCancelable(true);
            // The back key can close the dialog but touches outside it cannot. The empty cancel
            // listener below does nothing to stop the request.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage(this.loadingMessage);
        }

        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
            }
        });
        // Any exception from show is swallowed, so the request goes ahead without a dialog.
        try {
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }
}
