package com.welnoto.dtcollegestu.custom_base_adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a row in the first time it is bound.
 */
public class DefaultAnimatorProvider implements AnimatorProvider {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
