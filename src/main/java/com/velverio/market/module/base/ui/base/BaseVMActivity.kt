/*
 * Base activity that sets its content view through data binding, binds the night-skin flag and
 * theme, and creates the activity-scoped ViewModel named by its first type argument. onCreate then
 * sets up the status bar and title and calls initView and then initData. Both mBinding and
 * mViewModel are assigned before these hooks run.
 */
package com.velverio.market.module.base.ui.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.skin.AppTheme
import java.lang.reflect.ParameterizedType
import unnamed.BindingPropertyIds

abstract class BaseVMActivity<VModel : ViewModel, DBinding : ViewDataBinding> constructor(private val contentViewResId: Int) : BaseActivity() {

    protected lateinit var mBinding: DBinding

    protected lateinit var mViewModel: VModel

    private val TAG = javaClass.simpleName

    private fun initDataBinding(): DBinding {
        val binding: DBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, contentViewResId) as DBinding
        mBinding = binding
        mBinding.lifecycleOwner = this
        // 设置日夜间模式
        mBinding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN)
        // 设置主题
        mBinding.setVariable(BindingPropertyIds.appTheme, AppTheme)
        // The ViewModel is created while the binding is set up, so it exists by the time initView
        // and initData run.
        mViewModel = initViewModel()
        return mBinding
    }

    private fun initViewModel(): VModel {
        try {
            // Argument 0 is VModel. The direct subclass must pass a concrete class, as in
            // BaseVMActivity<HomeViewModel, ActivityHomeBinding>(layoutId).
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val vmClass: Class<VModel> = type as Class<VModel>
            // ViewModelProvider scoped to this activity returns the same instance after a
            // configuration change, so state held in the ViewModel survives rotation.
            mViewModel = ViewModelProvider(this).get(vmClass)
        } catch (e: Exception) {
            // Any failure to resolve or create the ViewModel is logged here rather than thrown.
            LogUtils.e(TAG, e.message, e)
        }

        return mViewModel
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
