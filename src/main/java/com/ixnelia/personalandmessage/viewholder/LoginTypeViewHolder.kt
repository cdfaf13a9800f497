/*
 * Wires the third-party login buttons of a bottom login layout. Construction binds the layout,
 * swaps QQ for Google in the isIxneLia8 build, passes the English flag to the binding, marks the
 * login type used last and attaches click handlers. A click starts authorisation for that button's
 * platform through StockWatchListHelper, with results going to authListener, and can also record a
 * burying point. If binding the root view gives null, no button is set up.
 */
package com.ixnelia.personalandmessage.viewholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.BaseBottomThirdLoginLayoutBinding
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import unnamed.BindAuthCallback
import unnamed.StockWatchListHelper
import unnamed.SharePlatform

/**
 * isSelectedAgreement is called again on every click, so the caller's state at that moment decides
 * each click.
 */
class LoginTypeViewHolder(
        val context: Context,
        rootView: View,
        private val isSelectedAgreement: () -> Boolean,
        val authListener: BindAuthCallback,
        private var isNeedBuriedPoint: Boolean = false) {
    /**
     * Null when rootView is not a data-binding layout; every method checks it before touching any
     * view.
     */
    private val mBinding: BaseBottomThirdLoginLayoutBinding? = DataBindingUtil.bind(rootView)

    init {
        if (mBinding != null) {
            //如果是通知8App，要显示海外版的登陆方式
            if (BaseConfig.isIxneLia8()) {
                mBinding.btnGoogle.visible()
                mBinding.btnQq.gone()
            }
            mBinding.setIsEn(BaseConfig.isEn())
        }
        setLastTimeLoginTypeTip()
        setOnclickListener()
    }

    // 处理以前登录方式（微信等） 显示按钮的逻辑
    private fun changeText(view: TextView) {
        view.visible()
        view.text = R.string.last_used.toStr()
    }

    // 处理以前登录方式（微信等） 显示
    private fun setLastTimeLoginTypeTip() {
        // The default "phone" has no branch below, so no last-used label is changed when nothing
        // was saved, when the last login was by phone, or when the saved value is unknown.
        val last_login_type = JPreferences.getInstance(context).getString("last_login_type", "phone")
        if (!TextUtils.isEmpty(last_login_type) && mBinding != null) {
            when (last_login_type) {
            "wx" -> changeText(mBinding.tvWechatLastUsed)
            "wb" -> changeText(mBinding.tvSinaLastUsed)
            "qq" -> changeText(mBinding.tvQqLastUsed)
            "fb" -> changeText(mBinding.tvFacebookLastUsed)
            "google" -> changeText(mBinding.tvGoogleLastUsed)
                }
        }
    }

    // 设置第三方登录按钮的点击事件
    private fun setOnclickListener() {
        if (mBinding != null) {
            // Each button is paired with its platform, a display name and the burying-point place
            // reported on click. A button missing from the layout is skipped by setClick.
            setClick(mBinding.btnWechat, SharePlatform.WEIXIN, "\u5fae\u4fe1", BuryingPointParam.BuryingPointPlace.WeChat_Login)
            setClick(mBinding.btnQq, SharePlatform.QQ, "QQ", BuryingPointParam.BuryingPointPlace.QQ_Login)
            setClick(mBinding.btnSina, SharePlatform.SINA, "\u65b0\u6d6a\u5fae\u535a", BuryingPointParam.BuryingPointPlace.Blog_Login)
            setClick(mBinding.btnFacebook, SharePlatform.FACEBOOK, "\u8138\u4e66", BuryingPointParam.BuryingPointPlace.FaceBook_Login)
            setClick(mBinding.btnGoogle, SharePlatform.Google, "\u8c37\u6b4c", BuryingPointParam.BuryingPointPlace.WeChat_Login)
        }
    }

    private fun setClick(button: ImageButton?, type: SharePlatform, typeName: String, param: BuryingPointParam.BuryingPointPlace) {
        button?.let {
            // Authorisation starts only when isSelectedAgreement returns false. The burying point
            // is recorded whenever isNeedBuriedPoint is set, whether or not authorisation started.
            it.setOnClickListener { view ->
                if (!isSelectedAgreement()) {
                    // The button's context must be an Activity, or this cast throws
                    // ClassCastException.
                    StockWatchListHelper.getInstance(it.context as Activity).authLogin(type, authListener)
                }

                // 社交平台登录页- 登录页
                if (isNeedBuriedPoint) {
                    buildBuryingPoint3(param)
                }
            }
        }
    }

    //处理图标显示
    private fun setResource(view: ImageView) {
        view.visible()
        view.setImageResource(R.drawable.personal_login_record)
    }

}
