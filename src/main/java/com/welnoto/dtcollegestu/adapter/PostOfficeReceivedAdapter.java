/*
 * Lists received parcels in a ListView. Each row shows the station and order number, the sign-in
 * time, the verification code and a status label chosen from the ifself code.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.PostOfficeAlreadyShou;

import java.util.List;

/**
 *  已收邮件的adapter
 */

public class PostOfficeReceivedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount and getView call it with no check.
     */
    private List<PostOfficeAlreadyShou> postOfficeList;

    public PostOfficeReceivedAdapter(Context context, List<PostOfficeAlreadyShou> postOfficeList){
        this.context = context;
        this.postOfficeList = postOfficeList;
    }

    @Override
    public int getCount() {
        return postOfficeList.size();
    }

    @Override
    public Object getItem(int position) {
        return postOfficeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflated with no parent; the holder set as the tag below saves the six lookups on
            // recycled rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_postoffice_yishou,null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.titleText = (TextView) convertView.findViewById(R.id.textView1);
            holder.detailText = (TextView) convertView.findViewById(R.id.textView2);
            holder.joinTimeText = (TextView) convertView.findViewById(R.id.textView3);
            holder.validateCodeText = (TextView) convertView.findViewById(R.id.textView4);
            holder.statusText = (TextView) convertView.findViewById(R.id.textView5);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //为textview赋值、
        PostOfficeAlreadyShou alreadyShou = postOfficeList.get(position);
        String office = alreadyShou.getOffice();
        String orderNum = alreadyShou.getOrderNum();
        String joinTime = alreadyShou.getJoinTime();
        String validateCode = alreadyShou.getValidateCode();
        // The status code is read from getIfself and compared as a string, so it must not be null.
        String status = alreadyShou.getIfself();

        // For example, office "A" with order number "123" gives the title "A:123".
        holder.titleText.setText(office+":"+orderNum);
        holder.joinTimeText.setText("签收时间："+joinTime);
        holder.validateCodeText.setText("验证码："+validateCode);

        //判断状态
        if (status.equals("0")){
            // Codes "0" to "3" each map to one fixed label. Any other value leaves statusText
            // unchanged, so a recycled row keeps its earlier label.
            holder.statusText.setText("驿站自取");
        }else if (status.equals("1")){
            holder.statusText.setText("指派接单人");
        }else if (status.equals("2")){
            holder.statusText.setText("派送中");
        }else if (status.equals("3")){
            holder.statusText.setText("已收到");
        }
        return convertView;
    }

    class ViewHolder{
        private ImageView imageView;
        private TextView titleText;
        private TextView detailText;
        private TextView joinTimeText;
        private TextView validateCodeText;
        private TextView statusText;
    }
}
