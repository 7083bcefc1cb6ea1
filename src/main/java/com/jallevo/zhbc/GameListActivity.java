/*
 * Loads a single page of games through the list base class, since createRequest ignores the page
 * number and canLoadMore returns false. parseResponse turns each picture name into a full path and
 * keeps the list so onItemClick can map a tapped position to its news id. The detail reply arrives
 * in onResult, which stores its first entry in gameInfo before building a fresh dialog from it.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.adapter.GameListAdapter;
import com.jallevo.zhbc.api.SpecialApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.GameInfoModel;
import com.jallevo.zhbc.model.GameListModel;

import java.util.List;

/**
 * Shows a single list of games. Tapping one requests its details under id 8 and shows them in a
 * dialog.
 */
public class GameListActivity extends RefreshListActivity<GameListModel.ListEntity> implements OnItemClickListener {
    /**
     * Replaced by each parseResponse, so positions passed to onItemClick refer to the most recent
     * list.
     */
    private List<GameListModel.ListEntity> entities;
    /**
     * Read by createDetailDialog, so it must be assigned before that method runs.
     */
    GameInfoModel.ListEntity gameInfo;

    private AlertDialog createDetailDialog() {
        // A new dialog and view are built for every detail response rather than reused.
        AlertDialog gameInfoDialog = SimpleDialog.create(this).build();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_game_dialog, null);
        gameInfoDialog.setView(view);
        TextView title = (TextView) view.findViewById(R.id.item_title);
        TextView subtitle = (TextView) view.findViewById(R.id.item_subtitle);
        TextView author = (TextView) view.findViewById(R.id.item_author);
        LSCImageView image = (LSCImageView) view.findViewById(R.id.item_image);
        TextView source = (TextView) view.findViewById(R.id.item_source);
        TextView content = (TextView) view.findViewById(R.id.item_content);
        TextView created = (TextView) view.findViewById(R.id.item_created);
        TextView summary = (TextView) view.findViewById(R.id.item_summary);
        title.setText(gameInfo.getNewsTitle());
        subtitle.setText(gameInfo.getNewsSubTitle());
        author.setText(gameInfo.getNewsAuthor());
        source.setText(gameInfo.getNewsSource());
        content.setText(gameInfo.getNewsContent());
        created.setText(gameInfo.getNewsCreated());
        summary.setText(gameInfo.getContentSummary());
        // Remote images load only when CommonUtils.shouldLoadImage() returns true; otherwise the
        // placeholder drawable is shown.
        if (CommonUtils.shouldLoadImage()) {
            image.setPlaceholder(R.drawable.img_holder).setTargetSize(70, 70).setImageURI(Uri.parse(gameInfo.getNewsTitlePicture()));
        } else {
            image.setImageResource(R.drawable.img_holder);
        }

        view.findViewById(R.id.item_download).setOnClickListener(new GameListOpenLinkListener(this));
        // The cancel listener is handed this dialog, while the download listener gets only the
        // activity.
        view.findViewById(R.id.item_cancel).setOnClickListener(new GameListDismissListener(this, gameInfoDialog));

        return gameInfoDialog;
    }


    @Override
    protected List<GameListModel.ListEntity> parseResponse(BaseModel2 model) {
        GameListModel gameList = (GameListModel) model;
        List<GameListModel.ListEntity> entities = gameList.getList();
        if (entities != null) {
            for (GameListModel.ListEntity entity : entities) {
                // The response's path is prefixed to each picture name in place. For example, path
                // "p/" and picture "a.png" give "p/a.png". A null list skips this step and is
                // returned as is.
                entity.setNewsTitlePicture(gameList.getPath() + entity.getNewsTitlePicture());
            }
        }
        this.entities = entities;
        return entities;
    }

    @Override
    public void onItemClick(int index) {
        // Id 8 must match the detail case in onResult.
        RequestDispatcher.sendRequest(8, SpecialApi.getSpecialInfo(entities.get(index).getNewsId()), this);
    }

    /**
     * Applies the same prefixing as parseResponse to the detail response, and does not store the
     * result.
     */
    protected List<GameInfoModel.ListEntity> parseGameInfo(BaseModel2 model) {
        GameInfoModel gameInfoModel = (GameInfoModel) model;
        List<GameInfoModel.ListEntity> entities = gameInfoModel.getList();
        if (entities != null) {
            for (GameInfoModel.ListEntity entity : entities) {
                entity.setNewsTitlePicture(gameInfoModel.getPath() + entity.getNewsTitlePicture());
            }
        }
        return entities;
    }

    @Override
    protected void onListReady() {
        // The back view is wired only once the list is ready, and onClick handles it by finishing.
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected Request createRequest(int page) {
        return SpecialApi.getSpecialList();
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // Ids the base class handles end here, after the progress indicator is dismissed.
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }

        switch (requestId) {
            // game detail request
            case 8: {
                // Only the first entry of the detail response is shown; without one there is no
                // detail to show.
                List<GameInfoModel.ListEntity> infos = parseGameInfo(model);
                if (infos == null || infos.isEmpty()) {
                    // An empty detail reply shows a toast and leaves gameInfo at its previous
                    // value.
                    ToastUtils.show(this, R.string.text_no_data);
                    return true;
                }
                gameInfo = infos.get(0);
                createDetailDialog().show();
                return true;
            }
            default: {
                return false;
            }
        }

    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter reports taps back to this activity, which handles them in onItemClick.
        GameListAdapter adapter = new GameListAdapter(getItems());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected boolean canLoadMore() {
        // Paging is off, which matches the single request built by createRequest.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
