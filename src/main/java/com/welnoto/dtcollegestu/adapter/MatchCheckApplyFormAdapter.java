/*
 * Binds the filled-in values of a sign-up form into a RecyclerView row from a caller-supplied
 * layout. Each row shows the field name and the value entered for it.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.v7.widget.RecyclerView;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.custom_base_adapter.BaseRecyclerViewAdapter;
import com.welnoto.dtcollegestu.custom_base_adapter.ViewHolderHelper;
import com.welnoto.dtcollegestu.entity.SignUpFormCheckEntity;

import java.util.List;

public class MatchCheckApplyFormAdapter extends BaseRecyclerViewAdapter<SignUpFormCheckEntity> {


    public MatchCheckApplyFormAdapter(RecyclerView recyclerView, List<SignUpFormCheckEntity> list, int layoutId) {
        super(recyclerView, list, layoutId);
    }


    @Override
    public void convert(ViewHolderHelper helper, SignUpFormCheckEntity entity, int position) {
        // Uses the same two view ids as the form adapter, but the content shown is getSignValue,
        // not a default value.
        helper.setText(R.id.tv_form_name,entity.getSignName())
                .setText(R.id.tv_form_content,entity.getSignValue());
    }

}
