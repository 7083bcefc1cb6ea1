/*
 * Lists flat category entries as title rows. Each entry picks its own view type through
 * getItemViewType, while the layout comes from the value passed to getItemLayoutId. Holders get
 * the click listener that is held at the moment they are created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.CategoryFlatModel;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter {
    private List<CategoryFlatModel> categoryList;
    private OnItemClickListener itemClickListener;

    public CategoryAdapter(List<CategoryFlatModel> categoryList) {
        this.categoryList = categoryList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // An argument of 1 selects item_list_category. Every other value, including 0 and
        // negatives, selects item_list_category_2.
        return position == 1 ? R.layout.item_list_category : R.layout.item_list_category_2;
    }

    protected CategoryHolder createHolder(View view) {
        return new CategoryHolder(view, itemClickListener);
    }

    protected void bindHolder(CategoryHolder holder, int position) {
        CategoryFlatModel category = categoryList.get(position);
        // Names pass through CommonUtils.safeString before display.
        holder.titleView.setText(CommonUtils.safeString(category.getName()));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((CategoryHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the entry at this position, not worked out from the position
        // number.
        CategoryFlatModel category = categoryList.get(position);
        return category.getViewType();
    }

}
