/*
 * Shows a fixed layout whose close view ends the screen through onBackPressed; the other setup
 * hooks are left empty.
 */
package com.galdator.videomusiceditor.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.baseclass.BaseActivityBinding;
import com.galdator.videomusiceditor.databinding.ActivityPrimiumBinding;

public class PrimiumActivity extends BaseActivityBinding {


    ActivityPrimiumBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(PrimiumActivity.this,R.layout.activity_primium);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initVariable() {

    }

    @Override
    protected void setOnClicks() {
        // Sends close clicks to onClick below, which ignores any other id.
        binding.close.setOnClickListener(this);
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View view) {
       int id = view.getId();
       switch (id){
           case R.id.close:
               // Uses the normal back handling, so the screen closes as if back were pressed.
               onBackPressed();
               break;
       }
    }
}
