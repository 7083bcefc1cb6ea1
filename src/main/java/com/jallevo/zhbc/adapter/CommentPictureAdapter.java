/*
 * Binds comment entries, each with up to five picture paths, into rows of the comment-picture
 * layout. BaseListAdapter obtains a holder through createHolder and fills it through bindHolder,
 * which casts to CommentPictureHolder, sets time, author and text, then passes each of the five
 * image slots to loadImage. A slot with no usable path is hidden, so a row shows only its filled
 * pictures. The click listener is read when a holder is created, so setListener must come before
 * rows are built.
 */
package com.jallevo.zhbc.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.List;

public class CommentPictureAdapter extends BaseListAdapter {
    /**
     * Held by reference, not copied, so the row count and the bound data follow this list as it
     * stands when asked.
     */
    private List<CommentListModel.ListEntity> entities = null;
    private OnItemClickListener listener = null;

    public CommentPictureAdapter(List<CommentListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_comment_book_picture;
    }

    @Override
    protected CommentPictureHolder createHolder(View itemView) {
        // Passes the listener current at creation time; holders built before setListener keep
        // null.
        return new CommentPictureHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindCommentHolder((CommentPictureHolder) holder, position);
    }

    protected void bindCommentHolder(CommentPictureHolder holder, int position) {
        // The position must be below getItemCount, since it indexes the list directly.
        CommentListModel.ListEntity entity = entities.get(position);
        holder.time.setText(entity.getCreateTime());
        holder.author.setText(CommonUtils.safeString(entity.getCreateUserName()));
        holder.description.setText(CommonUtils.safeString(entity.getCommentContent()));

        loadImage(holder.image1, entity.getCutPicture1());
        loadImage(holder.image2, entity.getCutPicture2());
        loadImage(holder.image3, entity.getCutPicture3());
        loadImage(holder.image4, entity.getCutPicture4());
        loadImage(holder.image5, entity.getCutPicture5());
    }

    /**
     * A path that is empty or ends in "/", such as a folder with no file name, hides the slot.
     * Otherwise the slot loads at the small item size, or shows only the placeholder when loading
     * is off.
     */
    private void loadImage(LSCImageView image, String path) {
        Resources resources = image.getContext().getResources();
        // Read in pixels from dimension resources on every call; only the loading branch uses
        // them.
        int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width_small);
        int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height_small);
        if (path.isEmpty() || path.endsWith("/")) {
            image.setVisibility(View.GONE);
        }
        else {
            // A recycled view may have been hidden for an empty slot.
            image.setVisibility(View.VISIBLE);
            // When image loading is off, the placeholder is shown.
            if (CommonUtils.shouldLoadImage()) {
                image.setPlaceholder(R.drawable.img_holder)
                        .setTargetSize(imageWidth, imageHeight)
                        .setImageURI(Uri.parse(CommonUtils.safeString(path)));
            }
            else {
                image.setPlaceholder(R.drawable.img_holder);
                image.setImageResource(R.drawable.img_holder);
            }
        }
        // Every slot's path is logged, hidden or not.
        LSCLog.logDebug(path);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
