/*
 * Builds the settings screen: six rows send their clicks to this activity's onClick, and a
 * checkbox mirrors the show-image flag held in AppCache. Clicks either clear stored data and
 * confirm with a toast, or open another screen.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_clear_image_cache).setOnClickListener(this);
        findViewById(R.id.setting_clear_history).setOnClickListener(this);
        findViewById(R.id.setting_help_center).setOnClickListener(this);
        findViewById(R.id.setting_about_us).setOnClickListener(this);
        findViewById(R.id.setting_copyright).setOnClickListener(this);
        findViewById(R.id.setting_address).setOnClickListener(this);
        // The stored flag is applied before the listener is attached, so this first setChecked
        // does not reach SettingCheckedListener; only later user toggles do.
        CheckBox showImageCheckBox = (CheckBox)findViewById(R.id.setting_show_image_cellular);
        showImageCheckBox.setChecked(AppCache.isShowImage());
        showImageCheckBox.setOnCheckedChangeListener(new SettingCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here is ignored because there is
        // no default branch.
        switch(v.getId()) {
            case R.id.setting_clear_image_cache:
                ToastUtils.show(this, R.string.text_clear_finish);
                break;
            case R.id.setting_clear_history:
                AppCache.clearSearchHistory();
                ToastUtils.show(this, R.string.text_clear_finish);
                break;
            case R.id.setting_help_center:
                startActivity(new Intent(this, WebActivity.class).putExtra("type", "help"));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(this, WebActivity.class).putExtra("type", "aboutUs"));
                break;
            case R.id.setting_copyright:
                startActivity(new Intent(this, WebActivity.class).putExtra("type", "copyright"));
                break;
            case R.id.setting_address:
                startActivity(new Intent(this, MapActivity.class));
                break;
        }
    }
}
