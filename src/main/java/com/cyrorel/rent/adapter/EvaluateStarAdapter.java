/*
 * Feeds a grid of picked picture paths followed by a camera cell, with at most three pictures.
 * Positions below list.size() are picture cells and the one position after them is the camera
 * cell, which is left out once three paths are present. Taps on a picture's delete control or on
 * the camera cell go to the OnCameraClickListener set by setOnCameraClickListener; with none set,
 * those taps do nothing.
 */
package com.cyrorel.rent.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.ui.activity.OrderEvaluateActivity;
import com.cyrorel.rent.utils.BitmapUtils;

import java.util.ArrayList;

public class EvaluateStarAdapter extends BaseAdapter implements View.OnClickListener {

    private final OrderEvaluateActivity context;
    private OnCameraClickListener onCameraClickListener;

    /**
     * Paths of chosen pictures; the adapter only reads it, and removing a path is left to the
     * listener.
     */
    private ArrayList<String> list;
    private final static int PICTURE = 0;
    private final static int CAMERAS = 1;

    public EvaluateStarAdapter(OrderEvaluateActivity orderEvaluateActivity, ArrayList data) {
        context = orderEvaluateActivity;
        list = data;
    }

    @Override
    public int getCount() {
        // Adds one cell for the camera until three pictures exist: 0 paths give 1 cell, 2 give 3,
        // 3 give 3.
        return list.size() >= 3 ? list.size() : list.size() + 1;
    }

    /**
     * Swaps the list reference only; the grid shows the new list after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<String> data) {
        list = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() != 0 && (position < list.size())) {
            return PICTURE;
        }
        return CAMERAS;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Each call inflates a new view for its type instead of reusing the one passed in.
        int type = getItemViewType(position);
        switch (type) {
            case PICTURE:
                view = View.inflate(context, R.layout.item_order_evaluate_picture_display, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_camera_img);
                LinearLayout delete = (LinearLayout) view.findViewById(R.id.ll_delete);
                final RelativeLayout rlItem = (RelativeLayout) view.findViewById(R.id.rl_item_pic);
                String path = list.get(position);
                // The cell shows the bitmap that BitmapUtils.showImageView builds from the stored
                // path.
                Bitmap bitmap = BitmapUtils.showImageView(path);
                imageView.setImageBitmap(bitmap);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onCameraClickListener!=null){
                            // The listener gets the list and position so it can remove the path;
                            // hiding rlItem only hides this cell until the grid is rebuilt.
                            onCameraClickListener.deleteIcon(list,position);
                            rlItem.setVisibility(View.GONE);
                        }

                    }
                });
                break;
            case CAMERAS:
                view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_camera, null);
                LinearLayout camera = (LinearLayout) view.findViewById(R.id.ll_camera);
                TextView count = (TextView) view.findViewById(R.id.tv_pic_count);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCameraClickListener!=null){
                            // position here equals list.size(), the index where a new picture
                            // would go.
                            onCameraClickListener.camera(position);
                        }
                    }
                });
                // With no pictures the count label keeps the text from the layout; otherwise it
                // reads like "2/3".
                if (list.size()>0){
                    count.setText(list.size()+"/3");
                }

                break;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_camera:
                if (onCameraClickListener!=null){
                }
                break;
            case R.id.ll_delete:
                if (onCameraClickListener!=null){
                }
                break;
        }
    }

    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public interface OnCameraClickListener {
        void camera(int position);

        void deleteIcon(ArrayList<String> data, int position);
    }

}
