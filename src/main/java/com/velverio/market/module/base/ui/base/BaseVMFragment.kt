/*
 * Base lazy fragment with two type arguments: 0 is the ViewModel class and 1 is the binding class.
 * In onViewCreated it first obtains a fragment-scoped ViewModel, then binds the lifecycle owner,
 * theme, night-skin flag and language flag. After that it calls initView and then initData. Every
 * use of mBinding is guarded by isInitialized, so a fragment whose second argument is not a
 * concrete binding class still inflates its layout plainly and gets a working ViewModel.
 */
package com.velverio.market.module.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.skin.AppTheme
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.BindingPropertyIds

abstract class BaseVMFragment<VM : ViewModel, DB : ViewDataBinding>(private val contentViewResId: Int) : BaseNewLazyFragment() {

    protected lateinit var mBinding: DB

    protected lateinit var mViewModel: VM

    private fun createViewModel() {
        //获取泛型中Class对象，不会则返回ViewModel对象
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // If argument 0 is not a plain Class, such as a type variable, the base ViewModel
            // class is used instead. If the superclass is not parameterized at all, mViewModel
            // stays unset.
            mViewModel = ViewModelProvider(this)[type.actualTypeArguments[0] as? Class<VM> ?: ViewModel::class.java] as VM
        }
    }

    /**
     * Type argument 1 is DB, because 0 is VM. This returns true only for a concrete
     * ViewDataBinding subclass. On false, mBinding stays unset, and setupDataBinding and
     * onDestroyView skip it.
     */
    private fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): Boolean {
        // ParameterizedType参数化类型，即泛型
        // getActualTypeArguments获取参数化类型的数组，泛型可能有多个
        val clazz: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(1) ?: return false
        // 有些泛型是class文件，有些是ParameterizedType文件，找不到就抛错误
        if (clazz is Class<*> && ViewDataBinding::class.java != clazz && ViewDataBinding::class.java.isAssignableFrom(clazz)) {
            val binding = DataBindingUtil.inflate<DB>(inflater, contentViewResId, container, false)
            mBinding = binding
            return true
        }

        return false
    }

    private fun setupDataBinding() {
        // Without this guard, a plainly inflated layout would throw
        // UninitializedPropertyAccessException here.
        if (!::mBinding.isInitialized) return
        mBinding.setLifecycleOwner(viewLifecycleOwner)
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
        if (::mBinding.isInitialized) mBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 设置ViewModel
        createViewModel()
        // 设置DataBinding
        setupDataBinding()
        initView()
        initData(savedInstanceState)
    }

    abstract fun initData(savedInstanceState: Bundle?)


    abstract fun initView();
}
