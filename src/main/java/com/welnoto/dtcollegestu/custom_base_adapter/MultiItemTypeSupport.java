/*
 * Maps each row and its item to a view type, and each view type to a layout resource.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

public interface MultiItemTypeSupport<T> {
	int getItemViewType(int position, T t);

    int getItemLayoutId(int viewType);
}
