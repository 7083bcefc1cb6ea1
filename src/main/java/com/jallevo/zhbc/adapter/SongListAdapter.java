/*
 * Binds song list entries to title-and-time rows inflated from item_list_song, using each entry's
 * news title and modified text. BaseListAdapter's createHolder and bindHolder forward to the typed
 * newSongHolder and bindSongHolder. The click listener is handed to each holder when it is
 * created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.SongModel.ListContentsEntity;

import java.util.List;

/**
 * 歌单列表适配器
 */
public class SongListAdapter extends BaseListAdapter {

    private List<ListContentsEntity> songs;
    /**
     * Read only at holder creation, so it needs to be set before the list builds its rows.
     */
    private OnItemClickListener itemClickListener = null;

    public SongListAdapter(List<ListContentsEntity> songs) {
        this.songs = songs;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_song;
    }

    protected SongViewHolder newSongHolder(View view) {
        SongViewHolder holder = new SongViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindSongHolder(SongViewHolder holder, int position) {
        ListContentsEntity data = songs.get(position);
        Context context = holder.titleView.getContext();

        // Both texts are set on every bind, so recycled rows always show the current entry.
        holder.titleView.setText(data.getNewsTitle());
        holder.timeView.setText(data.getNewsModified());
    }

    /**
     * 设置item点击监听器
     * @param listener item点击监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void bindHolder(BaseViewHolder viewHolder, int position) {
        bindSongHolder((SongViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newSongHolder(view);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
