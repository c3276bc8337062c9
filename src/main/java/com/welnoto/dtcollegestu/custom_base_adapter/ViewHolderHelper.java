/*
 * Row holder that wraps an inflated item view and caches its child views by id, so a found view is
 * looked up only once per holder. obtain either inflates a layout into a new holder or, given an
 * existing view, returns the holder that the constructor stored in that view's tag. The chained
 * setters fetch a child through getView and change its text, image, colour, visibility, enabled
 * state or click listener, returning this so calls can be chained.
 */
package com.welnoto.dtcollegestu.custom_base_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.util.LogUtil;

/**
 * RecyclerView的ViewHolder改造类
 * 尽可能的做到对使用原来的简便
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    private SparseArray<View> views;//将ViewHolder中的所有控件全部加入到该集合中
    private int position;//记录ViewHolder的位置
    private View convertView;//布局文件创建出来的View
    private Context context;
    private int layoutId;

    public ViewHolderHelper(Context context, View convertView, ViewGroup parent,
                            int position) {
        super(convertView);
        this.context = context;
        this.convertView = convertView;
        this.position = position;
        this.views = new SparseArray<View>();//获得ViewHolder对象以后直接创建一个SparseArray对象
        // Lets obtain get this holder back from the view alone.
        this.convertView.setTag(this);//设置ViewHolder对象的tag，值为自己本身
    }

    /**
     * 指定item的布局文件，为parent创建ViewHolder
     */
    public static ViewHolderHelper obtain(Context context, View view, ViewGroup parent, int layoutId, int position) {
        ViewHolderHelper viewHolder = null;
        if (view == null) {
            // attachToRoot is false because RecyclerView adds the view itself; passing parent
            // still applies its layout params.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolderHelper(context, itemView, parent, position);
            viewHolder.layoutId = layoutId;
        } else {
            //如果不为空那么这个View就是convertView，那么我们就可以直接返回
            viewHolder = (ViewHolderHelper) view.getTag();
            // The reused holder keeps its cached child views; only the position changes.
            viewHolder.position = position;
        }
        return viewHolder;
    }

    /**
     * 获取holder中的组件
     * @param viewId
     * @param <T> View 的转换类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        //通过viewid找到对应的View
        View view = views.get(viewId);
        // A missing id is cached as null, so each later call searches again, and only
        // setOnClickListener checks for null. The cast is unchecked, so asking for the wrong type
        // fails with ClassCastException where the result is assigned.
        if (view == null) {
            //如果view为空，那么就去convertView中通过findViewById找到对应的View
            view = convertView.findViewById(viewId);
            //然后在将其存入到views对象中
            views.put(viewId, view);
        }
        //返回对应的组件
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderHelper setButtonText(int viewId, String text) {
        Button view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setImageUrl(int viewId, String imgUrl) {
        ImageView view = getView(viewId);
        LogUtil.debug("图片的url地址cdn",imgUrl);
        // Glide loads the URL asynchronously and sets the image on the view when it arrives; the
        // URL is logged first.
        Glide.with(context).load(imgUrl).into(view);
        return this;
    }
    public ViewHolderHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        // textColor is a colour resource id, not a colour value; getResources().getColor resolves
        // it.
        view.setTextColor(context.getResources().getColor(textColor));
        return this;
    }

    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolderHelper setEnabled(int viewId, boolean enabled) {
        View view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null)
            view.setOnClickListener(listener);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Set only for holders inflated by obtain; a holder built through the constructor directly
     * reports 0.
     */
    public int getLayoutId() {
        return layoutId;
    }
}
