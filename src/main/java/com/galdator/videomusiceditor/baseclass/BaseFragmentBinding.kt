package com.galdator.videomusiceditor.baseclass

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Fragment counterpart of BaseActivityBinding. onCreateView sets context first, then setBinding
 * so views exist, and setAdapter runs last, after variables, toolbar, clicks and init methods.
 * Written in Kotlin so AlbumFragment can override viewBinding as a property; Java subclasses
 * override getViewBinding().
 */
abstract class BaseFragmentBinding : Fragment(), View.OnClickListener {
    // A plain field, read as context by the Java subclasses. It holds the host activity.
    @JvmField
    var context: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context = activity
        setBinding(inflater, container)
        initVariable()
        setToolbar()
        setOnClicks()
        initMethods()
        setAdapter()
        return viewBinding
    }

    // The root of the inflated binding; valid only after setBinding.
    protected abstract val viewBinding: View

    protected abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?)
    protected abstract fun initMethods()
    protected abstract fun initVariable()
    protected abstract fun setAdapter()
    protected abstract fun setToolbar()
    protected abstract fun setOnClicks()
}
