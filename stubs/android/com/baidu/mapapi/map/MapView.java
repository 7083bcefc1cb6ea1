// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout (inflatable from XML) holding one
// BaiduMap; no map is drawn, only the info window's view, centred, while one is shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private View shownInfoView;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No controls are drawn, so there is nothing to show or hide. */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /**
     * These lifecycle calls do nothing here, while in the Baidu SDK they pass the activity's
     * resume, pause and destroy on to the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Called by BaiduMap when its info window changes; null hides it. */
    void showInfoView(View view) {
        if (shownInfoView != null) {
            removeView(shownInfoView);
            shownInfoView = null;
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        shownInfoView = view;
    }
}
