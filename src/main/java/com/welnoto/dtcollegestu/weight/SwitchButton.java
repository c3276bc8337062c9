/*
 * A Switch subclass with no added behaviour; both constructors only pass through to Switch.
 */
package com.welnoto.dtcollegestu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
