/*
 * Binds sign-up form fields into a RecyclerView row from a caller-supplied layout. Each row shows
 * the field name and its default value.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.v7.widget.RecyclerView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.custom_base_adapter.BaseRecyclerViewAdapter;
import com.welnoto.dtcollegestu.custom_base_adapter.ViewHolderHelper;
import com.welnoto.dtcollegestu.entity.SignUpFormEntity;

import java.util.List;

public class MatchApplyFormAdapter extends BaseRecyclerViewAdapter<SignUpFormEntity> {
    /**
     * The layout id passed here must contain tv_form_name and tv_form_content, because convert
     * writes to both.
     */
    public MatchApplyFormAdapter(RecyclerView recyclerView, List<SignUpFormEntity> list, int layoutId) {
        super(recyclerView, list, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, SignUpFormEntity entity, int position) {
        helper.setText(R.id.tv_form_name,entity.getSignName())
                .setText(R.id.tv_form_content,entity.getDefaultValues());
    }
}
