/*
 * Generic ListView adapter base where subclasses supply only a row layout id and a convert step
 * that fills one row from one item. getView asks CommonViewHolder.obtain for a holder, then
 * convert binds the item through the holder's setters, and the holder's row goes back to the list.
 * obtain either inflates the layout and tags the new row with a fresh holder, or reuses the holder
 * stored in a recycled row's tag. Each holder caches child lookups by id, so findViewById runs
 * once per id per row.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * getCount or getView pass.
     */
    private ArrayList<T> items;

    private int layoutId;

    public BaseListAdapter(ArrayList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.obtain(parent.getContext(), convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * Runs for every displayed row, recycled ones included, so it must set every view it uses or
     * values from an earlier item stay visible.
     */
    public abstract void convert(CommonViewHolder holder, T item);



    public static class CommonViewHolder {
        private Context context;
        private SparseArray<View> views;
        private View convertView;
        private int position;

        private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
            views = new SparseArray<>();
            this.context = context;

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(layoutId, parent, false);
            // The tag links the row back to this holder; obtain reads it when the list hands the
            // row back for reuse.
            view.setTag(this);

            convertView = view;
        }

        public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
            CommonViewHolder cvh;
            if (convertView == null) {
                cvh = new CommonViewHolder(context, parent, layoutId);
            } else {
                cvh = (CommonViewHolder) convertView.getTag();
                // A recycled row replaces the stored reference, and position is refreshed below
                // because the holder now serves a different item.
                cvh.convertView = convertView;
            }
            cvh.position = position;
            return cvh;
        }

        public <T extends View> T getView(int viewId) {
            // A missing id caches null, so the next call for that id runs findViewById again.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the caller's expected type decides, and a mismatch fails where the
            // result is used.
            return (T) view;
        }

        public View getConvertView() {
            return convertView;
        }

        public CommonViewHolder setText(int viewId, CharSequence text) {
            View view = getView(viewId);
            // Views that are not TextViews are left unchanged.
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }

        public CommonViewHolder setImageResource(int viewId, int resId) {
            View view = getView(viewId);
            if (view instanceof ImageView) {
                ImageView iv = (ImageView) view;
                iv.setImageResource(resId);
            } else {
                // Any view that is not an ImageView gets the resource as its background instead.
                view.setBackgroundResource(resId);
            }
            return this;
        }

        public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
            getView(viewId).setOnClickListener(onClickListener);
            return this;
        }
    }
}
