/*
 * Stacks a content TextView capped at FOLDED_LINES lines above a clickable switch label.
 * setContent puts the view back in the folded state and, after layout, shows the switch only when
 * the text has more lines than that. Each click of the switch toggles between unlimited and folded
 * height and swaps the label.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that folds to a few lines, with a "展开"/"收起" switch below it when it is longer.
 */
public class StretchyTextView extends LinearLayout implements View.OnClickListener {

    private static final int FOLDED_LINES = 3;

    protected final TextView contentText;
    private final TextView switchText;
    private boolean expanded;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setMaxLines(FOLDED_LINES);
        addView(contentText);
        switchText = new TextView(context);
        switchText.setText("展开");
        switchText.setTextColor(0xff38aeec);
        switchText.setVisibility(GONE);
        switchText.setOnClickListener(this);
        addView(switchText);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
        expanded = false;
        contentText.setMaxLines(FOLDED_LINES);
        switchText.setText("展开");
        // Posted because getLineCount is only meaningful once the new text has been laid out.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                switchText.setVisibility(contentText.getLineCount() > FOLDED_LINES ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // setContent resets this to false, so new text always starts folded.
        expanded = !expanded;
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        switchText.setText(expanded ? "收起" : "展开");
    }
}
