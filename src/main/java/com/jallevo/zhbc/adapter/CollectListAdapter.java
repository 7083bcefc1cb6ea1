/*
 * Shows collected items as one of three row kinds, chosen by a listType string fixed at
 * construction. getItemLayoutId and bindHolder switch on that same value, so all rows in one
 * adapter share one layout and one field mapping. The generic field1 to field7 values mean
 * different things in each kind. Every row also gets a cover image and a check box whose state is
 * stored in the entity.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.CollectListModel;

import java.util.List;

/**
 * File descripition:藏书列表
 */

public class CollectListAdapter extends BaseListAdapter<CollectListModel.ListEntity, CollectListHolder> {

    private List<CollectListModel.ListEntity> entities;
    /**
     * Read on every layout and bind call and never reassigned, so one adapter never mixes row
     * kinds.
     */
    private String listType;

    /**
     * 构造函数
     *
     * @param entities 实体
     * @param listType 列表类型，应该是 book、per和report中的一个
     */
    public CollectListAdapter(List<CollectListModel.ListEntity> entities, String listType) {
        this.entities = entities;
        this.listType = listType;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // viewType is ignored here; the layout depends only on listType.
        int layoutId;//设置item布局
        // This must pick the same case as bindHolder, since each case binds only the views its own
        // layout is expected to contain.
        switch (listType) {
            case "per"://期刊
                layoutId = R.layout.item_list_colect_periodical;
                break;
            case "report"://文摘
                layoutId = R.layout.item_list_colect_book_review;
                break;
            case "book"://书籍
            // Any listType other than "per" or "report", e.g. "journal", falls through to the book
            // layout here and to the book mapping in bindHolder.
            default:
                layoutId = R.layout.item_list_colect_book;
                break;
        }
        return layoutId;
    }

    @Override
    protected CollectListHolder createHolder(View view) {
        return new CollectListHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(CollectListHolder holder, int pos) {
        CollectListModel.ListEntity curr = entities.get(pos);

        // The context supplies the format strings used by the per and book cases.
        Context context = holder.title.getContext();

        switch (listType) {//使用不同的数据绑定方式
            case "per"://期刊
                holder.title.setText(curr.getObjName());
                holder.author.setText(context.getString(R.string.format_chief_editor,
                        curr.getField7()));//总编辑名字拼接
                holder.code.setText(context.getString(R.string.format_issn, curr.getField1()));//issn
                holder.type.setText(context.getString(R.string.format_periodical_type_2, curr.getField4()));//期刊类型
                holder.price.setText(context.getString(R.string.format_whole_price, curr.getField6()));//价钱
                break;
            case "report"://文摘
                // For digests, field2 is the title and field1 the author, whereas in the book case
                // below field1 is the time.
                holder.title.setText(curr.getField2());
                holder.author.setText(curr.getField1());
                holder.time.setText(CommonUtils.formatTime(curr.getCreateTime()));//时间
                break;
            case "book"://书籍
            default:
                holder.title.setText(curr.getObjName());//书名
                holder.author.setText(curr.getField2());//作者
                holder.time.setText(CommonUtils.formatTime(curr.getField1()));//时间
                holder.price.setText(context.getString(R.string.format_rmb, curr.getField3()));//价钱
                break;
        }

        //所有item都有一个图片
        Resources resources = holder.image.getContext().getResources();
        int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
        int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
        // Unlike the other adapters in this package, this load runs without checking
        // CommonUtils.shouldLoadImage.
        holder.image.setPlaceholder(R.drawable.img_holder).setTargetSize(imageWidth, imageHeight)
                .setImageURI(Uri.parse(curr.getImgPath()));

        //每个item都有一个checkbox，复用时先移除旧的监听
        holder.check.setOnCheckedChangeListener(null);
        // setChecked fires any attached OnCheckedChangeListener. Clearing the listener first stops
        // this call from writing the restored state into the entity that the row showed at its
        // previous position.
        holder.check.setChecked(curr.isCheck());
        // A fresh listener on each bind ties the box to the entity now at this position.
        holder.check.setOnCheckedChangeListener(new CollectCheckListener(CollectListAdapter.this, curr));

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    private OnItemClickListener clickListener = null;

    /**
     * 设置item点击事件监听
     *
     * @param clickListener 监听引用
     */
    public void setClickListener(OnItemClickListener clickListener) {
        // Holders keep the listener given in createHolder, so a later call only reaches rows created
        // after it.
        this.clickListener = clickListener;
    }

}
