/*
 * Shows one comment, fetched by the id in the intent, together with the book or periodical it is
 * about. The intent's type extra decides both which fields the layout shows in onCreate ("per" for
 * a periodical, anything else for a book, with "image" also getting a horizontal picture strip)
 * and which branch of onResult fills them. onResult takes the first entry of the response, stores
 * its object id for onClick, and prefixes server paths onto image names before loading them.
 * Tapping the info zone opens the periodical or book page for that object once it is known.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.adapter.ImageListAdapter;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends BaseActivity {

    /**
     * Null until a response with data arrives; onClick ignores taps while it is null or empty.
     */
    private String objectId;//期刊或者图书编号
    private LSCImageView coverImage;
    private TextView titleView;
    private TextView authorView;
    private TextView isbnView;
    private TextView descriptionView;
    private TextView replyView;
    private TextView priceView;

    /**
     * Must be present in the intent: onCreate, onClick and onResult all call methods on it.
     */
    private String type;


    private TextView chiefEditorView;//期刊Label
    private TextView issnView;//期刊Label2
    private TextView periodicalTypeView;//期刊Label3
    private TextView wholePriceView;//期刊Label4


    /**
     * Created only when type is "image"; onResult's "image" branch fills it, and the adapter built
     * over this same list shows it.
     */
    ArrayList<String> pictureUrls;
    private ImageListAdapter pictureAdapter;
    String commentText;
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);

        // The activity itself handles the tap; see onClick.
        findViewById(R.id.comment_info_zone).setOnClickListener(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String commentId = intent.getStringExtra("id");

        chiefEditorView = (TextView) findViewById(R.id.comment_chief_editor);
        issnView = (TextView) findViewById(R.id.comment_issn);
        periodicalTypeView = (TextView) findViewById(R.id.comment_periodical_type);
        wholePriceView = (TextView) findViewById(R.id.comment_whole_price);
        authorView = (TextView) findViewById(R.id.comment_author);
        isbnView = (TextView) findViewById(R.id.comment_isbn);
        priceView = (TextView) findViewById(R.id.comment_price);

        // A periodical shows chief editor, ISSN, periodical type and whole price, and hides
        // author, ISBN and price; the else branch does the exact opposite.
        if (type.equals("per")) {
            findViewById(R.id.comment_chief_editor_label).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_issn_label).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_periodical_type_label).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_whole_price_label).setVisibility(View.VISIBLE);

            findViewById(R.id.comment_isbn_label).setVisibility(View.GONE);
            findViewById(R.id.comment_price_label).setVisibility(View.GONE);

            chiefEditorView.setVisibility(View.VISIBLE);
            issnView.setVisibility(View.VISIBLE);
            periodicalTypeView.setVisibility(View.VISIBLE);
            wholePriceView.setVisibility(View.VISIBLE);

            authorView.setVisibility(View.GONE);
            isbnView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        } else {
            // Only picture-comment mode builds the image strip; other book modes leave pictureUrls
            // and pictureAdapter null.
            if(type.equals("image")){
                setTitle(R.string.label_picture_detail);

                RecyclerView commentImageList = (RecyclerView) findViewById(R.id.comment_image_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                commentImageList.setLayoutManager(layoutManager);
                pictureUrls =new ArrayList<>();
                pictureAdapter = new ImageListAdapter(pictureUrls);
                commentImageList.setAdapter(pictureAdapter);
                commentImageList.addItemDecoration(new com.b.a.p(this)
                        .d(R.dimen.activity_vertical_margin_small)
                        .b(android.R.color.transparent)
                        .c()
                );
                pictureAdapter.setListener(new CommentDetailImageClick(this));
            }
            findViewById(R.id.comment_chief_editor_label).setVisibility(View.GONE);
            findViewById(R.id.comment_issn_label).setVisibility(View.GONE);
            findViewById(R.id.comment_periodical_type_label).setVisibility(View.GONE);
            findViewById(R.id.comment_whole_price_label).setVisibility(View.GONE);

            findViewById(R.id.comment_isbn_label).setVisibility(View.VISIBLE);
            findViewById(R.id.comment_price_label).setVisibility(View.VISIBLE);

            authorView.setVisibility(View.VISIBLE);
            isbnView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);

            chiefEditorView.setVisibility(View.GONE);
            issnView.setVisibility(View.GONE);
            periodicalTypeView.setVisibility(View.GONE);
            wholePriceView.setVisibility(View.GONE);
        }


        // These views are looked up before the request goes out, since onResult writes to them.
        coverImage = (LSCImageView) findViewById(R.id.comment_image);
        titleView = (TextView) findViewById(R.id.comment_title);
        descriptionView = (TextView) findViewById(R.id.comment_description);
        replyView = (TextView) findViewById(R.id.comment_reply);

        showProgress(R.string.text_loading);
        // Request code 0 is the only one onResult handles.
        RequestDispatcher.sendRequest(0, CommentApi.getCommentById(commentId), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_info_zone:
                // Before a response with data arrives, or after an empty one, there is nothing to
                // open.
                if (objectId == null || objectId.isEmpty()) {
                    return;
                }
                // Periodicals open IssueInfoActivity, everything else BookInfoActivity, both given
                // objectId as "id".
                if (type.equals("per")) {
                    startActivity(new Intent(this, IssueInfoActivity.class)
                            .putExtra("id", objectId));
                } else {
                    startActivity(new Intent(this, BookInfoActivity.class)
                            .putExtra("id", objectId));
                }
                break;
        }
    }

    @Override
    public boolean onResult(int requestCode, BaseModel2 response) {
        // Response already handled by the base class: just hide the progress indicator.
        if (super.onResult(requestCode, response)) {
            dismissProgress();
            return true;
        }

        switch (requestCode) {
            case 0:
                CommentListModel commentListModel = (CommentListModel) response;
                List<CommentListModel.ListEntity> list = commentListModel.getList();
                // No entry: a toast is shown and objectId stays unset, so the info zone does
                // nothing.
                if (list == null || list.isEmpty()) {
                    dismissProgress();
                    ToastUtils.show(this, R.string.text_no_data);
                    return true;
                }
                // Only the first entry is shown; any further entries are ignored.
                CommentListModel.ListEntity listEntity = list.get(0);

                objectId = listEntity.getCommentObjId();

                titleView.setText(listEntity.getCommentObjName());

                // The admin reply line is shown only when the audit status is "2"; every other
                // status hides it.
                if(listEntity.getAuditStatus().equals("2")){
                    replyView.setText(getString(R.string.format_admin_reply,listEntity.getReplyContent()));
                }else{
                    replyView.setVisibility(View.GONE);
                }

                // A type other than "image", "book" or "per" matches no case, leaving only the
                // title and reply line filled.
                switch (type) {
                    case "image":
                        // Plain concatenation: a path "P/" and a cover "c.jpg" give "P/c.jpg"; no
                        // separator is added.
                        listEntity.setField4Cover(commentListModel.getPath() + listEntity.getField4Cover());
                        LSCLog.logDebug("listEntity.getField4Cover=" + listEntity.getField4Cover());
                        // The cover loads only when CommonUtils.shouldLoadImage() allows it,
                        // scaled to the item image dimensions with a placeholder meanwhile.
                        if (CommonUtils.shouldLoadImage()) {
                            int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                            int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                            coverImage.setPlaceholder(R.drawable.img_holder)
                                    .setTargetSize(width, height)
                                    .setImageURI(Uri.parse(listEntity.getField4Cover()));
                        }

                        String picture1 = listEntity.getPicture1();
                        commentText =listEntity.getCommentContent();
                        userName = listEntity.getCreateUserName();

                        descriptionView.setText(getString(R.string.format_with_text,commentText));


                        // Picture 1 is skipped when null, empty or exactly "null"; pictures 2 to 5
                        // below use endsWith instead, so any value ending in "null" is skipped for
                        // them.
                        if(picture1 != null && !picture1.isEmpty() && !picture1.equals("null")){
                            // Both the cut and full names get the RData prefix, but only the full
                            // URL goes into the strip.
                            listEntity.setCutPicture1(commentListModel.getRData() + listEntity.getCutPicture1());
                            listEntity.setPicture1(commentListModel.getRData() + listEntity.getPicture1());
                            // Pictures are appended in order 1 to 5, so the strip keeps that order
                            // with skipped ones left out.
                            pictureUrls.add(listEntity.getPicture1());
                        }

                        String picture2 = listEntity.getPicture2();
                        if(picture2 != null && !picture2.isEmpty() && !picture2.endsWith("null")){
                            listEntity.setCutPicture2(commentListModel.getRData() + listEntity.getCutPicture2());
                            listEntity.setPicture2(commentListModel.getRData() + listEntity.getPicture2());
                            pictureUrls.add(listEntity.getPicture2());
                        }

                        String picture3 = listEntity.getPicture3();
                        if(picture3 != null && !picture3.isEmpty() && !picture3.endsWith("null")){
                            listEntity.setCutPicture3(commentListModel.getRData() + listEntity.getCutPicture3());
                            listEntity.setPicture3(commentListModel.getRData() + listEntity.getPicture3());
                            pictureUrls.add(listEntity.getPicture3());
                        }

                        String picture4 = listEntity.getPicture4();
                        if(picture4 != null && !picture4.isEmpty() && !picture4.endsWith("null")){
                            listEntity.setCutPicture4(commentListModel.getRData() + listEntity.getCutPicture4());
                            listEntity.setPicture4(commentListModel.getRData() + listEntity.getPicture4());
                            pictureUrls.add(listEntity.getPicture4());
                        }

                        String picture5 = listEntity.getPicture5();
                        if(picture5 != null && !picture5.isEmpty() && !picture5.endsWith("null")){
                            listEntity.setCutPicture5(commentListModel.getRData() + listEntity.getCutPicture5());
                            listEntity.setPicture5(commentListModel.getRData() + listEntity.getPicture5());
                            pictureUrls.add(listEntity.getPicture5());
                        }

                        authorView.setText(listEntity.getField2Author());
                        isbnView.setText(listEntity.getField3Isbn());
                        priceView.setText(getString(R.string.format_rmb, listEntity.getField5Price()));
                        // One refresh after all five checks, since pictureUrls was only appended
                        // to above.
                        pictureAdapter.notifyDataSetChanged();
                        break;
                    case "book":
                        // Same cover handling as the "image" case, but the comment text uses the
                        // format_my_comment string and no pictures are read.
                        listEntity.setField4Cover(commentListModel.getPath() + listEntity.getField4Cover());
                        LSCLog.logDebug("listEntity.getField4Cover=" + listEntity.getField4Cover());
                        if (CommonUtils.shouldLoadImage()) {
                            int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                            int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                            coverImage.setPlaceholder(R.drawable.img_holder)
                                    .setTargetSize(width, height)
                                    .setImageURI(Uri.parse(listEntity.getField4Cover()));
                        }
                        authorView.setText(listEntity.getField2Author());
                        isbnView.setText(listEntity.getField3Isbn());
                        descriptionView.setText(getString(R.string.format_my_comment,
                                listEntity.getCommentContent()));
                        priceView.setText(getString(R.string.format_rmb, listEntity.getField5Price()));
                        break;
                    case "per":
                        // For a periodical the cover URL is built from field1Name, not
                        // field4Cover, and the prefixed value is written back into field1Name.
                        listEntity.setField1Name(commentListModel.getPath() + listEntity.getField1Name());
                        LSCLog.logDebug("listEntity.getField4Cover=" + listEntity.getField4Cover());
                        if (CommonUtils.shouldLoadImage()) {
                            int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                            int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                            coverImage.setPlaceholder(R.drawable.img_holder)
                                    .setTargetSize(width, height)
                                    .setImageURI(Uri.parse(listEntity.getField1Name()));
                        }
                        chiefEditorView.setText(listEntity.getField8ChiefEditor());
                        // The ISSN view is filled from field2Author, the same field the book
                        // branches put in the author view.
                        issnView.setText(listEntity.getField2Author());
                        descriptionView.setText(getString(R.string.format_my_comment,
                                listEntity.getCommentContent()));
                        periodicalTypeView.setText(listEntity.getField6Type());
                        wholePriceView.setText(listEntity.getField7WholePrice());
                        break;
                }
                // Reached by every type, so the indicator is hidden whether or not a case matched.
                dismissProgress();
                return true;
        }
        return false;
    }
}
