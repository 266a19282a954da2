/*
 * Runs a fixed set-up sequence for subclass screens inside onCreate: binding, variables, toolbar,
 * click handlers, other set-up, then adapters.
 */
package com.galdator.videomusiceditor.baseclass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivityBinding extends AppCompatActivity implements View.OnClickListener {
public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // setBinding runs first, so the later hooks can use views the binding has already
        // inflated.
        setBinding();
        initVariable();
        setToolbar();
        setOnClicks();
        initMethods();
        setAdapter();

    }

    protected abstract void initMethods();
    protected abstract void initVariable();
    protected abstract void setAdapter();
    protected abstract void setToolbar();
    protected abstract void setOnClicks();
    protected abstract void setBinding();

}
