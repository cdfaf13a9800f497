package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalActivityPhoneDisclaimerBinding;

/**
 * The phone registration's agreement (免责声明) page, opened from the agreement link of the
 * registration and password pages: the title bar and the agreement text.
 */
public class PhoneRegisterMZSMActivity extends BasePersonalActivity {

    public PersonalActivityPhoneDisclaimerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_phone_disclaimer);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setTitleBackPress();
        binding.topTitleview.setTitle(getString(R.string.phone_register_agreement_title));
        binding.tradeDisclaimer.setText(R.string.phone_register_agreement_content);
    }
}
