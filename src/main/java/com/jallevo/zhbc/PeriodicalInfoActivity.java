/*
 * Shows a periodical's details and a grid of its issues for a chosen year. onCreate binds the
 * detail views, a year spinner and the issue grid, then sends request 0 for the periodical; each
 * entity of that response carries either the details or a list of years. Filling the years
 * triggers request 1 for the first year, whose entities carry issue lists that replace the grid's
 * contents, with cover paths prefixed by the response path. The spinner and grid adapters are
 * built over the years and issues lists, which onResult refills in place before notifying them.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.adapter.PeriodicalIssueAdapter;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.model.PeriodicalInfoListModel;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalInfoActivity extends BaseActivity
{
    private TextView titleText;
    private TextView chiefEditorText;
    private TextView initiateDateText;
    private TextView issnText;
    private TextView periodicalTypeText;
    private TextView wholePriceText;
    private TextView paperText;
    private TextView formatText;
    private TextView introduceText;

    private PeriodicalIssueAdapter issueAdapter;
    private ArrayAdapter<String> yearAdapter;

    private String periodicalId = "";
    private List<String> years = new ArrayList<>();
    /**
     * Backing list of issueAdapter; onResult clears and refills this instance rather than
     * replacing it.
     */
    List<PeriodicalInfoListModel.ListEntity.PeriContListEntity> issues = new ArrayList<>();

    ImageButton moreButton;
    private View.OnClickListener moreClickListener = new PeriodicalInfoMenuListener(this);
    ShareMenuPopup popupMenu;

    /**
     * Requests the issues of the year at the given index.
     */
    final void loadYear(int yearIndex)
    {
        // years.get throws if yearIndex is out of range; the request reuses id 1, so its response
        // lands in case 1 of onResult whichever year was asked for.
        RequestDispatcher.sendRequest(1, PeriodicalApi.getPeriodicalYearInfo(periodicalId, years.get(yearIndex)), this);
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result)
    {
        // A result the base class consumed ends here, with the progress dismissed and true
        // returned.
        if (super.onResult(requestId, result))
        {
            dismissProgress();
            return true;
        }
        else
        {
            PeriodicalInfoListModel model = (PeriodicalInfoListModel) result;
            List<PeriodicalInfoListModel.ListEntity> list = model.getList();
            // A null or empty list ends any request, including ids other than 0 and 1, with the
            // progress dismissed and true returned.
            if (list == null || list.isEmpty())
            {
                dismissProgress();
                return true;
            }
            else
            {
                switch (requestId)
                {
                    case 0:
                    {
                        // Entities are told apart by content: one with details fills the text
                        // views, one without them is read for its year list.
                        for (PeriodicalInfoListModel.ListEntity entity : list)
                        {
                            PeriodicalInfoListModel.ListEntity.PeriEntity periEntity = entity.getPeri();
                            if (periEntity != null)
                            {
                                titleText.setText(periEntity.getName());
                                chiefEditorText.setText(periEntity.getEditor());
                                initiateDateText.setText(CommonUtils.formatDate(periEntity.getCreateTime()));
                                issnText.setText(periEntity.getNumber());
                                periodicalTypeText.setText(periEntity.getType());
                                // The price is formatted into the format_rmb string resource.
                                wholePriceText.setText(getString(R.string.format_rmb, periEntity.getPrice()));
                                paperText.setText(periEntity.getPaper());
                                formatText.setText(periEntity.getFormat());
                                // The introduction is HTML and is rendered as styled text in the
                                // TextView.
                                introduceText.setText(Html.fromHtml(periEntity.getIntroduction()));
                            }
                            else
                            {
                                List<String> yearEntities = entity.getYearList();
                                if (yearEntities != null && !yearEntities.isEmpty())
                                {
                                    // Years are replaced only when the response carries a
                                    // non-empty list; null and empty entries are dropped, so A, an
                                    // empty string, null and B yield two years.
                                    years.clear();
                                    for (String year : yearEntities)
                                    {
                                        if (year != null && !year.isEmpty())
                                            years.add(year);
                                    }
                                    yearAdapter.notifyDataSetChanged();
                                    // Fetches issues for the first year at once, if any year
                                    // is left; the dismissProgress below runs before that
                                    // response arrives.
                                    if (!years.isEmpty())
                                        loadYear(0);
                                }
                            }
                        }
                        dismissProgress();
                        return true;
                    }
                    case 1:
                    {
                        // Each entity with a non-empty issue list replaces the grid's issues; an
                        // entity with none leaves them as they are, so the last non-empty list in
                        // the response wins.
                        for (PeriodicalInfoListModel.ListEntity entity : list)
                        {
                            List<PeriodicalInfoListModel.ListEntity.PeriContListEntity> periContListEntities = entity.getPeriContList();
                            if (periContListEntities != null && !periContListEntities.isEmpty())
                            {
                                // Each cover is prefixed with the response's path, so path P/ and
                                // cover c.jpg become P/c.jpg; the entities are changed in place
                                // before being added.
                                for (PeriodicalInfoListModel.ListEntity.PeriContListEntity issue : periContListEntities)
                                {
                                    // Correct address of cover image.
                                    issue.setCover(model.getPath() + issue.getCover());
                                }
                                issues.clear();
                                issues.addAll(periContListEntities);
                                issueAdapter.notifyDataSetChanged();
                            }
                        }
                        dismissProgress();
                    }
                    // true is returned for request 1 whether or not any issues were found.
                    return true;
                    default:
                        break;
                }
            }

        }

        // Reached only for a non-empty response whose id is neither 0 nor 1.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_periodical_info);

        periodicalId = getIntent().getStringExtra("id");

        titleText = (TextView) findViewById(R.id.periodical_info_title);
        chiefEditorText = (TextView) findViewById(R.id.periodical_info_chief_editor);
        initiateDateText = (TextView) findViewById(R.id.periodical_info_initiate_date);
        issnText = (TextView) findViewById(R.id.periodical_info_issn);
        periodicalTypeText = (TextView) findViewById(R.id.periodical_info_periodical_type);
        wholePriceText = (TextView) findViewById(R.id.periodical_info_whole_price);
        paperText = (TextView) findViewById(R.id.periodical_info_paper);
        formatText = (TextView) findViewById(R.id.periodical_info_format);
        introduceText = (TextView) findViewById(R.id.periodical_info_periodical_introduce);


        Spinner selectYear = (Spinner) findViewById(R.id.periodical_info_select_year);
        // yearAdapter is built over years; onResult mutates that list and then notifies the
        // adapter, so the same instance must stay in use.
        yearAdapter = new ArrayAdapter<>(this, R.layout.item_list_issue_year, years);
        selectYear.setAdapter(yearAdapter);
        selectYear.setOnItemSelectedListener(new PeriodicalInfoSpinnerListener(this));

        RecyclerView issueList = (RecyclerView) findViewById(R.id.periodical_info_list);
        RecyclerView.LayoutManager layoutManager = new GridMeasureLayoutManager(this, 3);
        issueList.setLayoutManager(layoutManager);
        issueAdapter = new PeriodicalIssueAdapter(issues);
        issueAdapter.setClickListener(new PeriodicalInfoIssueListener(this));
        issueList.setAdapter(issueAdapter);

        showProgress(R.string.text_loading);
        // Request 0 loads details and years; request 1 follows from onResult once years arrive.
        RequestDispatcher.sendRequest(0, PeriodicalApi.getPeriodicalMoreInfo(periodicalId), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Sets moreButton and popupMenu, which popupmenu reads, so popupmenu needs this to have
        // run first.
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, moreClickListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new PeriodicalInfoFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    public void popupmenu(View view){
        int[] moreButtonLocation = new int[2];
        view.getLocationOnScreen(moreButtonLocation);
        // Place the popup to the left of and below the more button.
        int[] popupmenuUpLeftCorner = {moreButtonLocation[0] - 72 - moreButton.getWidth()/2, moreButtonLocation[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4};
        // Example: a view at x 1000, y 100 with a button 96 wide and 90 high gives x 1000 - 72 -
        // 48 = 880 and y 100 + 45 + 22 = 167.
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY, popupmenuUpLeftCorner[0], popupmenuUpLeftCorner[1]);
    }
}
