/*
 * Item click handler for a filter choice list: it shows the chosen entry's text in the TextView,
 * records its index, and dismisses the dialog.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

class FilterItemPicker implements OnItemClickListener {

    final FilterActivity activity;

    final TextView textView;

    final List items;

    final AlertDialog dialog;

    FilterItemPicker(final FilterActivity activity,
                     final TextView textView, final List items, final AlertDialog dialog) {

        this.activity = activity;
        this.textView = textView;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int which) {

        textView.setText((CharSequence) items.get(which));
        // The tag keeps the chosen index as a boxed Integer, so it can be read back from the view
        // without parsing the text.
        textView.setTag(which);
        dialog.dismiss();
    }
}
