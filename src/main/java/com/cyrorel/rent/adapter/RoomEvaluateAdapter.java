/*
 * Shows a room's reviews in a RecyclerView: each row has the reviewer's round avatar, name, date,
 * star rating, text and an optional grid of review pictures. onCreateViewHolder inflates a row and
 * has Butter Knife fill the holder's @Bind fields. onBindViewHolder passes the position to the
 * holder's setData, which reads from the shared data list. addNewData replaces the contents of
 * that list for a pull-down refresh, while addData appends a page and reports only the inserted
 * range.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.EvaluateBean;
import com.cyrorel.rent.utils.DeviceUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 房间评价适配器
 */
public class RoomEvaluateAdapter extends BaseRecyclerAdapter {
    private final LayoutInflater mInflater;
    private List<EvaluateBean.RoomEvaluateDtoListBean> data;

    public RoomEvaluateAdapter(List<EvaluateBean.RoomEvaluateDtoListBean> list, Context context) {
        super(list, context);
        this.data = list;
        // context is a field of BaseRecyclerAdapter; the holders use it for Glide and DeviceUtils.
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false keeps the row's layout params without adding the
        // row to the parent.
        View inflate = mInflater.inflate(R.layout.item_room_envaluate, parent, false);
        RoomEvaluateViewHolder viewHolder = new RoomEvaluateViewHolder(inflate);
        // Must run before any bind, because setData relies on the @Bind fields filled here.
        ButterKnife.bind(viewHolder, inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomEvaluateViewHolder roomEvaluateViewHolder = (RoomEvaluateViewHolder) holder;
        roomEvaluateViewHolder.setData(position);
    }


    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return data.size();
    }

    class RoomEvaluateViewHolder extends BaseRecyclerAdapter.MyViewHolder {
        @Bind(R.id.iv_room_evaluate_img)
        ImageView ivRoomEvaluateImg;
        @Bind(R.id.tv_room_evaluate_name)
        TextView tvRoomEvaluateName;
        @Bind(R.id.tv_room_evaluate_date)
        TextView tvRoomEvaluateDate;
        @Bind(R.id.rb_room_star)
        AppCompatRatingBar rbRoomStar;
        @Bind(R.id.tv_envaluate_content)
        TextView tvEnvaluateContent;
        @Bind(R.id.gv_evalate)
        GridView gvEvalate;

        public RoomEvaluateViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(int position) {
            EvaluateBean.RoomEvaluateDtoListBean.UserBean user = data.get(position).getUser();
            // With no portrait URL nothing is loaded, and the image view keeps whatever it showed
            // before.
            if (user.getHeadPortrait() != null) {

                // Decodes the avatar at 30dp square and crops it to a circle; the placeholder
                // shows until loading finishes.
                Glide.with(context)
                        .load(user.getHeadPortrait())
                        .override(DeviceUtils.dip2px(context, 30), DeviceUtils.dip2px(context, 30))
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.user_icon_normal)
                        .into(ivRoomEvaluateImg);
            }
            tvRoomEvaluateName.setText(user.getNickname());
            // Date, score and content are all read from the user object, not from the review entry
            // itself.
            tvRoomEvaluateDate.setText(user.getCreateTime());
            rbRoomStar.setRating(user.getScore());
            tvEnvaluateContent.setText(user.getContent());
            List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> roomEvaluatePictureList = data.get(position).getRoomEvaluatePictureList();
            // A missing or empty picture list clears the grid's adapter, so a reused holder does
            // not keep another review's pictures.
            if (roomEvaluatePictureList != null && roomEvaluatePictureList.size() > 0) {
                gvEvalate.setAdapter(new EvaluateAdapter(context, roomEvaluatePictureList));
            } else {
                gvEvalate.setAdapter(null);
            }

        }
    }
    /*
     * 下拉时新增数据
     */

    public void addNewData(List<EvaluateBean.RoomEvaluateDtoListBean> list) {
        // Replaces the contents in place, so the list object passed to the constructor stays the
        // one being read. A null argument leaves the rows unchanged, but the view still refreshes.
        if (list != null && data != null) {
            //增加数据
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 上拉加载更多数据
     */
    public void addData(List<EvaluateBean.RoomEvaluateDtoListBean> roomEvaluateDtoList) {
        if (data != null && roomEvaluateDtoList != null) {
            data.addAll(roomEvaluateDtoList);
            // The start index is the old size: 10 rows plus 5 new ones gives a size of 15, so rows
            // 10 to 14 are reported as inserted.
            notifyItemRangeInserted(data.size() -roomEvaluateDtoList.size(), roomEvaluateDtoList.size());
        }
    }
}
