/*
 * Button handler for UserFragment's login prompt. It dismisses the dialog and starts LoginActivity
 * for a result with request code 1 and the extras type=user and from=view.
 * UserFragment.onActivityResult reacts to that code.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class LoginPromptListener implements DialogInterface.OnClickListener {
    final UserFragment fragment;

    LoginPromptListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startActivityForResult(
                new Intent(fragment.getContext(), LoginActivity.class)
                        .putExtra("type", "user")
                        .putExtra("from","view")
                , 1);
    }
}
