/*
 * Lists the user's own comments in one of three forms, chosen by the type string given at
 * construction. "per" and "book" share the my-comment layout with title, formatted time, quoted
 * content and reply state. "image" uses the my-picture layout with book details, a cover and a
 * reply flag. Any other type uses the periodical-comment layout with author, raw time and content.
 * getItemLayoutId and bindMyCommentHolder switch on the same strings, so each layout is bound by
 * its own branch, and one MyCommentHolder type serves all three.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.List;

public class MyCommentAdapter extends BaseListAdapter {
    /**
     * Fixed for the adapter's life, so every row uses the same layout and the viewType argument is
     * ignored.
     */
    private String type;
    private List<CommentListModel.ListEntity> entities = null;
    private OnItemClickListener listener = null;

    public MyCommentAdapter(List<CommentListModel.ListEntity> entities, String type) {
        this.entities = entities;
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Must agree with the cases in bindMyCommentHolder: a type added here without a matching
        // branch there is bound through the default branch.
        switch (type){
            case "per":
            case "book":
                return R.layout.item_list_my_comment;
            case "image":
                return R.layout.item_list_my_picture;
            default:
                return R.layout.item_list_periodical_comment;
        }
    }

    @Override
    protected MyCommentHolder createHolder(View itemView) {
        // The holder looks up every field's ID whatever the layout. Views absent from the chosen
        // layout come back null from findViewById, so each type's branch must touch only the
        // fields its layout has.
        return new MyCommentHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindMyCommentHolder((MyCommentHolder) holder, position);
    }

    protected void bindMyCommentHolder(MyCommentHolder holder, int position) {
        CommentListModel.ListEntity entity = entities.get(position);

        switch (type) {
            case "per":
            case "book": {
                Context context = holder.time.getContext();
                // A null time becomes an empty string before formatting.
                String createTime = CommonUtils.safeString(entity.getCreateTime());
                holder.time.setText(
                        CommonUtils.formatTime(createTime));
                holder.title.setText(CommonUtils.safeString(entity.getCommentObjName()));
                holder.description.setText(context.getString(R.string.format_my_comment,
                        CommonUtils.safeString(entity.getCommentContent())));

                // Audit status "2" marks a replied comment: the flag shows the replied label in
                // the accent colour and the admin reply appears. Any other status shows the
                // not-replied label in the primary colour and hides the reply with GONE. Both
                // cases set visibility, so a recycled row never keeps a stale reply.
                if (entity.getAuditStatus().equals("2")) {
                    holder.flag.setText(context.getString(R.string.label_replayed));
                    holder.flag.setTextColor(context.getResources().getColor(R.color.colorTextContentAccent));
                    holder.replay.setVisibility(View.VISIBLE);
                    holder.replay.setText(
                            context.getString(R.string.format_admin_reply,
                                    entity.getReplyContent())
                    );
                }
                else {
                    holder.flag.setText(context.getString(R.string.label_not_replay));
                    holder.flag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.replay.setVisibility(View.GONE);
                }
                break;
            }
            case "image": {
                Context context = holder.time.getContext();
                holder.time.setText(CommonUtils.formatTime(entity.getCreateTime()));
                holder.author.setText(CommonUtils.safeString(entity.getField2Author()));
                holder.isbn.setText(CommonUtils.safeString(entity.getField3Isbn()));
                holder.price.setText(context.getString(R.string.format_rmb,
                        CommonUtils.safeString(entity.getField5Price())));
                if (CommonUtils.shouldLoadImage()) {
                    // The cover loads at the item_image dimensions, not the small ones the picture
                    // lists use.
                    Resources resources = holder.image.getContext().getResources();
                    int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
                    int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
                    holder.image.setPlaceholder(R.drawable.img_holder)
                            .setTargetSize(imageWidth, imageHeight)
                            .setImageURI(Uri.parse(CommonUtils.safeString(entity.getField4Cover())));
                }

                holder.title.setText(CommonUtils.safeString(entity.getCommentObjName()));


                // Same status rule as above, without a reply line.
                if (entity.getAuditStatus().equals("2")) {
                    holder.flag.setText(context.getString(R.string.label_replayed));
                    holder.flag.setTextColor(context.getResources().getColor(R.color.colorTextContentAccent));
                }
                else {
                    holder.flag.setText(context.getString(R.string.label_not_replay));
                    holder.flag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
                break;
            }
            default: {
                // Shows the creation time as stored, unformatted, unlike the other two branches.
                holder.author.setText(CommonUtils.safeString(entity.getCreateUserName()));
                holder.time.setText(CommonUtils.safeString(entity.getCreateTime()));
                holder.description.setText(CommonUtils.safeString(entity.getCommentContent()));
            }
        }

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
