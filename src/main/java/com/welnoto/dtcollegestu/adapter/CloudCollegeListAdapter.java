/*
 * Builds a list of sections, each row showing a title taken from a ResultBody above an embedded
 * MyGridView of feature cells. bodies and itemLists are read in parallel: row n takes its title
 * from bodies.get(n) and its cells from itemLists.get(n). A non-empty itemLists therefore needs at
 * least as many entries as bodies. Each bind creates a fresh CloudCollegeGridAdapter for the row
 * and installs a click listener that maps the tapped cell's "id" entry to an activity to start. An
 * id with no mapping only shows a notice.
 */
package com.welnoto.dtcollegestu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.CloudCollegeRoot;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.AttendanceManagement;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.HandleTheJob;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineClassActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.one.OnLineExamination;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.GroupInformationAcivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.ResultsExamination;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.three.StudentWarningActivity;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.ClassArrangement;
import com.welnoto.dtcollegestu.ui.activitys.cloud_college.two.StudentSideQA;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.util.MessageUtil;
import com.welnoto.dtcollegestu.util.SpUtil;
import com.welnoto.dtcollegestu.weight.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudCollegeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Decides the row count; each entry supplies one section title.
     */
    private List<CloudCollegeRoot.ResultBody> bodies;
    /**
     * Grid contents per row, indexed by the same position as bodies.
     */
    private List<ArrayList<HashMap<String, Object>>> itemLists;

    public CloudCollegeListAdapter(Context context, List<ArrayList<HashMap<String, Object>>> itemLists, List<CloudCollegeRoot.ResultBody> bodies) {
        this.context = context;
        this.itemLists = itemLists;
        this.bodies = bodies;
    }

    @Override
    public int getCount() {
        // The row count follows bodies alone; itemLists is never consulted here.
        return bodies == null ? 0 : bodies.size();
    }

    @Override
    public Object getItem(int position) {
        return bodies == null ? null : bodies.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloudcollege_listview, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.cloudcollegeGrideView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (bodies != null) {
            if (holder.titleText != null) {
                CloudCollegeRoot.ResultBody body = bodies.get(position);
                holder.titleText.setText(body.getText());
            }

            if (holder.gridView != null) {
                // When there are no item lists, the row keeps its title but the grid adapter is
                // cleared, and the method returns before any listener is set.
                if (itemLists == null || itemLists.size() <= 0) {
                    LogUtil.info("没有东西");
                    holder.gridView.setAdapter(null);
                    return convertView;
                }
                // A new grid adapter is built on every bind, so a recycled row always shows the
                // cells for its current position.
                final ArrayList<HashMap<String, Object>> list = itemLists.get(position);
                final CloudCollegeGridAdapter gridAdapter = new CloudCollegeGridAdapter(context, list);
                holder.gridView.setAdapter(gridAdapter);
                // The listener is replaced on every bind and captures this row's gridAdapter. Its
                // own position parameter shadows the outer one and indexes the grid cell, not the
                // list row.
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each cell map must hold a non-null "id" entry, since every branch below
                        // calls toString on it.
                        HashMap item = (HashMap) gridAdapter.getItem(position);

                        Intent intent = null;
                        // Ids "89" and "90" both open HandleTheJob. The only difference between
                        // them is the id written through SpUtil under the key "GridViewItemId"
                        // before the start.
                        if (item.get("id").toString().equals("89")) {
                            SpUtil.putString(context,"GridViewItemId",item.get("id").toString());
                            intent = new Intent(context, HandleTheJob.class);
                        } else if (item.get("id").toString().equals("90")) {
                            SpUtil.putString(context,"GridViewItemId",item.get("id").toString());
                            intent = new Intent(context, HandleTheJob.class);
                        } else if (item.get("id").toString().equals("92")) {
                            // Ids "92" and "101" both open OnLineExamination; they differ only in
                            // the "flag" extra, "1" here and "2" below.
                            intent = new Intent(context, OnLineExamination.class);
                            intent.putExtra("flag","1");
                        }else if (item.get("id").toString().equals("106")){
                            intent = new Intent(context, OnLineClassActivity.class);
                        }else if (item.get("id").toString().equals("10018")){
                            intent = new Intent(context, AttendanceManagement.class);
                        }else if (item.get("id").toString().equals("101")){
                            intent = new Intent(context, OnLineExamination.class);
                            intent.putExtra("flag","2");
                        }else if (item.get("id").toString().equals("107")){
                            intent = new Intent(context, ClassArrangement.class);
                        }else if (item.get("id").toString().equals("112")){
                            intent = new Intent(context, StudentSideQA.class);
                        }else if (item.get("id").toString().equals("96")){
                            intent = new Intent(context, GroupInformationAcivity.class);
                        }else if (item.get("id").toString().equals("100")){
                            intent = new Intent(context, ResultsExamination.class);
                        }else if (item.get("id").toString().equals("110")){
                            intent = new Intent(context, StudentWarningActivity.class);
                        }else {
                            // An unknown id only shows a notice. intent stays null, so nothing is
                            // started.
                            MessageUtil.show(context,"此功能暂未开放");
                        }
                        // The activity is started from the adapter's context, which is the Context
                        // passed to the constructor.
                        if (intent != null){
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Holds the title view and the embedded grid found once per inflated row.
     */
    class ViewHolder {
        TextView titleText;
        MyGridView gridView;
    }
}
