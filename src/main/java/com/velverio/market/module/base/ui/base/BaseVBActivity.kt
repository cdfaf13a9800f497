/*
 * Base activity that sets its content view through data binding in onCreate and binds the
 * night-skin flag and theme into the layout. It then sets up the status bar and title and calls
 * the subclass's initView and then initData. Both hooks run after mBinding is assigned, so
 * subclasses may use it in either one.
 */
package com.velverio.market.module.base.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.skin.AppTheme
import unnamed.BindingPropertyIds

abstract class BaseVBActivity<DBinding : ViewDataBinding>(private val contentViewResId: Int) :
    BaseActivity() {


    protected lateinit var mBinding: DBinding


    private val TAG = javaClass.simpleName

    private fun initDataBinding(): DBinding {
        val binding: DBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this, contentViewResId
        ) as DBinding
        mBinding = binding
        // Making the activity the lifecycle owner lets LiveData bound in the layout update the
        // views while the activity is active.
        mBinding.lifecycleOwner = this
        // 设置日夜间模式
        mBinding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN)
        // 设置主题
        mBinding.setVariable(BindingPropertyIds.appTheme, AppTheme)
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initDataBinding()
        setStatusBarTheme()
        setTopTitleViewStatusBarWithBack()
        initView()
        initData()
    }

    abstract fun initData()


    abstract fun initView();
}
