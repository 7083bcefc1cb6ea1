/*
 * Shows one book's detail page. onCreate reads the book id from the launching intent and sends
 * three requests with this activity as listener, and their replies come back through onResult
 * keyed by request id (0 book info, 1 hot recommendations, 3 favourite state). The book reply
 * fills the header views, up to three comment slots and the view history, and stores bookEntity,
 * which most onClick branches read to build intents for other screens. The favourite button
 * toggles through requests 2 (save) and 4 (delete), with isFavorite and favoriteId carrying the
 * state between clicks and replies. Sharing uses a list dialog built once in onCreate and a
 * toolbar popup built in onCreateOptionsMenu.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.adapter.NewBookGridAdapter;
import com.jallevo.zhbc.adapter.ShareListAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.NewBookListModel;
import com.jallevo.zhbc.model.ShareListModel;
import com.jallevo.zhbc.model.ViewHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class BookInfoActivity extends BaseActivity {
    private LSCImageView coverImage;
    private TextView titleView;
    private TextView descriptionView;
    private TextView authorView;
    private TextView publicTimeView;
    private TextView seriesView;
    private TextView isbnView;
    private TextView priceView;
    private TextView editionView;
    private TextView bindingView;
    private TextView clickCountView;
    private TextView wordCountView;
    private TextView banshiView;
    private TextView pagerView;
    private TextView formatView;

    private TextView commentUser1;
    private TextView commentTime1;
    private TextView commentText1;
    private TextView commentUser2;
    private TextView commentTime2;
    private TextView commentText2;
    private TextView commentUser3;
    private TextView commentTime3;
    private TextView commentText3;

    private RelativeLayout commentLayout1;
    private RelativeLayout commentLayout2;
    private RelativeLayout commentLayout3;
    private View dividerLine;

    private TextView favoriteButton;

    /**
     * Null until request 0 returns a non-empty list. It is then the first entry of that reply,
     * with its cover field already rewritten to a full address.
     */
    BookListModel.ListEntity bookEntity;

    /**
     * Backing list for recommendAdapter. Case 1 of onResult replaces its contents with at most
     * four books and then notifies the adapter.
     */
    List<NewBookListModel.ListEntity> recommendBooks = new ArrayList<>();
    private NewBookGridAdapter recommendAdapter;
    /**
     * Taken from the launching intent's "id" extra and sent with requests 0, 1, 2 and 3. It is
     * also passed on to the detail and cover screens.
     */
    String bookId;
    AlertDialog shareDialog;

    /**
     * The list passed to shareAdapter here is filled with five share targets later, in onCreate,
     * after the adapter has been constructed.
     */
    private List<ShareListModel> shareItems = new ArrayList<>();
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    /**
     * Request 4 deletes the favourite by this id. Cases 2 and 3 of onResult store it whenever they
     * mark the book as a favourite.
     */
    private String favoriteId;
    /**
     * Chooses between delete (request 4) and save (request 2) when the favourite button is
     * clicked.
     */
    private boolean isFavorite = false;

    /**
     * Builds the share chooser as a dialog whose content view is a vertical RecyclerView over the
     * given adapter. The row click listener receives the dialog itself, so a chosen row can act on
     * it. The dialog is returned without being shown.
     */
    private AlertDialog createShareDialog(ShareListAdapter shareAdapter){
        AlertDialog dialog = SimpleDialog.create(this).build();

        RecyclerView recyclerView = new RecyclerView(this);
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shareAdapter);

        shareAdapter.setItemClickListener(new BookInfoShareListener(this, dialog));
        dialog.setView(recyclerView);
        return dialog;
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        // The base class sees every reply first. When it reports the reply as handled, only the
        // progress indicator is closed here and none of the cases below run.
        if(super.onResult(requestId, result)){
            dismissProgress();
            return true;
        }
        // Cases match the ids given to RequestDispatcher: 0, 1 and 3 come from onCreate, and 2 and
        // 4 come from the favourite click. An unknown id falls through to return false.
        switch (requestId){
            case 0: {
                BookListModel model = (BookListModel) result;
                List<BookListModel.ListEntity> list = model.getList();
                // A missing or empty list means no such book, so the screen closes itself with a
                // toast rather than show blank fields.
                if(list == null || list.isEmpty()){
                    ToastUtils.show(this, R.string.text_no_data);
                    finish();
                    return true;
                }
                bookEntity = list.get(0);
                // The reply carries a base path separately from the relative cover. Prefixing
                // rewrites the entity's field in place, so the history record below gets the full
                // address. For example, path "p/" and cover "c.jpg" become "p/c.jpg".
                bookEntity.setBookCover1(model.getPath()+bookEntity.getBookCover1());
                // Only large screens load the remote cover, sized to the info image height and a
                // width from AppCache.getScreenWidth(). Other screens show just the placeholder.
                if (CommonUtils.isLargeScreen()){
                    int height = getResources().getDimensionPixelOffset(R.dimen.info_image_height);
                    int width = AppCache.getScreenWidth();
                    coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    coverImage
                            .setPlaceholder(R.drawable.img_holder)
                            .setTargetSize(width, height)
                            .setImageURI(Uri.parse(bookEntity.getBookCover1()));
                } else {
                    // Other screens still show the placeholder drawable, so the image area is
                    // never left empty.
                    coverImage.setImageResource(R.drawable.img_holder);
                }
                titleView.setText(bookEntity.getBookShowName());
                descriptionView.setText(CommonUtils.formatDescription(bookEntity.getBookDescription()));
                authorView.setText(bookEntity.getAuthor());
                publicTimeView.setText(CommonUtils.formatDate(bookEntity.getIssueTime()));
                // The series text comes from the reply's RData, not from the book entry.
                seriesView.setText(model.getRData());
                isbnView.setText(bookEntity.getIsbn());
                // The price is formatted through the format_rmb string resource.
                priceView.setText(getString(R.string.format_rmb, bookEntity.getPrice()));
                editionView.setText(bookEntity.getRevision());
                bindingView.setText(bookEntity.getBinding());
                clickCountView.setText(bookEntity.getSumClickCount());
                wordCountView.setText(bookEntity.getFontCount());
                banshiView.setText(bookEntity.getBanshi());
                pagerView.setText(bookEntity.getPager());
                formatView.setText(bookEntity.getBookFormat());

                // The layout has three fixed comment slots. The divider shows only when there are
                // no comments. A list longer than three fills the slots with its first three.
                List<BookListModel.CommentsEntity> comments = bookEntity.getComments();
                if(comments == null || comments.isEmpty()){
                    commentLayout1.setVisibility(View.GONE);
                    commentLayout2.setVisibility(View.GONE);
                    commentLayout3.setVisibility(View.GONE);
                    dividerLine.setVisibility(View.VISIBLE);
                } else {
                    // Sizes 1 and 2 fill only the leading slots and hide the rest. Every case sets
                    // all three layouts and the divider, so no visibility from an earlier reply
                    // lingers.
                    switch (Math.min(comments.size(), 3)){
                        case 3:
                            commentUser1.setText(comments.get(0).getCreateusername());
                            commentTime1.setText(comments.get(0).getCreatetime());
                            commentText1.setText(comments.get(0).getCommentcontent());
                            commentUser2.setText(comments.get(1).getCreateusername());
                            commentTime2.setText(comments.get(1).getCreatetime());
                            commentText2.setText(comments.get(1).getCommentcontent());
                            commentUser3.setText(comments.get(2).getCreateusername());
                            commentTime3.setText(comments.get(2).getCreatetime());
                            commentText3.setText(comments.get(2).getCommentcontent());
                            commentLayout1.setVisibility(View.VISIBLE);
                            commentLayout2.setVisibility(View.VISIBLE);
                            commentLayout3.setVisibility(View.VISIBLE);
                            dividerLine.setVisibility(View.GONE);
                            break;
                        case 2:
                            commentUser1.setText(comments.get(0).getCreateusername());
                            commentTime1.setText(comments.get(0).getCreatetime());
                            commentText1.setText(comments.get(0).getCommentcontent());
                            commentUser2.setText(comments.get(1).getCreateusername());
                            commentTime2.setText(comments.get(1).getCreatetime());
                            commentText2.setText(comments.get(1).getCommentcontent());
                            commentLayout1.setVisibility(View.VISIBLE);
                            commentLayout2.setVisibility(View.VISIBLE);
                            commentLayout3.setVisibility(View.GONE);
                            dividerLine.setVisibility(View.GONE);
                            break;
                        case 1:
                            commentUser1.setText(comments.get(0).getCreateusername());
                            commentTime1.setText(comments.get(0).getCreatetime());
                            commentText1.setText(comments.get(0).getCommentcontent());
                            commentLayout1.setVisibility(View.VISIBLE);
                            commentLayout2.setVisibility(View.GONE);
                            commentLayout3.setVisibility(View.GONE);
                            dividerLine.setVisibility(View.GONE);
                            break;
                    }
                }

                // Records the loaded book in the view history through AppCache, using the already
                // prefixed cover address and the book's id, price and display name.
                ViewHistoryModel historyModel = new ViewHistoryModel();
                historyModel.setId(bookEntity.getBookId());
                historyModel.setImage(bookEntity.getBookCover1());
                historyModel.setPrice(bookEntity.getPrice());
                historyModel.setTitle(bookEntity.getBookShowName());
                AppCache.addViewBookHistory(historyModel);
                dismissProgress();
                return true;
            }
            case 1: {
                NewBookListModel model = (NewBookListModel) result;
                List<NewBookListModel.ListEntity> list = model.getList();
                // When the list is missing or empty, recommendBooks keeps whatever it held and
                // only the notification below runs.
                if(list != null && !list.isEmpty()){
                    for(NewBookListModel.ListEntity entity : list){
                        // Each cover gets the reply's base path prepended before display.
                        entity.setBookCover(model.getPath()+entity.getBookCover());
                    }
                    recommendBooks.clear();
                    // Keeps at most the first four books. Seven results give four entries, and two
                    // results give two.
                    recommendBooks.addAll(list.subList(0, Math.min(list.size(), 4)));
                    recommendAdapter.notifyDataSetChanged();
                }
                // Called whether or not the list had items, so an empty reply still refreshes the
                // grid.
                recommendAdapter.notifyDataSetChanged();
                return true;
            }
            case 2: {
                // A non-empty RData is the new favourite record's id. A null or empty value means
                // saving failed: isFavorite is reset and the button is left as it was.
                String id = ((BaseModel) result).getRData();
                if(id == null || id.isEmpty()){
                    ToastUtils.show(this, R.string.label_collect_fail);
                    isFavorite = false;
                } else {
                    ToastUtils.show(this, R.string.label_collect_success);
                    favoriteId = id;
                    // The red star and the has-favourite label mark the book as collected.
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star_red, 0, 0);
                    favoriteButton.setText(R.string.label_has_favorite);
                    isFavorite = true;
                }
                dismissProgress();
                return true;
            }
            case 3:{
                // A non-empty value means the book is already a favourite and is that favourite's
                // id. An empty value means it is not one. Progress stays up until the book has
                // loaded, since the buttons read it.
                String state = ((BaseModel)result).getRData();
                if(state == null || state.isEmpty()){
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star, 0, 0);
                    favoriteButton.setText(R.string.label_favorite);
                    isFavorite = false;
                } else {
                    favoriteId = state;
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star_red, 0, 0);
                    favoriteButton.setText(R.string.label_has_favorite);
                    isFavorite = true;
                }
                if (bookEntity != null) {
                    dismissProgress();
                }
                return true;
            }
            case 4:{
                BaseModel model = (BaseModel) result;
                // An RData of "true" means the deletion succeeded, so the button returns to the
                // plain star. Any other value restores the favourite look and keeps isFavorite
                // true.
                if(model.getRData().equals("true")){
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star, 0, 0);
                    favoriteButton.setText(R.string.label_favorite);
                    isFavorite = false;
                } else {
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star_red, 0, 0);
                    favoriteButton.setText(R.string.label_has_favorite);
                    isFavorite = true;
                }
                dismissProgress();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class, every activity result is forwarded to the Weibo share manager's
        // authorisation handler.
        WeiboShareManager.getInstance().handleAuthResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);

        // The detail row and the cover image both route their clicks to onClick on this activity.
        findViewById(R.id.book_info_detail_info).setOnClickListener(this);
        findViewById(R.id.book_info_image).setOnClickListener(this);

        findViewById(R.id.book_info_detail_author_info).setOnClickListener(this);
        favoriteButton = (TextView) findViewById(R.id.book_info_favorite);
        favoriteButton.setOnClickListener(this);
        findViewById(R.id.book_info_feature_chapter).setOnClickListener(this);
        findViewById(R.id.book_info_hot_recommend).setOnClickListener(this);
        findViewById(R.id.book_info_book_review).setOnClickListener(this);
        findViewById(R.id.book_info_resource).setOnClickListener(this);
        findViewById(R.id.book_info_comment_and_picture_label).setOnClickListener(this);
        findViewById(R.id.book_info_buy_book).setOnClickListener(this);
        findViewById(R.id.book_info_share).setOnClickListener(this);

        coverImage = (LSCImageView) findViewById(R.id.book_info_image);
        titleView = (TextView) findViewById(R.id.book_info_title);
        authorView = (TextView) findViewById(R.id.book_info_author);
        descriptionView = (TextView) findViewById(R.id.book_info_description);
        publicTimeView = (TextView) findViewById(R.id.book_info_public_time);
        seriesView = (TextView) findViewById(R.id.book_info_series);
        isbnView = (TextView) findViewById(R.id.book_info_isbn);
        priceView = (TextView) findViewById(R.id.book_info_price);
        editionView = (TextView) findViewById(R.id.book_info_edition);
        bindingView = (TextView) findViewById(R.id.book_info_binding);
        clickCountView = (TextView) findViewById(R.id.book_info_sum_click_count);
        wordCountView = (TextView) findViewById(R.id.book_info_word_count);
        banshiView = (TextView) findViewById(R.id.book_info_banshi);
        pagerView = (TextView) findViewById(R.id.book_info_pager);
        formatView = (TextView) findViewById(R.id.book_info_format);

        commentLayout1 = (RelativeLayout) findViewById(R.id.book_info_comment_list1);
        commentLayout2 = (RelativeLayout) findViewById(R.id.book_info_comment_list2);
        commentLayout3 = (RelativeLayout) findViewById(R.id.book_info_comment_list3);
        dividerLine = findViewById(R.id.divider_light);

        commentUser1 = (TextView) findViewById(R.id.book_info_comment_list1_user_label);
        commentTime1 = (TextView) findViewById(R.id.book_info_comment_list1_time_label);
        commentText1 = (TextView) findViewById(R.id.book_info_comment_list1_context_label);
        commentUser2 = (TextView) findViewById(R.id.book_info_comment_list2_user_label);
        commentTime2 = (TextView) findViewById(R.id.book_info_comment_list2_time_label);
        commentText2 = (TextView) findViewById(R.id.book_info_comment_list2_context_label);
        commentUser3 = (TextView) findViewById(R.id.book_info_comment_list3_user_label);
        commentTime3 = (TextView) findViewById(R.id.book_info_comment_list3_time_label);
        commentText3 = (TextView) findViewById(R.id.book_info_comment_list3_context_label);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.book_info_hot_recommend_list);
        // Recommendations are shown in a two-column grid, and the adapter is bound to
        // recommendBooks.
        recyclerView.setLayoutManager(new GridMeasureLayoutManager(this, 2));
        recommendAdapter = new NewBookGridAdapter(recommendBooks, 0);
        // Grid taps go to BookInfoItemClickListener, which is given this activity.
        recommendAdapter.setClickListener(new BookInfoItemClickListener(this));
        recyclerView.setAdapter(recommendAdapter);

        // Progress is shown before the three requests. Case 0 closes it, and case 3 closes it too
        // once a book has loaded.
        showProgress(R.string.text_loading);
        bookId = getIntent().getStringExtra("id");
        Log.e("id", bookId);
        RequestDispatcher.sendRequest(0, BookApi.getBookInfo(bookId, "0"), this);
        RequestDispatcher.sendRequest(1, BookApi.getHotFocusBooks(1, bookId), this);
        // The favourite check sends the session user name, which the favourite click treats as a
        // guest when it is empty. Its reply sets the button in case 3.
        RequestDispatcher.sendRequest(3, MemberApi.checkIsCollected(UserSession.getUserName(), bookId), this);

        // Clearing before the five adds leaves shareItems holding exactly these targets, in this
        // order.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));

        // Built once here and only shown on each share click. It reuses shareAdapter.
        shareDialog = createShareDialog(shareAdapter);

    }

    @Override
    public void onClick(View v) {
        // Every branch except share, favourite and the cover image reads bookEntity, so those
        // branches rely on request 0 having returned a book.
        switch(v.getId()){
            case R.id.book_info_share:
                shareDialog.show();
                break;
            case R.id.book_info_favorite:
                // A blank session user name opens the login screen instead of changing the
                // favourite.
                if (UserSession.getUserName().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (isFavorite) {
                    showProgress(R.string.text_loading);
                    RequestDispatcher.sendRequest(4, MemberApi.deleteMemberCollections(favoriteId), this);
                } else {
                    showProgress(R.string.text_loading);
                    RequestDispatcher.sendRequest(2, MemberApi.saveBookCollection(UserSession.getUserName(), bookId), this);
                }
                break;
            case R.id.book_info_buy_book:
                startActivity(new Intent(this, BuyBookActivity.class)
                        .putExtra("id", bookEntity.getBookId()));
                break;
            case R.id.book_info_detail_info:
                // Passes the book's fields as extras with an empty type. The author branch below
                // sends the same set plus authorProfile and type "author_intro".
                Intent detailsIntent = new Intent(this, BookInfoDetailActivity.class);
                detailsIntent.putExtra("author", bookEntity.getAuthor());
                detailsIntent.putExtra("name", bookEntity.getBookShowName());
                detailsIntent.putExtra("isbn", bookEntity.getIsbn());
                // The series extra carries the category id, not the series text shown on this
                // screen.
                detailsIntent.putExtra("series", bookEntity.getCategoryId());
                detailsIntent.putExtra("startDate", bookEntity.getIssueTime());
                detailsIntent.putExtra("wordCount", bookEntity.getFontCount());
                detailsIntent.putExtra("price", bookEntity.getPrice());
                detailsIntent.putExtra("edition", bookEntity.getRevision());
                detailsIntent.putExtra("format", bookEntity.getBookFormat());
                detailsIntent.putExtra("binding", bookEntity.getBinding());
                detailsIntent.putExtra("description", bookEntity.getBookDescription());
                detailsIntent.putExtra("preface", bookEntity.getBookCatalog());
                detailsIntent.putExtra("editorsPicks", bookEntity.getEditingRecommendation());
                detailsIntent.putExtra("seriesIntro", bookEntity.getBookSeriesIntroduction());
                detailsIntent.putExtra("id", bookId);
                detailsIntent.putExtra("type", "");
                startActivity(detailsIntent);
                break;
            case R.id.book_info_detail_author_info:
                Intent authorIntent = new Intent(this, BookInfoDetailActivity.class);
                authorIntent.putExtra("author", bookEntity.getAuthor());
                authorIntent.putExtra("name", bookEntity.getBookShowName());
                authorIntent.putExtra("isbn", bookEntity.getIsbn());
                authorIntent.putExtra("series", bookEntity.getCategoryId());
                authorIntent.putExtra("startDate", bookEntity.getIssueTime());
                authorIntent.putExtra("wordCount", bookEntity.getFontCount());
                authorIntent.putExtra("price", bookEntity.getPrice());
                authorIntent.putExtra("edition", bookEntity.getRevision());
                authorIntent.putExtra("format", bookEntity.getBookFormat());
                authorIntent.putExtra("binding", bookEntity.getBinding());
                authorIntent.putExtra("description", bookEntity.getBookDescription());
                authorIntent.putExtra("preface", bookEntity.getBookCatalog());
                authorIntent.putExtra("editorsPicks", bookEntity.getEditingRecommendation());
                authorIntent.putExtra("seriesIntro", bookEntity.getBookSeriesIntroduction());
                authorIntent.putExtra("id", bookId);
                authorIntent.putExtra("authorProfile", bookEntity.getAuthorProfile());
                authorIntent.putExtra("type", "author_intro");
                startActivity(authorIntent);
                break;
            case R.id.book_info_feature_chapter:
                // The feature chapter screen receives the book's foreword under the "description"
                // key.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("type","featureChapter")
                        .putExtra("description", bookEntity.getBookForeword()));
                break;
            case R.id.book_info_book_review:
                // The review list is keyed by ISBN under "id", while the comment list below uses
                // the book id.
                startActivity(new Intent(this, BookReviewListActivity.class)
                        .putExtra("id", bookEntity.getIsbn()));
                break;
            case R.id.book_info_resource:
                startActivity(new Intent(this, ResourceActivity.class)
                        .putExtra("isbn", bookEntity.getIsbn()));
                break;
            case R.id.book_info_comment_and_picture_label:
                startActivity(new Intent(this, CommentTabListActivity.class)
                        .putExtra("id", bookEntity.getBookId()));
                break;
            case R.id.book_info_image:
                // The cover screen gets bookId from the intent and loads the book again itself.
                Intent intent = new Intent(this, BookInfoCoverActivity.class);
                intent.putExtra("id", bookId);
                startActivity(intent);
                break;
            case R.id.book_info_hot_recommend:
                startActivity(new Intent(this, RecommendHotListActivity.class)
                        .putExtra("id", bookEntity.getBookId()));
                break;
        }
    }

    String shareText;
    ShareMenuPopup popupMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the toolbar's more button and builds the share popup. popupmenu uses both, so it
        // works only after the options menu has been created.
        moreButton = (ImageButton)findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu =  new ShareMenuPopup(this, popupListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new BookInfoPopupFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }
    ImageButton moreButton;
    /**
     * Built during field initialisation, then handed to the popup created in onCreateOptionsMenu.
     */
    private View.OnClickListener popupListener = new BookInfoMenuClickListener(this);
    /**
     * Places the popup relative to the clicked view's screen position, using moreButton's size.
     * With the view at (1000, 50) and a 96 by 96 button, x = 1000 - 72 - 48 = 880 and y = 50 + 48
     * + 24 = 122. Integer division drops the fractions from odd sizes.
     */
    public void popupmenu(View v){
        int[] loc=new int[2];
        v.getLocationOnScreen(loc);
        int[] popupLocation =new int[2];
        popupLocation[0] = loc[0]-72-moreButton.getWidth()/2;
        popupLocation[1] = loc[1]+moreButton.getHeight()/2+moreButton.getHeight()/4;
        popupMenu.showAtLocation(v, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1]);
    }
}
