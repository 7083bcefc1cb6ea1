/*
 * Hosts two tabs of comments for one book, a text-comment list and a picture list, each a
 * CommentTypedListFragment given the id from the intent. Fragments and titles are created in the
 * same order, so index 0 is comments and index 1 pictures; onDataLoaded relies on that to relabel
 * a tab when its fragment reports data. The menu opens one of two comment editors for the same id,
 * but only for a logged-in user.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.app.TabPagerActivity;
import com.jallevo.zhbc.app.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 系 　　名: CommentTabListActivity<br>
 * 描       述:　评论晒图tab页<br>
 */
public class CommentTabListActivity extends TabPagerActivity implements CommentDataListener {

    private String objectId;//期刊或者图书编号
    private List<String> tabTitles;

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // objectId comes from onPreSetup, which must have run before this for the fragments to get
        // the id.
        fragments.add(CommentTypedListFragment.newInstance("comment", objectId));
        fragments.add(CommentTypedListFragment.newInstance("image", objectId));
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.label_comment));
        tabTitles.add(getString(R.string.label_picture));
        return tabTitles;
    }

    @Override
    protected void onPreSetup() {
        Intent intent = getIntent();
        if (intent != null) {
            objectId = intent.getStringExtra("id");
        }
        setTitle(R.string.label_book_comment_and_picture);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null or empty user name counts as logged out.
        boolean loggedIn = UserSession.getUserName() == null ? false : !UserSession.getUserName().isEmpty();

        if (loggedIn) {
            switch (item.getItemId()) {
                case R.id.menu_add2:
                    startActivity(new Intent(this, CreateBookComment2Activity.class)
                            .putExtra("id", objectId));
                    return true;
                case R.id.menu_add3:
                    startActivity(new Intent(this, CreateBookCommentActivity.class)
                            .putExtra("id", objectId));
                    return true;
            }
        } else {
            // When logged out, any menu item brings up this dialog before falling through to the
            // superclass.
            SimpleDialog.create(this)
                    .setTitle(R.string.label_tip)
                    .setMessage(R.string.text_no_login)
                    .setNegativeButton(R.string.label_cancel, new CommentTabDismissListener(this))
                    .setPositiveButton(R.string.label_login, new CommentTabLoginListener(this))
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataLoaded(String type, String result) {
        if (type.equals("comment")) {
            String title = getString(R.string.label_comment) + "\n" + result;
            // tabTitles is changed alongside the visible tab text so both keep the same label.
            // Example: result "12" gives the comment label, a newline, then "12".
            tabTitles.set(0, title);
            ((TabLayout) findViewById(R.id.tab)).getTabAt(0).setText(title);
        } else if (type.equals("image")) {
            String title = getString(R.string.label_picture) + "\n" + result;
            tabTitles.set(1, title);
            ((TabLayout) findViewById(R.id.tab)).getTabAt(1).setText(title);
        }
    }
}
