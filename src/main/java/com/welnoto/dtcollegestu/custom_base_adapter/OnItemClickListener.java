/*
 * Gets row taps and long presses with the item and its adapter position.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener <T>{
    public void onItemClick(ViewGroup parent, View view, T t, int position);
    public boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
