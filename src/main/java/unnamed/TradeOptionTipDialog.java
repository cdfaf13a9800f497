package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.databinding.TradeorderDialogOptionTradeTipsBinding;

/**
 * The option trade reminder shown before a US option order (in no file of the first commit; written
 * from CommUSOptionPresenter's calls): the reminder's texts and a "do not remind again" box; the
 * confirm button closes it and hands the button and the box's state to the click listener.
 */
public class TradeOptionTipDialog extends Dialog {
    public final TradeorderDialogOptionTradeTipsBinding binding;
    public OnViewBindListener clickListener;

    public TradeOptionTipDialog(Context context) {
        super(context, R.style.tradecommdialog);
        binding = TradeorderDialogOptionTradeTipsBinding.inflate(LayoutInflater.from(context), null, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.firstText.setText(R.string.btrade_option_trade_tips_title);
        binding.secondText.setText(R.string.btrade_option_trade_tips_content);
        binding.agreeCheckBox.setText(R.string.btrade_option_trade_tips_no_more);
        setContentView(binding.getRoot());
        binding.btComfin.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.bindView(v, binding.agreeCheckBox.isChecked());
            }
        });
    }

    public void setClickListener(OnViewBindListener clickListener) {
        this.clickListener = clickListener;
    }
}
