/*
 * Click handler for the issue contents list: it looks up the clicked entry in activity.listItems
 * and opens it. Only entries with view type 1 react. Catalog type "on" opens the entry's URL in an
 * external viewer. Any other type opens NewsDetailActivity for the entry's catalog id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.IssueContentListModel;

/**
 * 期刊内容项目点击监听器
 */
class IssueInfoItemClickListener implements OnItemClickListener
{
    /** 活动 */
    final IssueInfoActivity activity;

    /**
     * 期刊内容项目点击监听器构造函数
     * @param activity 活动
     */
    IssueInfoItemClickListener(final IssueInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position)
    {
        // The position must be a valid index into listItems, or get throws.
        IssueContentListModel.ListEntity currentItem = activity.listItems.get(position);

        if (currentItem.getViewType() == 1)
        {
            // equals is called on the catalog type, so it must not be null for view type 1
            // entries.
            if (currentItem.getCatalogType().equals("on"))
            {
                // An empty URL does nothing; otherwise ACTION_VIEW lets the system pick an app for
                // the URL.
                if (!currentItem.getUrl().isEmpty())
                    activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(currentItem.getUrl())));
            }
            else
            {
                if (!currentItem.getContent().isEmpty())
                {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);

                    // NewsDetailActivity receives the catalog id under "id" and the marker "per"
                    // under "type", and it is only opened when the entry has non-empty content.
                    intent.putExtra("id", currentItem.getPeriodicalCatalogId());
                    intent.putExtra("type", "per");

                    activity.startActivity(intent);
                }
            }
        }
    }
}
