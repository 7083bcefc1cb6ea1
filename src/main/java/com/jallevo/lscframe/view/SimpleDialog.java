/*
 * A fluent wrapper over AlertDialog.Builder that always uses the device-default light theme. Get
 * an instance through create, chain setters that each return this, then either show it directly or
 * get the unshown dialog from build.
 */
package com.jallevo.lscframe.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;

public final class SimpleDialog {
    private AlertDialog.Builder builder = null;

    private SimpleDialog(Context context){
        builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    }

    public static SimpleDialog create(Context context){
        return new SimpleDialog(context);
    }

    /**
     * Each call creates a new dialog from the builder's current settings; the caller must show it.
     */
    public AlertDialog build(){
        return builder.create();
    }

    public SimpleDialog setTitle(@StringRes int titleId){
        builder.setTitle(titleId);
        return this;
    }

    public SimpleDialog setMessage(@StringRes int messageId){
        builder.setMessage(messageId);
        return this;
    }

    public SimpleDialog setView(View view){
        builder.setView(view);
        return this;
    }

    public SimpleDialog setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener){
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public SimpleDialog setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener){
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public SimpleDialog setTitle(CharSequence title){
        builder.setTitle(title);
        return this;
    }

    public SimpleDialog setMessage(CharSequence message){
        builder.setMessage(message);
        return this;
    }

    /**
     * Creates and displays a dialog in one step, and the dialog is not returned.
     */
    public void show(){
        builder.show();
    }
}
