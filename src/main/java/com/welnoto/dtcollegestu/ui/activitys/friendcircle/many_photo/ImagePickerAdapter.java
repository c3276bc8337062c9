/*
 * Shows the selected images in a RecyclerView and adds a trailing empty ImageItem as an add tile
 * while fewer than maxCount images are set. setImages copies the list and decides whether the tile
 * is needed. Each row binds through SelectedPicViewHolder. A click reports the item position to
 * the listener, or -1 for the add tile. getImages strips the add tile again, so callers see only
 * real images.
 */
package com.welnoto.dtcollegestu.ui.activitys.friendcircle.many_photo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.welnoto.dtcollegestu.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {

    private List<ImageItem> images;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private boolean hasAddButton;   //是否有添加图片的按钮
    private int maxCount;           //最多显示的张数

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createPicViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((SelectedPicViewHolder)viewHolder, position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Example with maxCount 9: passing 3 images gives 4 rows, the last being the add tile, while
     * passing 9 gives 9 rows and no tile. The size check runs before the tile is added, so it
     * counts only the real images.
     */
    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // When the add tile exists, this returns a new list without the last element.
        return hasAddButton ? new ArrayList<>(this.images.subList(0, this.images.size() - 1)) : this.images;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        /**
         * Position reported on click: the bound adapter position, or -1 for the add tile.
         */
        private int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                this.position = -1;
            } else {
                // Loading goes through the loader configured on ImagePicker, and context is cast
                // to Activity, so the adapter must be built with an Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        }
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        // maxCount must be set before setImages runs, since setImages compares against it.
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    public SelectedPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    public void bindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }



    @Override public int getItemCount() {
        return images.size();
    }
}
