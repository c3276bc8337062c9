/*
 * Callback that receives download progress as a whole percent.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.progress;

public interface ProgressListener {
    void onProgress(int percent);
}
