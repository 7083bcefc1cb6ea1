/*
 * Turns the host screen's delete commands into one delete request for the bound collection page.
 * Each command first checks the fragment's resumed flag, so only a page between onResume and
 * onStop acts. The ids are joined with commas and sent with request code 1, and the fragment's
 * onResult then reloads the list.
 */
package com.jallevo.zhbc;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.model.CollectListModel;

import java.util.List;

class CollectActionCallback implements CollectActionListener {

    final MyCollectListFragment fragment;

    CollectActionCallback(MyCollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void deleteChecked() {
        if (!fragment.resumed) return;
        // 取消收藏(list)
        List<CollectListModel.ListEntity> dataList = fragment.getItems();
        if (dataList != null && !dataList.isEmpty()) {
            // Example: checked items with ids 4 and 9 give "4,9"; a comma is added only before the
            // second and later ids.
            String ids = "";
            for (CollectListModel.ListEntity item : dataList) {
                // 获取需要删除的收藏
                LSCLog.logDebug("isCheck-for" + item.getCollectionId());
                if (item.isCheck()) {
                    LSCLog.logDebug("isCheck" + item.getCollectionId());
                    if (!ids.isEmpty()) {
                        ids += ",";
                    }
                    ids += item.getCollectionId();
                }
            }
            // When nothing is checked, no progress is shown and no request is sent.
            if (!ids.isEmpty()) {
                fragment.showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(1,
                        MemberApi.deleteMemberCollections(ids), fragment);
            }
        } else {
            LSCLog.logDebug("dataList == null");
        }
    }

    @Override
    public void deleteAll() {
        if (!fragment.resumed) return;
        // 取消全部收藏(list)
        List<CollectListModel.ListEntity> dataList = fragment.getItems();
        if (dataList != null && !dataList.isEmpty()) {
            // Same join as deleteChecked, but over every item, checked or not.
            String ids = "";
            for (CollectListModel.ListEntity item : dataList) {
                // 获取需要删除的收藏
                if (!ids.isEmpty()) {
                    ids += ",";
                }
                ids += item.getCollectionId();
            }
            if (!ids.isEmpty()) {
                fragment.showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(1,
                        MemberApi.deleteMemberCollections(ids), fragment);
            }
        }
    }
}
