/*
 * Shows the stored server addresses and a set of checkboxes that let the user switch environment
 * options, saving each change as soon as it is made. onCreate binds the layout and creates the
 * account manager. It then calls initView, which copies the saved values into the boxes before
 * attaching listeners, so setting up the screen saves nothing. Each listener hands off to a
 * companion function. Those functions keep the product, gray and UAT boxes mutually exclusive, and
 * their own unchecks cascade back through the same listeners. The exit button either logs out
 * through the account manager and then exits the app, or exits straight away.
 */
package com.ixnelia.personalandmessage.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.ActivityUserConfigChangeBinding
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.account.RequestLogout
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.getSelectedConfigHost
import com.evdevan.comm.utils.isConfigUseLocal
import com.evdevan.comm.utils.isSelectGray
import com.evdevan.comm.utils.isSelectNetLog
import com.evdevan.comm.utils.isSelectProduct
import com.evdevan.comm.utils.isSelectUAT
import com.evdevan.comm.utils.isSelectUAT_JY
import com.evdevan.comm.utils.setConfigUseLocal
import com.evdevan.comm.utils.setSelectGray
import com.evdevan.comm.utils.setSelectNetLog
import com.evdevan.comm.utils.setSelectProduct
import com.evdevan.comm.utils.setSelectUAT
import com.evdevan.comm.utils.setSelectUAT_Trade
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.view.LoadingDialog
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MarketBaseActivity
import unnamed.AccountManager
import unnamed.ServiceLocator
import unnamed.SharePlatform

/**
 * 用于用户自行修改环境
 */
class ConfigChangeActivity : MarketBaseActivity() {

