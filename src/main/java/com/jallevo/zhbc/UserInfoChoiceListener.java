/*
 * Handles a tap in a single-choice dialog on the user info screen: copies the chosen entry into
 * the given text view and closes the dialog.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

class UserInfoChoiceListener implements OnItemClickListener {

    final ModifyUserInfoActivity activity;
    final TextView textView;
    final List items;
    final AlertDialog dialog;

    UserInfoChoiceListener(ModifyUserInfoActivity activity, TextView textView, List items,
                           AlertDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // Entries must be CharSequence for this cast, and position must index items.
        textView.setText((CharSequence) items.get(position));
        dialog.dismiss();
    }
}
