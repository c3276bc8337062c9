/*
 * A bottom dialog that lists string options above a cancel button. onCreate inflates the layout,
 * sets the window animation and widens the window to full width, then initViews fills the ListView
 * through ItemAdapter and wires up the buttons. Picking a row passes it to the
 * OnItemSelectListener and dismisses the dialog. Cancel calls the OnCancelClickListener if one is
 * set and dismisses. The title view is shown only when title is non-empty.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;

import java.util.List;

/**
 * 类名：SelectDialog
 * 功能：选择弹出框
 */
public class SelectDialog extends Dialog implements android.view.View.OnClickListener
        , AdapterView.OnItemClickListener {
    private Activity activity;
    private List<String> items;
    private String title;
    private int titleColor;
    private int itemColor;
    /**
     * Checked in getView; while false, both colours are read from R.color.blue each time a row is
     * bound.
     */
    private boolean colorsInitialized = false;
    private OnCancelClickListener cancelListener;
    /**
     * Required, since onItemClick calls it without a null check.
     */
    private OnItemSelectListener itemSelectListener;
    private Button cancelButton;
    private TextView titleView;

    /**
     * The theme goes to Dialog, and items is kept by reference and shown in list order; touching
     * outside the dialog closes it.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener itemSelectListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemSelectListener = itemSelectListener;
        this.items = items;
        this.setCanceledOnTouchOutside(true);// 点击Dialog外部时关闭
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content fills the width and wraps its height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), lp);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        windowParams.x = 0;
        // Setting y to the display height pushes the window to the bottom edge, and x 0 leaves it
        // horizontally unshifted.
        windowParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(windowParams);
        // initViews must run after setContentView, since it looks up views in the inflated layout.
        initViews();
    }

    /**
     * 初始化界面控制
     */
    private void initViews() {
        ItemAdapter adapter = new ItemAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);



        // Cancel notifies the listener first, if one is set, and then dismisses.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null){
                    cancelListener.onCancelClick(v);
                }
                dismiss();
            }
        });

        // The title view is shown only for a non-empty title; otherwise it is hidden.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // Any view that uses the dialog as its click listener just closes it.
        dismiss();
    }

    public static class ItemViewHolder {
        public TextView textView;
    }

    /**
     * Adapter over the same items list; it reuses rows through an ItemViewHolder stored as the
     * view tag.
     */
    private class ItemAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        private ItemViewHolder holder;

        public ItemAdapter(List<String> items) {
            this.items = items;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its text view cached in the tag, while a recycled row
            // reuses the cached holder.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else holder = (ItemViewHolder) convertView.getTag();

            holder.textView.setText(items.get(position));

            if (!colorsInitialized) {
                titleColor = activity.getResources().getColor(R.color.blue);
                itemColor = activity.getResources().getColor(R.color.blue);
            }

            // The background depends on position: a single item gets dialog_item_bg_only, the
            // first row the top background, the last the bottom one and the others the center one.
            // Example with 3 items: rows 0, 1 and 2 get top, center and bottom. The first row uses
            // titleColor and the rest use itemColor.
            if (1 == items.size()) {
                holder.textView.setTextColor(titleColor);
                holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.textView.setTextColor(titleColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == (items.size() - 1)) {
                holder.textView.setTextColor(itemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.textView.setTextColor(itemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }
            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection goes to the listener before the dialog closes.
        itemSelectListener.onItemSelected(parent, view, position, id);
        dismiss();
    }




    public interface OnItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View v);
    }
}
