/*
 * Shows the first-run disclosure and reacts to its three views through the activity's own onClick,
 * which tells them apart by view id. setOnClicks reads binding, so it relies on setBinding having
 * run first. The two policy entries pass fixed URLs to Constant.openUrl. The agree entry writes
 * the acceptance flag through AppPref, then opens MainActivity and closes this screen.
 */
package com.galdator.videomusiceditor.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityDiscloserBinding;
import com.galdator.videomusiceditor.helpers.AppPref;
import com.galdator.videomusiceditor.helpers.Constant;

/**
 * First-run disclosure. The two cards open the policy pages; agreeing records the acceptance, so
 * SplashActivity goes straight to MainActivity from then on.
 */
public class DiscloserActivity extends BaseActivityBinding {

    ActivityDiscloserBinding binding;

    @Override
    protected void setBinding() {
        // setContentView both inflates and installs the layout, so binding is non-null for
        // setOnClicks from here on.
        binding = DataBindingUtil.setContentView(DiscloserActivity.this, R.layout.activity_discloser);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setOnClicks() {
        // The layout has no click variable, so the activity registers itself on each view.
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        binding.agreeAndContinue.setOnClickListener(this);
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through and do nothing.
        switch (view.getId()) {
            case R.id.privacyPolicy:
                Constant.openUrl(context, Constant.PRIVACY_POLICY_URL);
                break;
            case R.id.termsOfService:
                Constant.openUrl(context, Constant.TERMS_OF_SERVICE_URL);
                break;
            case R.id.agreeAndContinue:
                // The acceptance is saved before navigating, so it is kept whatever happens to the
                // next screen.
                AppPref.setTermsAccept(context, true);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
                // the task, and finish removes this screen, so Back from MainActivity does not
                // come here.
                startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }
}