    /**
     * Assigned in onCreate; initView, initHostListData and the companion handlers all depend on it
     * being set first.
     */
    lateinit var mBinding: ActivityUserConfigChangeBinding
    /**
     * Created in onCreate and used only by logout; the safe calls mean a null value skips the
     * logout request and its callbacks.
     */
    var mPersonalLogic: AccountManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_config_change)
        mPersonalLogic = AccountManager.initWithContext(this)
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        initView(mBinding)
        initHostListData(mBinding)
    }

    /**
     * Builds one read-only text block with a "key: value" line per server setting, showing an
     * empty value when a key is not stored.
     */
    private fun initHostListData(binding: ActivityUserConfigChangeBinding) {
        val instance = ServerManager.getInstance(context)
        val info = "rds_server: " + instance.getString("rds_server", "") +
                "\nnews_server: " + instance.getString("news_server", "") +
                "\nmain_server: " + instance.getString("main_server", "") +
                "\nh5_server: " + instance.getString("h5_server", "") +
                "\ncloudh5_server : " + instance.getString("cloudh5_server ", "") +
                "\njyq_server: " + instance.getString("jyq_server", "") +
                "\nfinal_cloudh5_server: " + instance.getString("final_cloudh5_server", "") +
                "\ntradeRingServer: " + instance.getString("tradeRingServer", "") +
                "\nPush_Service : " + instance.getString("Push_Service ", "") +
                "\nf10_server: " + instance.getString("f10_server", "") +
                "\npay_server: " + instance.getString("pay_server", "") +
                "\nprice_server: " + instance.getString("price_server", "") +
                "\nMember_Service: " + instance.getString("Member_Service", "") +
                "\nCloud_Service: " + instance.getString("Cloud_Service", "") +
                "\nCloud_Service: " + instance.getString("Cloud_Service", "") +
                "\nstatistics: " + instance.getString("statistics", "")
        binding.tvHostList.setText(info)
    }


    /**
     * The boxes are filled before any listener is attached; if the order were swapped, restoring
     * the saved state would call the setters and the cascading handlers.
     */
    private fun initView(binding: ActivityUserConfigChangeBinding) {
        binding.tvSelectedHost.setText(getSelectedConfigHost())
        binding.checkProduct.isChecked = isSelectProduct()
        binding.checkGray.isChecked = isSelectGray()
        binding.checkUat.isChecked = isSelectUAT()
        binding.checkUatTrade.isChecked = isSelectUAT_JY()
        binding.checkUseLocal.isChecked = isConfigUseLocal()
        binding.checkNetLog.isChecked = isSelectNetLog()
        // The handlers live in the companion object, so the activity and the binding are passed in
        // explicitly.
        binding.btnExit.setOnClickListener { view -> onLogoutClicked(this, view) }
        binding.checkUseLocal.setOnCheckedChangeListener { button, isChecked ->
            onUseLocalConfigChanged(binding, button, isChecked)
        }
        binding.checkProduct.setOnCheckedChangeListener { button, isChecked ->
            onProductChanged(binding, button, isChecked)
        }
        binding.checkGray.setOnCheckedChangeListener { button, isChecked ->
            onGrayChanged(binding, button, isChecked)
        }
        binding.checkUat.setOnCheckedChangeListener { button, isChecked ->
            onUatChanged(binding, button, isChecked)
        }
        binding.checkUatTrade.setOnCheckedChangeListener { button, isChecked ->
            onUatTradeChanged(button, isChecked)
        }
        binding.checkNetLog.setOnCheckedChangeListener { button, isChecked ->
            onNetLogChanged(button, isChecked)
        }
    }

    companion object {
        /**
         * A logged-in user goes through the server logout, which exits only on success; otherwise
         * the app exits at once.
         */
        fun onLogoutClicked(activity: ConfigChangeActivity, view: View) {
            if (AccountUtils.isLogin(activity.context)) {
                activity.logout(activity, LoadingDialog(activity))
            } else {
                BaseApplication.baseApplication.exit()
            }
        }

        /**
         * Saves the flag first. Unchecking it clears all four environment boxes. For example,
         * clearing UAT trade fires onUatTradeChanged(false), which stores false, while clearing
         * product, gray or UAT does nothing, because their handlers act only on a check.
         */
        fun onUseLocalConfigChanged(binding: ActivityUserConfigChangeBinding,button: CompoundButton, isChecked: Boolean) {
            setConfigUseLocal(isChecked)
            if (!isChecked) {
                binding.checkProduct.setChecked(false)
                binding.checkGray.setChecked(false)
                binding.checkUat.setChecked(false)
                binding.checkUatTrade.setChecked(false)
            } else {
                // Turning local config on also checks UAT trade, which saves it as selected
                // through its listener.
                binding. checkUatTrade.setChecked(true)
            }
        }

        /**
         * Only a check is written: it stores the product flag and clears gray and UAT, whose
         * handlers then ignore the uncheck. An uncheck writes nothing here.
         */
        fun onProductChanged(binding: ActivityUserConfigChangeBinding,button: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                setSelectProduct(isChecked)
                binding.checkGray.setChecked(false)
                binding.checkUat.setChecked(false)
            }
        }

        /**
         * Same pattern as onProductChanged: checking gray stores it and clears product and UAT.
         */
        fun onGrayChanged(binding: ActivityUserConfigChangeBinding,button: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                setSelectGray(isChecked)
                binding. checkProduct.setChecked(false)
                binding. checkUat.setChecked(false)
            }
        }

        /**
         * Same pattern: checking UAT stores it and clears product and gray.
         */
        fun onUatChanged(binding: ActivityUserConfigChangeBinding,button: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                setSelectUAT(isChecked)
                binding. checkProduct.setChecked(false)
                binding. checkGray.setChecked(false)
            }
        }

        /**
         * Unlike the three exclusive boxes, this stores both checked and unchecked states.
         */
        fun onUatTradeChanged(button: CompoundButton, isChecked: Boolean) {
            setSelectUAT_Trade(isChecked)
        }

        fun onNetLogChanged(button: CompoundButton, isChecked: Boolean) {
            setSelectNetLog(isChecked)
        }
    }

    /**
     * Sends a logout request with a loading dialog showing. The success path cleans up local state
     * and exits; the failure path only reports the message and leaves the screen open.
     */
    private fun logout(activity: Activity, loading: LoadingDialog) {
        // Read before the request, so the value is ready for the broker logout in the success
        // callback.
        val myLastBrokerH = JPreferences.getInstance(activity).getString("my_last_broker_h", AccountUtils.getUserId(context), "")
        if (MarketApplication.isTradeBook()) {
            BaseRouteService.deleteOauth(activity, SharePlatform.WEIXIN, null)
            BaseRouteService.deleteOauth(activity, SharePlatform.QQ, null)
        }
        // The cast assumes putSession hands back the same request type it was given.
        val request = JybApiUtils.putSession(context, RequestLogout()) as RequestLogout
        loading.show()
        // Captured now, so the callback clears data for the user who was logged in when the
        // request was sent.
        val userId = AccountUtils.getUserId(context)
        mPersonalLogic?.doLogout(request, {
            loading.dismiss()
            JToast.toast(activity, it.m_msg)
            mPersonalLogic?.clearLocalUserData(userId)
            // Broker trade logout runs only when a trade router is registered; otherwise it is
            // skipped and the app still exits.
            val router = ServiceLocator.getInstance().getService(IBTradeRouter::class.java)
            if (router != null) {
                router.logoutBrokerTrade(myLastBrokerH, "PersonalLogOut")
            }
            BaseApplication.baseApplication.exit()
        }, {
            loading.dismiss()
            JToast.toast(activity, it.m_msg)
        })
    }


}
