/*
 * Downloads an update APK and hands it to the system installer. onCreate starts a background
 * thread that runs checkAndDownload. On wifi it downloads at once; otherwise it asks on the main
 * thread whether to use mobile data and, if confirmed, downloads on a new thread. downloadApk
 * streams the URL saved under "updateUrl" in SpUtil into Download/DTcollege.apk, sets the progress
 * bar directly and posts speed, percent and elapsed seconds to handler, which writes them into
 * progressText. A null return skips installation.
 */
package com.welnoto.dtcollegestu.ui.activitys.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.util.AppUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;

public class DownLoadActivity extends Activity {

    ProgressBar progressBar;
    /**
     * Static, so it is shared by every instance of this activity, and each onCreate points it at
     * the newest screen's view.
     */
    static TextView progressText;
    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/Download";
    final String apkFileName = "DTcollege.apk";

    /**
     * Under a minute gives seconds only, such as 45 giving "45s". Longer times split into whole
     * minutes and the remainder, so 125 gives "2min 5s".
     */
    public static String formatTime(int totalSec) {
        if (totalSec < 60) {
            return totalSec + "s";
        } else {
            return (totalSec / 60) + "min " + (totalSec % 60) + "s";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        progressBar = (ProgressBar) findViewById(R.id.download_progressbar);
        progressText = (TextView) findViewById(R.id.progress_text);

        new Thread(new Runnable() {
            @Override
            public void run() {
                checkAndDownload();
            }
        }).start();

    }

    private void checkAndDownload() {
        //判断wifi是否连接
        if (AppUtils.isWifi(this)) {
            // Still on the background thread from onCreate, so the blocking download does not
            // stall the UI.
            File apkFile = downloadApk();
            if (apkFile != null) {
                installApk(apkFile);
            }
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否要用流量进行下载更新");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling only closes the dialog. No download starts and the activity stays
                    // open.
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The download stays off the main thread, as on wifi.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    File apkFile = downloadApk();
                    if (apkFile != null) {
                        installApk(apkFile);
                    }
                        }
                    }).start();
                    dialog.dismiss();
                }
            });
            // The warning is shown on the main thread; this method runs on the download thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });
        }
    }


    public void installApk(File file) {
        Intent intent = new Intent();
//执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
//执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    //获取更新apk
    public File downloadApk() {
        File downloadFile = new File(downloadDir);
        // mkdir creates only the last directory level and its result is not checked. If the folder
        // cannot be made, FileOutputStream throws below and the method returns null.
        if (!downloadFile.exists()) {
            downloadFile.mkdir();
        }
        File apkFile = new File(downloadDir + "/" + apkFileName);
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // With nothing saved, the empty default makes new URL throw MalformedURLException,
            // which deletes the file and returns null.
            String url = (String) SpUtil.get(this, "updateUrl", "");
            LogUtil.info("版本更新取出的url===" + url);
            URL apkUrl = new URL(url);
            // The setting campus.server takes the download too: its root, the path kept.
            HttpUrl root = HttpUrl.parse(String.valueOf(System.getProperty("campus.server")));
            // When the property is unset, String.valueOf gives "null", HttpUrl.parse returns null
            // and the stored URL is used unchanged. Otherwise only scheme, host and port are
            // swapped, while path and query stay.
            if (root != null) apkUrl = HttpUrl.get(apkUrl).newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build().url();
            connection = (HttpURLConnection) apkUrl.openConnection();
            is = connection.getInputStream();//得到要读取的数据流
            // The reported length is both the progress bar maximum and the denominator of the
            // percentage below.
            int length = connection.getContentLength();
            progressBar.setMax(length);//要下载文件的长度
            fos = new FileOutputStream(apkFile);
            byte[] buf = new byte[1024];

            connection.connect();

            int numread;
            Long timeStart = System.currentTimeMillis(); // 开始时间

            while (true) {
                if (is == null) {
                    continue;
                }
                numread = is.read(buf);
                if (numread <= 0) {
                    break;
                }
                fos.write(buf, 0, numread);

                // Progress is the byte count already written to disk, which is in the same unit as
                // the maximum set from the content length.
                progressBar.setProgress((int) apkFile.length());

                Long time = System.currentTimeMillis(); // 当前时间

                // Integer division means nothing is posted until a full second has passed, so the
                // first second shows no text.
                Long sec = (time - timeStart) / 1000; //已用时间

                if (sec != 0) {
                    Message msg = new Message();
                    // For example, 524288 of 1048576 bytes after 4 seconds gives progress 50,
                    // speed 524288/1024/4 = 128 KB/s and 4 elapsed seconds.
                    int progress = (int) (apkFile.length() * 100 / length);
                    int speed = (int) (apkFile.length() / 1024 / sec);
                    int elapsedSeconds = (int) (time - timeStart) / 1000;

                    msg.obj = speed;
                    msg.arg1 = progress;
                    msg.arg2 = elapsedSeconds;
                    // The Handler was created during construction on the main thread and is bound
                    // to that looper, so handleMessage may update the TextView.
                    handler.sendMessage(msg);
                }

            }
            //关闭连接
            connection.disconnect();
            fos.close();
            is.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            apkFile.delete();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            apkFile.delete();
            return null;
        } finally {
            // These streams were already closed on success. A second close on a closed stream has
            // no effect, and this cleanup covers the exception paths.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only when the loop ended normally. Both catch blocks delete the partial file and
        // return null instead.
        return apkFile;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressText.setText(msg.obj + "KB/S  " + msg.arg1 + "% " + formatTime(msg.arg2));

            // Reaching 100 only logs. Installation is started by the download thread once
            // downloadApk returns, not from here.
            if (msg.arg1 == 100) {
                LogUtil.info("下载完成了");
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
