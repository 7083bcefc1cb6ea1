package com.jallevo.zhbc.adapter;

import android.widget.CompoundButton;

import com.jallevo.zhbc.model.CollectListModel;

/**
 * Stores each toggle in the entity, which bindHolder reads back through isCheck when the row is
 * reused.
 */
class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CollectListAdapter adapter;
    final CollectListModel.ListEntity entity;

    CollectCheckListener(CollectListAdapter adapter, CollectListModel.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        entity.setIsCheck(isChecked);
    }
}
