/*
 * Binds each comment record to a list row. The avatar is loaded from the record's logo address or
 * falls back to a default picture, then author name, time and text are filled in. The avatar view
 * is registered for click and long-click events, so child listeners set on the adapter fire for
 * it.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.CommentData;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter {

    public CommentAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast without a check, so the list given to the constructor must hold only
        // these reply records, or binding throws ClassCastException.
        CommentData.ResultBody.ReplayList replayList = (CommentData.ResultBody.ReplayList) item;
        bindComment(helper, replayList);
    }


    protected void bindComment(BaseViewHolder helper, CommentData.ResultBody.ReplayList replayList ) {
        // A null or empty logo shows the bundled default avatar. Any other value is loaded by
        // Glide with the fade animation turned off.
        if (replayList.getLogo()!=null && !replayList.getLogo().equals("")) {
            Glide.with(mContext).load(replayList.getLogo())
                    .dontAnimate().into((ImageView) helper.getView(R.id.myHead));
        } else {
            helper.setImageResource(R.id.myHead, R.drawable.default_avatar);
        }
        helper.setText(R.id.title,replayList.getCommName());
        helper.setText(R.id.time,replayList.getCommtime());
        helper.setText(R.id.content,replayList.getComment());
        helper.addOnClickListener(R.id.myHead).addOnLongClickListener(R.id.myHead);

    }
}
