/*
 * Test screen whose buttons drive a market-data socket and its view model, logging whatever comes
 * back. Each button set up in initView calls a handler that either forwards to the view model or
 * opens or closes the socket through the CDSSocketClientManager singleton. initData observes two
 * LiveData sources, so price updates reach onPriceListChanged and local database list updates
 * reach onDbListChanged, and both only write logs under the "cds" tag.
 */
package com.solvanix.crypto.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.JToast
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.reponse.CryptoPriceBean
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.databinding.TestCdsLayoutBinding
import com.solvanix.crypto.model.TestCDSViewModel
import java.math.BigDecimal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TestCDSActivity :
    BaseVMActivity<TestCDSViewModel, TestCdsLayoutBinding>(R.layout.test_cds_layout) {

    companion object {
        /**
         * Starts this screen from any Context without passing extras.
         */
        fun intentMe(context: Context) {
            context.startActivity(Intent(context, TestCDSActivity::class.java))
        }
    }

    fun onRequestHqClick(view: View) {
        mViewModel.requestHQ()
    }

    fun onSubscribeBasicClick(view: View) {
        // Subscribes with mode 1; onSubscribeFullClick passes 2 to the same view model call.
        mViewModel.subscribe(1)
    }

    fun onSubscribe1Click(view: View) {
        mViewModel.subscribe1(1)
    }

    fun onRequestLocalDbListClick(view: View) {
        mViewModel.requestLocalDBList()
    }

    fun onDbListChanged(list: List<*>) {
        LogUtils.tag("cds").e("db数量==" + list.size)
        // Logs how BigDecimal renders a double: 0.0000001 becomes the string "1.0E-7", which
        // parses to a value printed as 0.00000010.
        val plainString = BigDecimal(0.0000001.toString()).toPlainString()
        LogUtils.tag("cds").e("=============${plainString}===========")

        // The crypto info lookup runs only once the database list has entries; a missing result
        // logs as null.
        if (list.isNotEmpty()) {
            val cryptoInfo = CryptoApi.getCryptoInfo("BTCUSD")
            LogUtils.tag("cds").e("==========${cryptoInfo?.tickSize}==============")
        }
    }

    fun onConnectSocketClick(view: View) {
        // Runs in GlobalScope, so the connect coroutine is not cancelled when this screen is
        // destroyed.
        GlobalScope.launch {
            // connect with no-op callbacks, leaving the middle argument at its default
            CDSSocketClientManager.connect({ }) { }
        }
    }

    fun onSubscribe2Click(view: View) {
        mViewModel.subscribe2(1)
    }

    fun onPriceListChanged(list: List<CryptoPriceBean.Info>?) {
        // A null list is skipped; each entry's f1 and f8 fields are logged.
        list?.forEach {
            LogUtils.tag("cds").e("==f1 - name " + it.f1 + "  == f8-按盘 " + it.f8)
        }
    }

    fun onSubscribeFullClick(view: View) {

        mViewModel.subscribe(2)
    }

    fun onCloseSocketClick(view: View) {
        CDSSocketClientManager.closeSocket()
    }

    override fun initView() {
        JToast.newInstance(context)

        setTopTitleViewStatusBar()
        setTitleBackPress()

        mBinding.b.setOnClickListener {
            onConnectSocketClick(it)
        }
        mBinding.c.setOnClickListener {
            onCloseSocketClick(it)
        }
        mBinding.e.setOnClickListener {
            onRequestHqClick(it)
        }

        mBinding.f.setOnClickListener {
            onSubscribeBasicClick(it)
        }
        mBinding.g.setOnClickListener {
            onSubscribe1Click(it)
        }
        mBinding.h.setOnClickListener {
            onSubscribeFullClick(it)
        }
        mBinding.i.setOnClickListener {
            onSubscribe2Click(it)
        }
        mBinding.j.setOnClickListener {
            onRequestLocalDbListClick(it)
        }
    }

    override fun initData() {
        // The observers are bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        mViewModel.getEtfConnectListData_2().observe(this) {
            onPriceListChanged(it)
        }
        mViewModel.getDBList().observe(this) {
            onDbListChanged(it)
        }
    }
}
