/*
 * Item click handler for a choice list: it writes the chosen entry's text into the target TextView
 * and then dismisses the dialog that holds the list.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

class CreateOldBookItemPicker implements OnItemClickListener {

    final CreateOldBookActivity activity;

    final TextView textView;

    final List items;

    final AlertDialog dialog;

    CreateOldBookItemPicker(final CreateOldBookActivity activity,
                            final TextView textView, final List items, final AlertDialog dialog) {

        this.activity = activity;
        this.textView = textView;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int which) {

        // items must hold CharSequence values and which must be a valid index, or the cast or the
        // get throws before the dialog is dismissed.
        textView.setText((CharSequence) items.get(which));
        dialog.dismiss();
    }
}
