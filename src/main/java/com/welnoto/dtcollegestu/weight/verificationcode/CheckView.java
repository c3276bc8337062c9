/*
 * Draws a verification image: a grey background, four noise lines and the digits of checkNum
 * spaced evenly across the width. refresh, run at construction and by setCheckNum, rerolls the
 * per-digit shifts and colours and the line end points, then invalidates. onDraw only reads those
 * arrays, so redraws between refreshes look the same.
 */
package com.welnoto.dtcollegestu.weight.verificationcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Image code: draws the digits given to setCheckNum at random heights and colours over a few
 * noise lines. refresh() draws them anew.
 */
public class CheckView extends View {

    private static final int LINES = 4;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] checkNum = new int[0];
    /** Per digit a baseline shift and a colour. */
    private float[] shifts = new float[0];
    private int[] colors = new int[0];
    /** Per noise line two end points, as fractions of the size. */
    private final float[] lines = new float[LINES * 4];

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setCheckNum(int[] checkNum) {
        this.checkNum = checkNum;
        refresh();
    }

    public int[] getCheckNum() {
        return checkNum;
    }

    /** Picks new positions and colours for the current digits and redraws. */
    public void refresh() {
        shifts = new float[checkNum.length];
        colors = new int[checkNum.length];
        for (int i = 0; i < checkNum.length; i++) {
            // The shift lies in [-0.2, 0.2) of the height; with the 0.7 base in onDraw, the
            // baseline lands between 50% and 90% of it.
            shifts[i] = random.nextFloat() * 0.4f - 0.2f;
            colors[i] = Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
        }
        // Each line takes four floats, x then y for each end, scaled by width and height when
        // drawn.
        for (int i = 0; i < lines.length; i++) {
            lines[i] = random.nextFloat();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(0xffeeeeee);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(Color.rgb(180, 180 - i * 20, 200));
            canvas.drawLine(lines[i * 4] * w, lines[i * 4 + 1] * h, lines[i * 4 + 2] * w,
                    lines[i * 4 + 3] * h, paint);
        }
        // An empty code draws only the noise and never divides the width by zero.
        if (checkNum.length == 0) {
            return;
        }
        // Text size tracks height: a 40 px tall view gets 24 px digits.
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        // Example: w = 200 and four digits give 50 px slots; a 14 px wide digit is drawn at x =
        // 50i + 18, centred in its slot.
        float step = (float) w / checkNum.length;
        for (int i = 0; i < checkNum.length; i++) {
            String digit = String.valueOf(checkNum[i]);
            paint.setColor(colors[i]);
            float x = step * i + (step - paint.measureText(digit)) / 2;
            float y = h * (0.7f + shifts[i]);
            canvas.drawText(digit, x, y, paint);
        }
    }
}
