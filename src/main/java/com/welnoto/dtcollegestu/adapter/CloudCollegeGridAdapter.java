/*
 * Supplies grid cells for a list of maps, each cell showing an icon and a label. getView inflates
 * a cell only when no recycled view is given and otherwise reuses the ViewHolder stored in its
 * tag. It then reads the "image" and "name" entries of the map at that position. It picks one of
 * four branches by which of the two is empty: the launcher icon stands in for an empty image, a
 * Glide load is used for a non-empty one, and a fixed placeholder label stands in for an empty
 * name.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CloudCollegeGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each map must hold non-null "image" and "name" values, because getView calls toString on
     * both without a check.
     */
    private ArrayList<HashMap<String, Object>> items;

    public CloudCollegeGridAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so getView is never asked for a row in that case.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The cell is inflated with no parent, so the layout is not attached here; the grid
            // attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloudcollege_gridview, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.gridViewImage);
            holder.labelText = (TextView) convertView.findViewById(R.id.gridViewText);
            // The holder is kept in the tag so that recycled cells skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items != null) {
            HashMap<String,Object> map = items.get(position);
            if (holder.iconView != null) {
                // 从网络上下载并设置图片
                String pic = map.get("image").toString();
                String text = map.get("name").toString();
                // For example, image "" and name "Math" skip this branch and take the next one:
                // the launcher icon is shown with the label "Math".
                if (pic.equals("") && text.equals("")){
                    holder.labelText.setText("没有名字没图片");
                    holder.iconView.setImageResource(R.mipmap.ic_launcher);
                }
                else if (pic.equals("") && !text.equals("")){
                    holder.iconView.setImageResource(R.mipmap.ic_launcher);
                    holder.labelText.setText(text);
                } else if (!pic.equals("") && text.equals("")){
                    holder.labelText.setText("没名字有图片");
                    // With a non-empty image and an empty name, the fixed label is shown and Glide
                    // loads the picture from the image string.
                    Glide.with(context).load(pic).into(holder.iconView);
                } else {
                    holder.labelText.setText(text);
                    Glide.with(context).load(pic).into(holder.iconView);
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the two views found once per inflated cell.
     */
    class ViewHolder {
        ImageView iconView;
        TextView labelText;
    }
}
