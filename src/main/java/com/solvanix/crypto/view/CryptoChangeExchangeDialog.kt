/*
 * Shows a bottom sheet listing the crypto exchanges the user may switch to for one stock code. The
 * list is built once from CryptoExchangeType, then narrowed by the build's Biance flag and by
 * whether the stock code matches an OSL symbol. Row taps only move a pending selection held in
 * initView's closures and redraw the rows. The confirm button writes that selection to
 * CryptoConfigUtils and calls the listener, while closing or dragging the sheet down discards it.
 */
package com.solvanix.crypto.view

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.util.setColor
import com.velverio.market.util.setVisibleOrInVisible
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.model.CryptoExchangeType
import com.solvanix.crypto.core.utils.CryptoConfigUtils
import com.solvanix.crypto.databinding.CryptoChangeExchangeDialogBinding
import com.solvanix.crypto.databinding.CryptoChangeExchangeDialogItemBinding
import com.solvanix.crypto.listener.OnChangeExchangeListener

/**
 * stockCode decides whether OSL is offered; onChangeExchangeListener receives the chosen type only
 * on confirm.
 */
class CryptoChangeExchangeDialog(context: Context, val stockCode: String?, private val onChangeExchangeListener: OnChangeExchangeListener) :
    BottomSheetDialog(context) {

    private var binding: CryptoChangeExchangeDialogBinding

    /**
     * The binding is set as content view before findViewById runs, so the sheet container exists
     * when the behavior is looked up.
     */
    init {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.crypto_change_exchange_dialog, null, false

        )
        binding.isNight = BaseConfig.IS_NIGHT_SKIN;
        setContentView(binding.root)
        initView(binding)
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(this)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The sheet opens expanded with a zero peek height, so a downward drag goes straight
            // to collapsed, and the callback turns that into a dismiss.
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        this@CryptoChangeExchangeDialog.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // The default sheet background is cleared so the skin-specific drawable below is the
            // only one drawn.
            background = null
            //根据皮肤设置背景
            if (BaseConfig.IS_NIGHT_SKIN) {
                setBackgroundResource(R.drawable.crypto_bottom_dialog_bg_night)
            } else {
                setBackgroundResource(R.drawable.crypto_bottom_dialog_bg_day)
            }
        }
    }


    private fun initView(binding: CryptoChangeExchangeDialogBinding) {

        // Starts from the stored exchange so its row is checked on open; the row-click and confirm
        // lambdas both capture and share this variable.
        var selectedType = CryptoConfigUtils.cryptoExchangeType

        binding.btnClose.setOnClickListener {
            dismiss();
        }

        binding.btnConfirm.setOnClickListener {
            // Row taps only hold the choice locally. Confirm stores it in
            // CryptoConfigUtils.cryptoExchangeType and reports it.
            CryptoConfigUtils.cryptoExchangeType = selectedType
            onChangeExchangeListener.onChange(selectedType);
            dismiss()
        }

        // Coinbase is never offered; every other enum value starts in the list, in declaration
        // order.
        var values = CryptoExchangeType.values().filter {
            it != CryptoExchangeType.Coinbase
        };

        if (!VersionBConfig.isHaveBiance()) {
            values = values.filter {
                it != CryptoExchangeType.Biance
            }
        }

        // OSL stays only when stockCode equals "T" plus the cryName of some OSL entry: cryName BTC
        // gives TBTC, so stockCode TBTC keeps OSL. A null stockCode never matches, so OSL is
        // dropped.
        if (!CryptoApi.getDBCryptoBeansOSL().map { "T${it.cryName}" }.contains(stockCode)) {
            values = values.filter {
                it != CryptoExchangeType.OSL
            }
        }

        binding.rvExchange.linear().setup {
            addType<CryptoExchangeType>(R.layout.crypto_change_exchange_dialog_item)
            onBind {
                val itemBinding = getBinding<CryptoChangeExchangeDialogItemBinding>()
                itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN;
                val model = getModel<CryptoExchangeType>()
                itemBinding.tvExchangeName.text = model.type
                itemBinding.ivExchangeIcon.setImageDrawable(CryptoConfigUtils.getExchangeTypeDrawable(model.type, true));
                // The check mark follows the pending selection in this dialog.
                itemBinding.ivSelected.setVisibleOrInVisible(
                    model.type == selectedType
                );

                itemBinding.tvExchangeName.setColor(
                    if (BaseConfig.IS_NIGHT_SKIN) R.color.color_EAEAEA else R.color.jyb_base_color_333
                )

            };
            onClick(R.id.rl_container) {
                val model = getModel<CryptoExchangeType>()
                selectedType = model.type
                // Every row is rebound, so the check mark leaves the old row and appears on the
                // tapped one.
                notifyDataSetChanged()
            }
        }.models =values;

    }

}
