/*
 * Supplies the enter animators BaseRecyclerViewAdapter starts on a newly bound row's view.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
	Animator[] getAnimators(View view);
}
