/*
 * Popup window that holds the two-entry menu layout. The constructor inflates the layout, attaches
 * one caller-supplied click listener to both the home row and the share row, and sizes the window
 * to wrap its content. It also sets a transparent background and the AnimTools animation. The
 * listeners shown elsewhere tell the rows apart by comparing view ids with layout_home and
 * layout_share.
 */
package com.jallevo.zhbc;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * Popup menu with a home entry and a share entry.
 */
public class ShareMenuPopup extends PopupWindow {

    private View contentView;
    private RelativeLayout homeLayout;
    private RelativeLayout shareLayout;

    /**
     * positionX and positionY are not used.
     */
    public ShareMenuPopup(Activity context, View.OnClickListener itemsOnClick, int positionX, int positionY) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.menu_popmenu, null);
        homeLayout = (RelativeLayout) contentView.findViewById(R.id.layout_home);
        shareLayout= (RelativeLayout) contentView.findViewById(R.id.layout_share);
        // 设置按钮监听
        if (itemsOnClick != null) {
            // With a null listener, neither row gets a click handler, and the popup still shows.
            homeLayout.setOnClickListener(itemsOnClick);
           shareLayout.setOnClickListener(itemsOnClick);
        }
        // The content view is installed before the size, animation and background are set.
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.AnimTools);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
