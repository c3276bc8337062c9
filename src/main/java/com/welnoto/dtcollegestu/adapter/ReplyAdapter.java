/*
 * Lists the replies under a question in a ListView. Each row shows the replier's name and reply
 * text, and Glide loads the avatar into a CircleImageView. Tapping the avatar opens
 * HomepageStudent with the reply's id passed as the "createId" extra.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.TeachingQuesteRoot;
import com.welnoto.dtcollegestu.ui.activitys.my.HomepageStudent;
import com.welnoto.dtcollegestu.weight.CircleImageView;

import java.util.List;

/**
 * 二层列表adapter
 */

public class ReplyAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount and getItem use it with no check.
     */
    private List<TeachingQuesteRoot.ResultBody.Datas.ReplayList> replyList;

    private Context context;

    public ReplyAdapter(List<TeachingQuesteRoot.ResultBody.Datas.ReplayList> replyList,Context context){
        this.replyList = replyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return replyList.size();
    }

    @Override
    public Object getItem(int position) {
        return replyList.get(position);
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
            // Inflated with no parent. The three views are found once and kept in the holder set
            // as the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_childitem,null);
            holder.nameText = (TextView) convertView.findViewById(R.id.teacherName);
            holder.replyText = (TextView) convertView.findViewById(R.id.teacherHuida);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.headImage);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so that the avatar click listener can capture this row's reply.
        final TeachingQuesteRoot.ResultBody.Datas.ReplayList reply  = replyList.get(position);
        String name = reply.getReplyName();
        String replyContent = reply.getReplyContent();
        String replyImg = reply.getReplyImg();

        holder.nameText.setText(name);
        holder.replyText.setText(replyContent);
        //设置图片
        Glide.with(context).load(replyImg).into(holder.avatarView);


        //点击回复头像进入个人学生资料界面
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the click happens, from the reply bound to this row at its
                // latest bind.
                String id  =  reply.getReplyId();
                Intent intent = new Intent(context,HomepageStudent.class);
                intent.putExtra("createId",id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    //自定义holder类
    class ViewHolder{
        TextView nameText;
        TextView replyText;
        CircleImageView avatarView;
    }
}
