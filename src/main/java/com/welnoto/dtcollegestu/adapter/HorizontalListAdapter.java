/*
 * Fills a horizontal list from module records, each row showing the module name as text and its
 * web icon loaded by Glide. A new row is inflated and its two child views are kept in a ViewHolder
 * set as the row's tag, and recycled rows reuse that tag instead of searching again.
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
import com.welnoto.dtcollegestu.entity.HorizontalListViewData;
import com.welnoto.dtcollegestu.util.LogUtil;

import java.util.List;

public class HorizontalListAdapter extends BaseAdapter{
	private Context context;
	private List<HorizontalListViewData.ResultBody> items;
		
	public HorizontalListAdapter(Context context, List<HorizontalListViewData.ResultBody> items) {
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the root element's layout_ attributes in the row layout are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_list_item);
			holder.title = (TextView) convertView.findViewById(R.id.text_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HorizontalListViewData.ResultBody item = items.get(position);
		// Name and icon path are logged on every bind, recycled rows included.
		LogUtil.info("名字是===="+item.getModularName());
		LogUtil.info("图片路径===="+item.getWeb_icon());
		holder.title.setText(item.getModularName());

		// The load runs on every bind, so a recycled row's image is replaced by the current item's
		// icon.
		Glide.with(context)
				.load(item.getWeb_icon())
				.into(holder.icon);
		return convertView;
	}
	private static class ViewHolder {
		private TextView title;
		private ImageView icon;
	}
}
