/*
 * Fills a contest list row from one match record: publisher name, publish time, participant count,
 * title and cover image. It then maps the match status code to a status label and a background
 * drawable. Codes "0" and "1" share the grey background, "3" and "4" share the green one, and "2"
 * uses the red one.
 */
package com.welnoto.dtcollegestu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.entity.MatchInfoEntity;

import java.util.List;

public class ContestAdapterTwo extends BaseQuickAdapter {

    public ContestAdapterTwo(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast has no check, so every item in the adapter's list must be a MatchInfoEntity, or
        // binding throws ClassCastException.
        MatchInfoEntity matchInfoEntity = (MatchInfoEntity) item;
        bindMatch(helper, matchInfoEntity);
    }

    protected void bindMatch(BaseViewHolder helper, MatchInfoEntity matchInfoEntity ) {
        helper.setText(R.id.liveName,matchInfoEntity.getPublishName());
        helper.setText(R.id.liveDate,matchInfoEntity.getPublishTime());
        helper.setText(R.id.livePeople,matchInfoEntity.getMatchPeopleNum());
        helper.setText(R.id.liveTitle,matchInfoEntity.getMatchName());
        // Glide loads the cover image into the liveImage view with the fade animation turned off.
        Glide.with(mContext).load(matchInfoEntity.getImgUrl())
                .dontAnimate().into((ImageView) helper.getView(R.id.liveImage));
        // A status outside "0" to "4" leaves both the label and the background as they already
        // were on the row. A null status throws NullPointerException at this first equals call.
        if (matchInfoEntity.getMatchStatus().equals("1")) {
            helper.setText(R.id.textStatus,"已发布");
            helper.setBackgroundRes(R.id.bgStatus,R.drawable.live_greayone);
        } else if (matchInfoEntity.getMatchStatus().equals("2")) {
            helper.setText(R.id.textStatus,"报名中");
            helper.setBackgroundRes(R.id.bgStatus,R.drawable.live_redone);
        } else if (matchInfoEntity.getMatchStatus().equals("3")) {
            helper.setText(R.id.textStatus,"开始评分");
            helper.setBackgroundRes(R.id.bgStatus,R.drawable.live_greenone);
        } else if (matchInfoEntity.getMatchStatus().equals("4")) {
            helper.setText(R.id.textStatus,"比赛结束");
            helper.setBackgroundRes(R.id.bgStatus,R.drawable.live_greenone);
        } else if (matchInfoEntity.getMatchStatus().equals("0")) {
            helper.setText(R.id.textStatus,"未发布");
            helper.setBackgroundRes(R.id.bgStatus,R.drawable.live_greayone);
        }
    }
}
