/*
 * Lets the user pick a book category from a single, unpaged list and returns the chosen id to the
 * calling activity. parseResponse flattens the two-level category tree into rows tagged with view
 * type 1 for the leading entry and top-level categories and 2 for children. The adapter draws
 * those rows, and onItemClick hands back the picked row's id with RESULT_OK.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.CategoryAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.CategoryFlatModel;
import com.jallevo.zhbc.model.CategoryListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 系 　　名: CategoryActivity<br>
 * 描       述:　图书分类列表<br>
 */
public class CategoryActivity extends RefreshListActivity<CategoryFlatModel> implements OnItemClickListener {

    /**
     * 获取原始数据的下一页请求
     *
     * @param page 下一页的页码
     * @return 请求对象
     */
    @Override
    protected Request createRequest(int page) {
        // The page number is ignored; canLoadMore returning false keeps the list to this one
        // request.
        return BookApi.getCategories();
    }

    /**
     * 将请求的数据转换为列表视图要显示的实体对象
     *
     * @param response 返回的实体对象
     * @return 列表视图实体对象集合
     */
    @Override
    protected List<CategoryFlatModel> parseResponse(BaseModel2 response) {
        List<CategoryFlatModel> itemList = new ArrayList<>();
        itemList.clear();
        List<CategoryListModel.ListEntity> categories = ((CategoryListModel)response).getList();
        // A leading entry, built locally rather than from the response, is always the first row,
        // even when the response holds no categories.
        CategoryFlatModel noCategoryItem = new CategoryFlatModel();
        noCategoryItem.setId("");
        noCategoryItem.setName(getString(R.string.label_not_select_category));
        noCategoryItem.setViewType(1);
        itemList.add(noCategoryItem);
        if (categories == null || categories.isEmpty()) {
            return itemList;
        }
        // Children follow their parent directly. Example: A with children a1, a2 and B with none
        // yield [leading entry, A, a1, a2, B] with view types 1, 1, 2, 2, 1.
        for (CategoryListModel.ListEntity listEntity : categories) {
            CategoryFlatModel item = new CategoryFlatModel();
            item.setId(listEntity.getCategory().getGoodscategoryid());
            item.setName(listEntity.getCategory().getShowName());
            item.setViewType(1);
            itemList.add(item);
            List<CategoryListModel.ListEntity.CategoryListEntity> children = listEntity.getList();
            if (children == null || children.isEmpty()) {
                continue;
            }
            for (CategoryListModel.ListEntity.CategoryListEntity child : children) {
                CategoryFlatModel childItem = new CategoryFlatModel();
                childItem.setId(child.getGoodscategoryid());
                childItem.setName(child.getShowName());
                childItem.setViewType(2);
                itemList.add(childItem);
            }
        }
        return itemList;
    }

    /**
     * 创建列表适配器对象
     *
     * @return 列表适配器对象
     */
    @Override
    protected BaseListAdapter createAdapter() {
        CategoryAdapter adapter = new CategoryAdapter(getItems());
        adapter.setItemClickListener(this);
        setTitle(R.string.label_book_category);
        return adapter;
    }

    /**
     * 设置是否能够加载下一页
     *
     * @return 能否加载下一页
     */
    @Override
    protected boolean canLoadMore() {
        return false;
    }

    /**
     * 列表项点击事件监听函数
     *
     * @param position 点击的列表项索引位置
     */
    @Override
    public void onItemClick(int position) {
        // Any row, parent or child, can be picked; its id goes back under the extra "id" and the
        // activity closes.
        Intent result = new Intent();
        result.putExtra("id", getItems().get(position).getId());
        setResult(RESULT_OK, result);
        finish();
    }
}
