/*
 * Builds the settings screen from its binding: a toolbar whose back arrow finishes the activity,
 * and three rows that onClick dispatches by view id. Two rows hand fixed URLs to Constant.openUrl
 * and one starts a feedback mail through Constant.EmailUs. setToolbar and setOnClicks both read
 * binding, so they rely on setBinding having run first.
 */
package com.galdator.videomusiceditor.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivitySettingBinding;
import com.galdator.videomusiceditor.helpers.Constant;

/**
 * Settings list: privacy policy, terms of service and a feedback mail.
 */
public class SettingActivity extends BaseActivityBinding {

    ActivitySettingBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setOnClicks() {
        // The activity itself is the listener; onClick dispatches by view id.
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        binding.feedback.setOnClickListener(this);
    }

    @Override
    protected void setToolbar() {
        // setSupportActionBar must come first, because getSupportActionBar returns this toolbar's
        // action bar only after it.
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setTitle("Settings");
        binding.toolBar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The navigation arrow closes the screen directly instead of going to a declared parent.
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View view) {
        // Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.privacyPolicy:
                Constant.openUrl(context, Constant.PRIVACY_POLICY_URL);
                break;
            case R.id.termsOfService:
                Constant.openUrl(context, Constant.TERMS_OF_SERVICE_URL);
                break;
            case R.id.feedback:
                Constant.EmailUs("", SettingActivity.this);
                break;
        }
    }
}
