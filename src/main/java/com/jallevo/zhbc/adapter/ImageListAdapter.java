/*
 * Shows a list of image paths as picture rows. An ImageHolder is created per row view, and
 * bindHolder casts it and loads the path at that position. When CommonUtils.shouldLoadImage is
 * false at bind time, only the img_holder_100 placeholder is set. The listener is read when each
 * holder is created.
 */
package com.jallevo.zhbc.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter {
    private List<String> images = null;
    private OnItemClickListener listener = null;

    public ImageListAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_image;
    }

    @Override
    protected ImageHolder createHolder(View itemView) {
        return new ImageHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindImageHolder((ImageHolder) holder, position);
    }

    protected void bindImageHolder(ImageHolder holder, int position) {
        String path = images.get(position);
        if (CommonUtils.shouldLoadImage()) {
            // A null path becomes an empty string so that Uri.parse always receives a string.
            if (path == null) {
                path = "";
            }

            Resources resources = holder.image.getContext().getResources();
            int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width_small);
            int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height_small);
            // The small item dimensions, read in pixels, become the target size; the path is
            // logged after loading is requested.
            holder.image.setPlaceholder(R.drawable.img_holder_100)
                    .setTargetSize(imageHeight, imageWidth)
                    .setImageURI(Uri.parse(path));
            LSCLog.logDebug(path);
        }
        else {
            holder.image.setImageResource(R.drawable.img_holder_100);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
