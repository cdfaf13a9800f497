package com.velverio.market.module.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.velverio.market.databinding.DragViewBinding;

/**
 * The drag area of the block-puzzle check (layout drag_view): the picture with its cut-out cover,
 * and the block that the seek bar slides across the picture.
 */
public class DragImageView extends FrameLayout {

    private final DragViewBinding binding;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.dragSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int track = binding.dragFlBg.getWidth() - binding.dragIvBlock.getWidth();
                binding.dragIvBlock.setTranslationX((float) track * progress / seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
