package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * Button for sending SMS codes. Each click runs the listener and then counts down: the button is
 * disabled and shows the seconds left followed by the timing text, then shows the idle text again.
 */
public class TimeButton extends Button implements View.OnClickListener {

    /** End of the running countdown per button id, so a recreated screen picks it up again. */
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();

    private String timingText = "";
    private String idleText;
    private long duration = 60000L;
    private OnClickListener listener;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        start(duration);
    }

    /**
     * Resumes a countdown still running when the screen was recreated (state non-null); a fresh
     * start (null) drops it.
     */
    public void restoreState(Bundle savedInstanceState) {
        Long end = END_TIMES.get(getId());
        long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
        if (savedInstanceState != null && left > 0) {
            start(left);
        } else {
            END_TIMES.remove(getId());
        }
    }

    public TimeButton setTimingText(String text) {
        timingText = text;
        return this;
    }

    public TimeButton setIdleText(String text) {
        idleText = text;
        if (timer == null) {
            setText(text);
        }
        return this;
    }

    /** Length of the countdown in milliseconds. */
    public TimeButton setDuration(long millis) {
        duration = millis;
        return this;
    }

    public TimeButton setTextAfter(String text) {
        return setTimingText(text);
    }

    public TimeButton setTextBefore(String text) {
        return setIdleText(text);
    }

    public TimeButton setLength(long millis) {
        return setDuration(millis);
    }

    private void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        END_TIMES.put(getId(), SystemClock.elapsedRealtime() + millis);
        setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + timingText);
            }

            @Override
            public void onFinish() {
                timer = null;
                END_TIMES.remove(getId());
                setEnabled(true);
                setText(idleText);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
