package com.velverio.market.module.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.skin.AppTheme
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.BindingPropertyIds

/**
 * Base lazy fragment that inflates its layout through data binding when its single generic
 * argument is a concrete ViewDataBinding subclass. Otherwise it inflates the layout plainly. After
 * the view is created, it binds the lifecycle owner, theme, night-skin flag and language flag. It
 * then calls the subclass's initView and then initData with the saved state. The binding is
 * unbound when the view is destroyed.
 */
abstract class BaseVBFragment<DB : ViewDataBinding>(private val contentViewResId: Int) :
    BaseNewLazyFragment() {

    protected lateinit var mBinding: DB

    private fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): Boolean {
        // ParameterizedType参数化类型，即泛型
        // getActualTypeArguments获取参数化类型的数组，泛型可能有多个
        val clazz: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // 有些泛型是class文件，有些是ParameterizedType文件，找不到就抛错误
        if (ViewDataBinding::class.java != clazz && ViewDataBinding::class.java.isAssignableFrom(clazz as Class<*>)) {
            val binding = DataBindingUtil.inflate<DB>(inflater, contentViewResId, container, false)
            mBinding = binding
            return true
        }

        return false
    }

    private fun setupDataBinding() {
        // Uses the view's lifecycle, not the fragment's, because the view can be destroyed and
        // recreated while the fragment instance survives.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // 设置主题
        mBinding.setVariable(BindingPropertyIds.appTheme, AppTheme)
        // 设置日夜间模式
        mBinding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN)
        // 设置语言
        mBinding.setVariable(BindingPropertyIds.isEn, BaseConfig.isEn())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 绑定DataBinding
        return if (getViewBinding(inflater, container)) {
            mBinding.root
        } else {
            inflater.inflate(contentViewResId, container, false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解除DataBinding
        mBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置DataBinding
        setupDataBinding()
        // Binding variables are set before initView, so layout expressions see the theme and flags
        // before subclass setup runs.
        initView()
        initData(savedInstanceState)
    }

    abstract fun initData(savedInstanceState: Bundle?)


    abstract fun initView();
}
