/*
 * Adapter that picks a layout per row. getItemViewType asks the MultiItemTypeSupport for a type
 * from each position and item, and createHelper inflates the layout that the same support maps
 * that type to before attaching the base click handling. The base class gets -1 as its layout id,
 * since layouts come from the support.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多条目框架
 */
public abstract class MultiItemRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHelper(parent, viewType);
    }
    public MultiItemRecyclerViewAdapter(RecyclerView recyclerView, List<T> items, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(recyclerView, items, -1);
        this.multiItemTypeSupport = multiItemTypeSupport;
        if (this.multiItemTypeSupport== null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a support returning 1 for headers and 0 otherwise gives two view types, and
        // RecyclerView reuses holders only within the same type.
        return multiItemTypeSupport != null ? multiItemTypeSupport.getItemViewType(position,
                items.get(position)) : super.getItemViewType(position);
    }

    @Override
    public ViewHolderHelper createHelper(ViewGroup parent, int viewType) {
        ViewHolderHelper helper = null;
        if (multiItemTypeSupport == null) {
            helper = super.createHelper(parent, viewType);
        } else {
            // The layout depends on the view type alone, so all rows of one type share one layout.
            int layoutId = multiItemTypeSupport.getItemLayoutId(viewType);
            helper = ViewHolderHelper.obtain(context, null, parent, layoutId, -1);
            bindClickListeners(parent, helper, viewType);
        }
        return helper;
    }

}
