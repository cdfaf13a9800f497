/*
 * Base lazy fragment that reads its first generic type argument to choose how to inflate. If that
 * argument is a concrete ViewDataBinding subclass, the layout is inflated through data binding and
 * stored in mBinding. Otherwise the layout is inflated plainly. onViewCreated then binds the
 * lifecycle owner, night-skin flag and language flag, and calls the initObserver hook.
 * onDestroyView unbinds.
 */
package com.velverio.market.module.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.BindingPropertyIds

abstract class BaseVBAndroidXLazyFragment<DB : ViewDataBinding>(private val contentViewResId: Int) :
    BaseAndroidXLazyFragment() {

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
        // viewLifecycleOwner, rather than the fragment, ties binding observers to the view, so
        // they stop when the view is destroyed while the fragment instance lives on.
        mBinding.setLifecycleOwner(
            viewLifecycleOwner
        )
        // 设置日夜间模式
        mBinding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN)
        // 设置语言
        mBinding.setVariable(BindingPropertyIds.isEn, BaseConfig.isEn())
    }

    /**
     * Empty by default. Subclasses override it to register observers once the binding variables
     * are set.
     */
    open fun initObserver() {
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
        super.onViewCreated(view, savedInstanceState)
        // 设置DataBinding
        setupDataBinding()
        initObserver()
    }
}
