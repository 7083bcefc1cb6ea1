/*
 * Fills rows of the game list layout from game entries. A GameHolder is created per row view, and
 * bindHolder copies five text fields for each position and loads the title picture. Image loading
 * is checked through CommonUtils.shouldLoadImage at bind time, so a row rebound after the setting
 * changes follows the new value. The listener is captured when each holder is built.
 */
package com.jallevo.zhbc.adapter;

import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.GameListModel;

import java.util.List;

public class GameListAdapter extends BaseListAdapter {
    private List<GameListModel.ListEntity> entities = null;
    private OnItemClickListener listener = null;

    public GameListAdapter(List<GameListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_game;
    }

    @Override
    protected GameHolder createHolder(View itemView) {
        return new GameHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindGameHolder((GameHolder) holder, position);
    }

    protected void bindGameHolder(GameHolder holder, int position) {
        GameListModel.ListEntity entity = entities.get(position);
        holder.title.setText(entity.getNewsTitle());
        holder.subtitle.setText(entity.getNewsSubTitle());
        holder.author.setText(entity.getNewsAuthor());
        holder.source.setText(entity.getNewsSource());
        holder.content.setText(entity.getNewsContent());
        // When loading is on, the title picture loads with a fixed 70 by 70 target and the
        // placeholder shown meanwhile, and its path is logged. When it is off, only the
        // placeholder resource is set.
        if (CommonUtils.shouldLoadImage()) {
            holder.image.getContext().getResources();
            holder.image.setPlaceholder(R.drawable.img_holder)
                    .setTargetSize(70, 70)
                    .setImageURI(Uri.parse(entity.getNewsTitlePicture()));
            LSCLog.logDebug(entity.getNewsTitlePicture());
        }
        else {
            holder.image.setImageResource(R.drawable.img_holder);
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
