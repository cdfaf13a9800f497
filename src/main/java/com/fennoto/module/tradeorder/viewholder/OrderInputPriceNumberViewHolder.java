/*
 * Binds the order page's price, quantity and three target-price input groups, themes them, and
 * routes every tap, long-touch step and focus change into one BaseOrderPricePresenter, which
 * writes text, hints, step labels, enabled state and visibility back through the OrderPriceView
 * callbacks. Construction runs in a fixed order: views are looked up, the presenter is created
 * with this holder, then listeners and input bindings are attached and the skin is applied. Focus
 * changes also broadcast PriceSettingKeys events on the default EventBus, and QuantityFillEvent
 * posts received on the main thread go to the presenter. Public setters and getters let the owning
 * page push market, quote and conditional-order data in and read trimmed field values out, and
 * onDestroy releases the presenter and stops running long touches.
 */
package com.fennoto.module.tradeorder.viewholder;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.view.LongTouchTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerTradeConfig;
import unnamed.OrderTradeInfo;
import unnamed.OrderPriceView;
import unnamed.QuantityFillEvent;
import unnamed.PriceSettingKeys;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.TradeOrderConfig;
import unnamed.BaseOrderPricePresenter;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;
import unnamed.AppLogger;
import unnamed.TradePresenterFactory;

/**
 * Holds the price, quantity and target-price inputs of the order page and forwards all input logic
 * to the presenter built in the constructor. It implements OrderPriceView so the presenter can push
 * text, hints, step labels and visibility back into these views.
 */
public class OrderInputPriceNumberViewHolder extends OrderBaseViewHolder implements
        View.OnClickListener,
        DefaultLifecycleObserver,
        OrderPriceView {

    /**
     * These title and input fields are public and assigned once in bindViews; later code
     * dereferences them with no null checks, so the layout must contain every looked-up id.
     */
    public TextView targetPriceTitle;
    public TextView priceTitle;
    public TextView numTitle;
    public LongTouchTextView addPriceText;
    public LongTouchTextView subPriceText;
    public LongTouchTextView subNumText;
    public LongTouchTextView addNumText;
    public EditText numInput;
    public EditText priceInput;
    /**
     * Context handed in by the constructor and exposed to other classes through this public field.
     */
    public Context context;

    public LongTouchTextView targetAddPriceText;
    public LongTouchTextView targetSubPriceText;

    public ImageView priceTypeIcon;
    public ImageView moreNumIcon;
    public ImageView priceAddIcon;
    public ImageView priceSubIcon;
    public ImageView numAddIcon;
    public ImageView numSubIcon;

    public LinearLayout targetPriceContainer;
    public LinearLayout targetPriceBox;
    public LinearLayout priceLayout;
    public LinearLayout priceFrame;
    public LinearLayout numFrame;

    public ImageView targetAddIcon, targetSubIcon;
    public EditText targetPriceInput;

    /**
     * Created in the constructor from this holder. Every input rule, step calculation and popup
     * goes through it, and it must exist before setupListeners runs because that method registers
     * the inputs with it directly.
     */
    public BaseOrderPricePresenter orderPresenter;

    /**
     * Container and controls of the target-price-22 group; its title opens the up/down popup and
     * its steppers send the InputPriceType_Target22 key.
     */
    public LinearLayout allTargetPrice22Container;
    public LinearLayout targetPrice22Layout;

    public ImageView targetPrice22AddIcon;
    public ImageView targetPrice22SubIcon;
    public TextView targetPrice22Title;
    public TextView targetPrice22End;
    public LongTouchTextView targetPrice22AddText;
    public LongTouchTextView targetPrice22SubText;
    public EditText targetPrice22Input;

    /**
     * Group whose visibility setTrailingStopVisibility controls; its steppers and bound input use
     * the InputPriceType_TargetSL key.
     */
    public TextView targetSlTitle;
    public LinearLayout targetSlLayout;

    public LinearLayout targetSlPriceLayout;

    public ImageView targetSlAddIcon;
    public ImageView targetSlSubIcon;

    public LongTouchTextView targetSlAddText;
    public LongTouchTextView targetSlSubText;
    public EditText targetSlInput;


    /**
     * Order matters: bindViews fills the fields that setupListeners and changeSkinView
     * dereference, and the presenter must be created before setupListeners because that method
     * binds inputs to it immediately. Swapping these steps would throw a NullPointerException.
     */
    public OrderInputPriceNumberViewHolder(Context context, View view) {
        this.context = context;
        bindViews(view);
        orderPresenter = TradePresenterFactory.createPriceQtyInputPresenter(this);
        setupListeners();
        changeSkinView();


    }

    /**
     * 绑定UI View
     */
    private void bindViews(View rootView) {
        // findViewById returns null for an id missing from the inflated layout, which would only
        // show up later as a crash in changeSkinView or setupListeners.
        targetPriceTitle = rootView.findViewById(R.id.tv_target_price_title);
        priceTitle = rootView.findViewById(R.id.tv_price_title);
        numTitle = rootView.findViewById(R.id.tv_num_title);
        subPriceText = rootView.findViewById(R.id.tv_sub_price);
        priceInput = rootView.findViewById(R.id.et_price);
        addPriceText = rootView.findViewById(R.id.tv_add_price);
        subNumText = rootView.findViewById(R.id.tv_sub_number);
        numInput = rootView.findViewById(R.id.et_number);
        addNumText = rootView.findViewById(R.id.tv_add_number);

        priceTypeIcon = rootView.findViewById(R.id.tv_priceType);
        moreNumIcon = rootView.findViewById(R.id.iv_moreNum);
        priceSubIcon = rootView.findViewById(R.id.iv_priceSub);
        priceAddIcon = rootView.findViewById(R.id.iv_priceAdd);
        numSubIcon = rootView.findViewById(R.id.iv_numSub);
        numAddIcon = rootView.findViewById(R.id.iv_numAdd);

        priceLayout = rootView.findViewById(R.id.llPrice);
        priceFrame = rootView.findViewById(R.id.ll_price_frame);
        numFrame = rootView.findViewById(R.id.ll_num_frame);

        targetPriceContainer = rootView.findViewById(R.id.llTragePriceLayout);
        targetPriceBox = rootView.findViewById(R.id.llTragePrice);
        targetAddIcon = rootView.findViewById(R.id.iv_TargetPriceAdd);
        targetSubIcon = rootView.findViewById(R.id.iv_TargetPriceSub);
        targetAddPriceText = rootView.findViewById(R.id.tv_add_TargetPrice);
        targetSubPriceText = rootView.findViewById(R.id.tv_targetSub_price);
        targetPriceInput = rootView.findViewById(R.id.et_TargerPrice);


        allTargetPrice22Container = rootView.findViewById(R.id.llAllTragePrice22);
        targetPrice22Layout = rootView.findViewById(R.id.llTragePrice22);

        targetPrice22AddIcon = rootView.findViewById(R.id.iv_TargetPrice22Add);
        targetPrice22SubIcon = rootView.findViewById(R.id.iv_TargetPrice22Sub);

        targetPrice22Title = rootView.findViewById(R.id.tv_target_price22_title);
        targetPrice22End = rootView.findViewById(R.id.tv_targetPrice22End);

        targetPrice22AddText = rootView.findViewById(R.id.tv_add_TargetPrice22);
        targetPrice22SubText = rootView.findViewById(R.id.tv_targetSub_price22);
        targetPrice22Input = rootView.findViewById(R.id.et_TargerPrice22);

        targetSlTitle = rootView.findViewById(R.id.tv_target_price_title_sl);
        targetSlLayout = rootView.findViewById(R.id.llTragePriceLayoutSL);
        targetSlPriceLayout = rootView.findViewById(R.id.llTragePriceSL);
        targetSlAddIcon = rootView.findViewById(R.id.iv_TargetPriceAdd_sl);
        targetSlSubIcon = rootView.findViewById(R.id.iv_TargetPriceSub_sl);
        targetSlAddText = rootView.findViewById(R.id.tv_add_TargetPrice_sl);
        targetSlSubText = rootView.findViewById(R.id.tv_targetSub_price_sl);
        targetSlInput = rootView.findViewById(R.id.et_TargerPrice_sl);

        // 数量输入长度上限，额外多留两位
        int maxDigits = TradeOrderConfig.getDefaultInstance().maxDigits;
        // A maxDigits of zero or less leaves the quantity field without a length filter. For
        // example, maxDigits 8 allows up to 10 characters. setFilters replaces any filters the
        // layout declared on this field.
        if (maxDigits > 0) {
            numInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigits + 2)});
        }


    }

    /**
     * 皮肤变更
     */
    private void changeSkinView() {
        // Private and called only from the constructor, so the theme is applied once. A later
        // night-mode switch is not reflected unless the skin is reapplied some other way.
        ThemeManager.getInstance().applyFrameBackground(targetPrice22Layout);
        ThemeManager.getInstance().applyFrameBackground(targetSlPriceLayout);
        ThemeManager.getInstance().applyFrameBackground(targetPriceBox);

        ThemeManager.getInstance().applyFrameBackground(priceFrame);
        ThemeManager.getInstance().applyFrameBackground(numFrame);

        ThemeManager.getInstance().applyTextColor(targetSlTitle);
        ThemeManager.getInstance().applyTextColor(targetPrice22Title);
        ThemeManager.getInstance().applyTextColor(targetPrice22End);

        ThemeManager.getInstance().applyTextColor(targetPriceTitle);
        ThemeManager.getInstance().applyTextColor(priceTitle);
        ThemeManager.getInstance().applyTextColor(numTitle);

        ThemeManager.getInstance().applyTextColor(targetSlInput);
        ThemeManager.getInstance().applyTextColor(targetPrice22Input);
        ThemeManager.getInstance().applyTextColor(targetPriceInput);
        ThemeManager.getInstance().applyTextColor(priceInput);
        ThemeManager.getInstance().applyTextColor(numInput);

        // Input fields get both the primary text color set above and the secondary-text styling
        // here.
        ThemeManager.getInstance().applySecondaryText(targetSlInput);
        ThemeManager.getInstance().applySecondaryText(targetPrice22Input);
        ThemeManager.getInstance().applySecondaryText(targetPriceInput);
        ThemeManager.getInstance().applySecondaryText(priceInput);
        ThemeManager.getInstance().applySecondaryText(numInput);

        ThemeManager.getInstance().applyBackground(targetPrice22SubIcon);
        ThemeManager.getInstance().applyBackground(targetSlSubIcon);
        ThemeManager.getInstance().applyBackground(targetSubIcon);

        ThemeManager.getInstance().applyBackground(targetPrice22AddIcon);
        ThemeManager.getInstance().applyBackground(targetSlAddIcon);
        ThemeManager.getInstance().applyBackground(targetAddIcon);

        ThemeManager.getInstance().applyBackground(priceSubIcon);
        ThemeManager.getInstance().applyBackground(priceAddIcon);
        ThemeManager.getInstance().applyBackground(numSubIcon);
        ThemeManager.getInstance().applyBackground(numAddIcon);


        ThemeManager.getInstance().applyBackground(targetSlSubText);
        ThemeManager.getInstance().applyBackground(targetPrice22SubText);
        ThemeManager.getInstance().applyBackground(targetSubPriceText);

        ThemeManager.getInstance().applyBackground(targetSlAddText);
        ThemeManager.getInstance().applyBackground(targetPrice22AddText);
        ThemeManager.getInstance().applyBackground(targetAddPriceText);

        ThemeManager.getInstance().applyBackground(addPriceText);
        ThemeManager.getInstance().applyBackground(subPriceText);

        ThemeManager.getInstance().applyBackground(subNumText);
        ThemeManager.getInstance().applyBackground(addNumText);

        ThemeManager.getInstance().applyTextColor(targetPrice22SubText);
        ThemeManager.getInstance().applyTextColor(targetSlSubText);
        ThemeManager.getInstance().applyTextColor(targetSubPriceText);

        ThemeManager.getInstance().applyTextColor(targetSlAddText);
        ThemeManager.getInstance().applyTextColor(targetPrice22AddText);
        ThemeManager.getInstance().applyTextColor(targetAddPriceText);

        ThemeManager.getInstance().applyTextColor(addPriceText);
        ThemeManager.getInstance().applyTextColor(subPriceText);

        ThemeManager.getInstance().applyTextColor(subNumText);
        ThemeManager.getInstance().applyTextColor(addNumText);


        ThemeManager.getInstance().applyBackground(priceTypeIcon);
        ThemeManager.getInstance().applyBackground(moreNumIcon);


        // Icon images are chosen by a direct night-mode check, so each add/sub icon swaps between
        // its _night drawable and its day drawable.
        targetPrice22AddIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_add_night : R.drawable.tradeorder_add);
        targetPrice22SubIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_sub_night : R.drawable.tradeorder_sub);

        targetSlAddIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_add_night : R.drawable.tradeorder_add);
        targetSlSubIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_sub_night : R.drawable.tradeorder_sub);

        targetAddIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_add_night : R.drawable.tradeorder_add);
        targetSubIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_sub_night : R.drawable.tradeorder_sub);

        numAddIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_add_night : R.drawable.tradeorder_add);
        numSubIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_sub_night : R.drawable.tradeorder_sub);

        priceAddIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_add_night : R.drawable.tradeorder_add);
        priceSubIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_sub_night : R.drawable.tradeorder_sub);

        moreNumIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_ordernum_night : R.drawable.tradeorder_ordernum);
        priceTypeIcon.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_pricetype_night : R.drawable.tradeorder_pricetype);

        // The stepper texts receive the same add/sub drawables as backgrounds, passed as a
        // night/day pair for ThemeManager to choose from.
        ThemeManager.getInstance().applySkinBackground(targetSlAddText, R.drawable.tradeorder_add_night, R.drawable.tradeorder_add);
        ThemeManager.getInstance().applySkinBackground(targetPrice22AddText, R.drawable.tradeorder_add_night, R.drawable.tradeorder_add);
        ThemeManager.getInstance().applySkinBackground(targetAddPriceText, R.drawable.tradeorder_add_night, R.drawable.tradeorder_add);

        ThemeManager.getInstance().applySkinBackground(targetSlSubText, R.drawable.tradeorder_sub_night, R.drawable.tradeorder_sub);
        ThemeManager.getInstance().applySkinBackground(targetPrice22SubText, R.drawable.tradeorder_sub_night, R.drawable.tradeorder_sub);
        ThemeManager.getInstance().applySkinBackground(targetSubPriceText, R.drawable.tradeorder_sub_night, R.drawable.tradeorder_sub);

        ThemeManager.getInstance().applySkinBackground(addPriceText, R.drawable.tradeorder_add_night, R.drawable.tradeorder_add);
        ThemeManager.getInstance().applySkinBackground(subPriceText, R.drawable.tradeorder_sub_night, R.drawable.tradeorder_sub);

        ThemeManager.getInstance().applySkinBackground(addNumText, R.drawable.tradeorder_add_night, R.drawable.tradeorder_add);
        ThemeManager.getInstance().applySkinBackground(subNumText, R.drawable.tradeorder_sub_night, R.drawable.tradeorder_sub);
    }

    /**
     * Forwards the code to the presenter's setEntrustQuantity, the same entry point the
     * QuantityFillEvent handler uses.
     */
    public void setStockCode(String code) {
        orderPresenter.setEntrustQuantity(code);
    }

    /**
     * 设置事件监听
     */
    private void setupListeners() {

        // Each price stepper first marks the presenter as editing, then reads the field's current
        // untrimmed text and passes an action key (AddPrice or SubPrice) plus the input-type key
        // that names the field. The value argument supplied by LongTouchTextView is ignored.
        targetPrice22AddText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetPrice22Input.getText().toString();
                orderPresenter.onPriceStepClick("AddPrice", text, "InputPriceType_Target22");
            }
        });

        targetPrice22SubText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetPrice22Input.getText().toString();
                orderPresenter.onPriceStepClick("SubPrice", text, "InputPriceType_Target22");
            }
        });


        // Conditional target steppers send InputPriceType_Target, the key targetPriceInput is
        // registered under at the end of this method.
        targetAddPriceText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetPriceInput.getText().toString();
                orderPresenter.onPriceStepClick("AddPrice", text, "InputPriceType_Target");
            }
        });

        targetSubPriceText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetPriceInput.getText().toString();
                orderPresenter.onPriceStepClick("SubPrice", text, "InputPriceType_Target");
            }
        });

        // Trailing-stop steppers pair with targetSlInput under InputPriceType_TargetSL.
        targetSlAddText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetSlInput.getText().toString();
                orderPresenter.onPriceStepClick("AddPrice", text, "InputPriceType_TargetSL");
            }
        });

        targetSlSubText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = targetSlInput.getText().toString();
                orderPresenter.onPriceStepClick("SubPrice", text, "InputPriceType_TargetSL");
            }
        });


        // Main order price steppers send InputPriceType_Order, matching the key priceInput is
        // bound with below.
        addPriceText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = priceInput.getText().toString();
                orderPresenter.onPriceStepClick("AddPrice", text, "InputPriceType_Order");
            }
        });

        subPriceText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                String text = priceInput.getText().toString();
                orderPresenter.onPriceStepClick("SubPrice", text, "InputPriceType_Order");
            }
        });


        // Quantity steppers trim the text before sending it and pass only the action key (AddNum
        // or SubNum) and that text, with no input-type key.
        addNumText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                orderPresenter.onQuantityStepClick("AddNum", numInput.getText().toString().trim());
            }
        });

        subNumText.setClickListener(new LongTouchTextView.TouchClickListener() {
            @Override
            public void onTouchClick(String value) {
                orderPresenter.setEditing(true);
                orderPresenter.onQuantityStepClick("SubNum", numInput.getText().toString().trim());
            }
        });

        // 点击价格跟踪类型切换
        priceTypeIcon.setOnClickListener(this);

        // 点击仓位箭头
        moreNumIcon.setOnClickListener(this);

        // 点击价格条件单标题
        targetPrice22Title.setOnClickListener(this);

        // 数量框 焦点监听
        numInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Editing follows focus, so losing focus clears the flag that stepper clicks set to
            // true. The PriceSettingKeys post tells EventBus subscribers which field gained or
            // lost focus.
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                orderPresenter.setEditing(isFocus);
                EventBus.getDefault().post(new PriceSettingKeys(PriceSettingKeys.editNumberKey, isFocus));
            }
        });

        // 价格框 焦点监听
        priceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                // On focus gain, two independent switches may run in this order. First the
                // session's server key is compared with priceTypeZdj and the price type is set to
                // it if it differs. Then the presenter's order price type is compared with
                // priceCondEn and changed through trackPriceTypeClick. Losing focus skips both
                // switches and only clears editing and posts the event.
                orderPresenter.setEditing(isFocus);

                // 获得焦点时，价格类型不是 priceTypeZdj 则切换过去
                if (isFocus) {
                    String tag = TradeUserSession.getCurrent().getServerKey();
                    if (!TextUtils.equals(tag, BrokerTradeConfig.priceTypeZdj)) {
                        setPriceTypeTag(BrokerTradeConfig.priceTypeZdj);
                    }
                }

                // 获得焦点时，跟踪类型不是 priceCondEn 则切换过去
                if (isFocus) {
                    String tag = orderPresenter.getOrderPriceType();
                    if (!TextUtils.equals(tag, BrokerTradeConfig.priceCondEn)) {
                        // Passes priceCondEn as the first argument and the literal onFocusChange
                        // as the second to onPriceTypeChanged.
                        trackPriceTypeClick(BrokerTradeConfig.priceCondEn, "onFocusChange");
                    }
                }
                // Posted on both focus gain and loss, after any type switches above have been
                // requested.
                EventBus.getDefault().post(new PriceSettingKeys(PriceSettingKeys.editPriceKey, isFocus));
            }
        });

        // 条件单跟踪价 焦点监听
        targetPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The three target inputs follow the same pattern, each posting its own
                // PriceSettingKeys key.
                orderPresenter.setEditing(hasFocus);
                EventBus.getDefault().post(new PriceSettingKeys(PriceSettingKeys.targetPriceTypeKey, hasFocus));
            }
        });

        // 涨至跌至 价格条件单跟踪价 焦点监听
        targetPrice22Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                orderPresenter.setEditing(hasFocus);
                EventBus.getDefault().post(new PriceSettingKeys(PriceSettingKeys.targetPrice22TypeKey, hasFocus));
            }
        });

        targetSlInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                orderPresenter.setEditing(hasFocus);
                EventBus.getDefault().post(new PriceSettingKeys(PriceSettingKeys.targetPriceSlTypeKey, hasFocus));
            }
        });

        // Registers the four price fields with the presenter under the same input-type keys the
        // steppers send, then links the quantity field to the order price field. These bindings
        // run once, after every listener is attached.
        orderPresenter.bindTargetInput(targetSlInput, "InputPriceType_TargetSL");
        orderPresenter.bindTargetInput(targetPrice22Input, "InputPriceType_Target22");
        orderPresenter.bindTargetInput(targetPriceInput, "InputPriceType_Target");

        orderPresenter.bindTargetInput(priceInput, "InputPriceType_Order");
        orderPresenter.bindPriceInput(numInput, priceInput);

    }

    /**
     * Each text setter moves the cursor to the end so further typing appends. The text must be
     * non-null because its length is read directly; an empty string leaves the cursor at 0.
     */
    @Override
    public void setTargetPriceText(String text) {
        targetPriceInput.setText(text);
        targetPriceInput.setSelection(text.length());
    }

    @Override
    public void setTargetSLPriceText(String text) {
        targetSlInput.setText(text);
        targetSlInput.setSelection(text.length());
    }

    @Override
    public void setTarget22PriceText(String text) {
        targetPrice22Input.setText(text);
        targetPrice22Input.setSelection(text.length());
    }

    /**
     * A hint shows only while the field is empty; these hint setters never change the current
     * text.
     */
    @Override
    public void setTrailingStopHint(String text) {
        targetSlInput.setHint(text);
    }

    @Override
    public void setConditionHint(String text) {
        targetPriceInput.setHint(text);
    }

    @Override
    public void setPriceUpDownText(String title) {
        targetPrice22Title.setText(title);
    }

    @Override
    public void setOrderPriceText(String text) {
        priceInput.setText(text);
        priceInput.setSelection(text.length());
    }

    /**
     * Shows or hides only the price type icon next to the order price.
     */
    @Override
    public void setUpDownRangeVisibility(int visibility) {
        priceTypeIcon.setVisibility(visibility);
    }

    @Override
    public void setTrailingStopVisibility(int visibility) {
        targetSlLayout.setVisibility(visibility);
    }

    @Override
    public void setConditionVisibility(int visibility) {
        targetPriceContainer.setVisibility(visibility);
    }

    @Override
    public void setPriceConditionVisibility(int visibility) {
        allTargetPrice22Container.setVisibility(visibility);
    }

    /**
     * Text steppers and icon steppers are shown alternately. VISIBLE hides both text steppers and
     * shows both icons, while GONE or INVISIBLE shows the texts and applies that same value to the
     * icons. For example, View.GONE gives visible step texts and removed icons.
     */
    @Override
    public void setOrderSpreadVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            addPriceText.setVisibility(View.GONE);
            subPriceText.setVisibility(View.GONE);
        } else {
            addPriceText.setVisibility(View.VISIBLE);
            subPriceText.setVisibility(View.VISIBLE);
        }
        priceAddIcon.setVisibility(visibility);
        priceSubIcon.setVisibility(visibility);
    }

    /**
     * Same alternation for the trailing-stop steppers.
     */
    @Override
    public void setTargetSLSpreadVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            targetSlAddText.setVisibility(View.GONE);
            targetSlSubText.setVisibility(View.GONE);
        } else {
            targetSlAddText.setVisibility(View.VISIBLE);
            targetSlSubText.setVisibility(View.VISIBLE);
        }
        targetSlAddIcon.setVisibility(visibility);
        targetSlSubIcon.setVisibility(visibility);
    }

    /**
     * Same alternation for the conditional target steppers.
     */
    @Override
    public void setTargetSpreadVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            targetAddPriceText.setVisibility(View.GONE);
            targetSubPriceText.setVisibility(View.GONE);
        } else {
            targetAddPriceText.setVisibility(View.VISIBLE);
            targetSubPriceText.setVisibility(View.VISIBLE);
        }
        targetAddIcon.setVisibility(visibility);
        targetSubIcon.setVisibility(visibility);
    }

    /**
     * The presenter's getTradeType is what updateTargetPriceStyle and updateTargetSlStyle consult
     * for their lock check.
     */
    @Override
    public void setTradeType(String tradeType) {
        orderPresenter.setTradeType(tradeType);
    }

    /**
     * Same alternation for the target-price-22 steppers.
     */
    @Override
    public void setTarget22SpreadVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            targetPrice22AddText.setVisibility(View.GONE);
            targetPrice22SubText.setVisibility(View.GONE);
        } else {
            targetPrice22AddText.setVisibility(View.VISIBLE);
            targetPrice22SubText.setVisibility(View.VISIBLE);
        }
        targetPrice22AddIcon.setVisibility(visibility);
        targetPrice22SubIcon.setVisibility(visibility);
    }

    @Override
    public void setOrderPriceEnabled(boolean enable) {
        priceInput.setEnabled(enable);
        if (!enable) {
            int newSkinResids2 = ThemeManager.getInstance().getGreyColor();
            priceInput.setTextColor(ResourceUtils.getColor2(newSkinResids2));
        }
    }

    /**
     * Same text/icon alternation, applied to the quantity steppers.
     */
    @Override
    public void setLotSizeHintVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            addNumText.setVisibility(View.GONE);
            subNumText.setVisibility(View.GONE);
        } else {
            addNumText.setVisibility(View.VISIBLE);
            subNumText.setVisibility(View.VISIBLE);
        }
        numAddIcon.setVisibility(visibility);
        numSubIcon.setVisibility(visibility);
    }

    /**
     * Toggles the whole llPrice layout, not just the input.
     */
    @Override
    public void setPriceInputVisibility(int visibility) {
        priceLayout.setVisibility(visibility);
    }

    @Override
    public void setQuantityIcon(int resId, boolean isClose) {
        // The tag records isClose.
        moreNumIcon.setImageResource(resId);
        moreNumIcon.setTag(isClose);
    }

    /**
     * 赋值 Num 输入框
     */
    @Override
    public void setQuantityText(String text) {
        numInput.setText(text);
        numInput.setSelection(text.length());
    }

    /**
     * 价格步进
     */
    @Override
    public void setOrderSpread(String add, String sub) {
        // The add and sub labels are set separately here, whereas setLotSizeText puts one value on
        // both quantity steppers.
        addPriceText.setText(add);
        subPriceText.setText(sub);
    }

    /**
     * 数量步进
     */
    @Override
    public void setLotSizeText(String value) {
        addNumText.setText(value);
        subNumText.setText(value);
    }

    /**
     * 条件单目标价步进
     */
    @Override
    public void setTargetSpread(String add, String sub) {
        targetAddPriceText.setText(add);
        targetSubPriceText.setText(sub);
    }

    /**
     * 条件单 价格条件单 涨至 跌至步进
     * e1(如涨至) e2(如跌至)
     */
    @Override
    public void setTarget22Spread(String e1, String e2) {
        targetPrice22AddText.setText(e1);
        targetPrice22SubText.setText(e2);
    }

    /**
     * 止损价格步进
     */
    @Override
    public void setTargetSLSpread(String add, String sub) {
        targetSlAddText.setText(add);
        targetSlSubText.setText(sub);
    }

    /**
     * 价格 title
     */
    @Override
    public void setPriceTypeTitle(String title, int skinStyle) {
        // skinStyle goes through ResourceUtils.getColor2, the same resolver used for the
        // ThemeManager grey and text color values in this holder.
        priceTitle.setText(title);
        priceTitle.setTextColor(ResourceUtils.getColor2(skinStyle));
    }

    public void setPageMode(String pageMode) {
        // Stored as the presenter's price up/down type, which getOrderKey reads back.
        orderPresenter.setPriceUpDownType(pageMode);
    }

    /**
     * 点击价格跟踪类型、仓位、涨至跌至切换
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. setupListeners registers this holder on three views, and any
        // other id falls through with no action.
        int id = v.getId();

        if (id == R.id.tv_priceType) {
            // 下单页面 点击价格跟踪类型切换
            AppLogger.log("下单页面 点击价格跟踪类型切换");
            orderPresenter.showPriceTypePopup(v);
        } else if (id == R.id.iv_moreNum) {
            // 下单页面 点击仓位切换
            AppLogger.log("下单页面 点击仓位切换");
            // The icon itself is handed over, together with the tag that setQuantityIcon stored on
            // it.
            orderPresenter.toggleTheme(moreNumIcon);
        } else if (id == R.id.tv_target_price22_title) {

            // 下单页面 点击价格条件单 涨至跌至切换
            AppLogger.log("下单页面 点击价格条件单 涨至跌至切换");
            orderPresenter.showPriceUpDownPopup(v);
        }
    }

    public void setSelectedIndex(int index) {
        // Forwards the selected index unchanged to the presenter's setPriceLevel.
        orderPresenter.setPriceLevel(index);
    }

    /**
     * 收到事件后更新代码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuantityFillEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, and only while this object is
        // registered with EventBus. The event text goes to the same presenter call as
        // setStockCode.
        orderPresenter.setEntrustQuantity(event.text);
    }

    @Override
    public String getPriceInput() {
        // Returns the conditional target field's raw text, not priceInput, and without trimming,
        // unlike getTargetPriceText.
        return targetPriceInput.getText().toString();
    }

    /**
     * 获取到价格输入框
     */
    public String getPriceText() {
        return priceInput.getText().toString().trim();
    }

    /**
     * 获取到数量输入框（去掉逗号）
     */
    public String getNumText() {
        // Removes every comma after trimming, so " 1,200 " becomes "1,200" and then "1200". Empty
        // input is returned as an empty string.
        String text = numInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && text.contains(",")) {
            return text.replace(",", "");
        } else {
            return text;
        }
    }

    /**
     * 获取到条件单价格条件单跟踪价格输入框
     */
    public String getTargetPriceText() {
        return targetPriceInput.getText().toString().trim();
    }

    /**
     * 返回当前的 跟踪类型 Tag
     */
    public String getTradeDirection() {
        // Returns the same presenter value that the price field's focus handler compares with
        // priceCondEn.
        return orderPresenter.getOrderPriceType();
    }

    /**
     * 获取 价格条件单 的跟踪价格(涨至跌至)
     */
    public String getTargetPrice22Text() {
        return targetPrice22Input.getText().toString().trim();
    }

    public String getTargetSlText() {
        return targetSlInput.getText().toString().trim();
    }

    /*********************** 数据绑定，逻辑处理 ************************/

    public void setConditionalOrder(
            String orderType,
            BrokerConditionalOrder condOrder
    ) {
        // All conditional-order UI decisions are left to the presenter's updateConditionalOrderUI;
        // this holder adds no checks of its own.
        orderPresenter.updateConditionalOrderUI(orderType, condOrder);
    }

    public String getOrderKey() {
        // Pairs with setPageMode, which stores this value through setPriceUpDownType.
        return orderPresenter.getPriceUpDownType();
    }


    /**
     * 设置市场
     */
    @Override
    public void setMarketCode(String marketType) {

        // updateTargetPriceStyle and updateTargetSlStyle consult the presenter's getMarketCode
        // when deciding the edit-page lock.
        orderPresenter.setMarketCode(marketType);
    }

    public void setInputValues(String priceStr, String qtyStr) {
        // Routes a price and quantity pair into the presenter's onQuoteEvent without parsing them
        // here.
        orderPresenter.onQuoteEvent(priceStr, qtyStr);
    }

    public void setTargetValues(String targetPriceStr, String targetEndPriceStr) {
        // Forwards both target strings unchanged to the presenter's setPriceText.
        orderPresenter.setPriceText(targetPriceStr, targetEndPriceStr);
    }

    public void setPriceTypeTag(String tag) {
        // Also called from the price field's focus handler when the session server key differs
        // from priceTypeZdj.
        orderPresenter.setPriceType(tag);
    }

    public void setPageState(String pageState) {
        // Forwards the page state to the presenter's setStockCode.
        orderPresenter.setStockCode(pageState);
    }

    public void trackPriceTypeClick(
            String prevName,
            String newName
    ) {
        // Used by the price field's focus handler as well as by outside callers; both arguments go
        // straight to onPriceTypeChanged.
        orderPresenter.onPriceTypeChanged(prevName, newName);
    }

    public void setPriceStep(float value) {
        // setPriceStep, setPriceRange and setRefPrice forward their floats unchanged to
        // setLastPrice, setTradePrice and onLastPriceChanged respectively, with no range checks
        // here.
        orderPresenter.setLastPrice(value);
    }

    public void setPriceRange(float min, float max) {
        orderPresenter.setTradePrice(min, max);
    }

    public void setRefPrice(float value) {
        orderPresenter.onLastPriceChanged(value);
    }

    public void applyPriceSettings(String pageState, OrderTradeInfo tradeInfo) {
        // Hands the page state and trade info to the presenter's updateQuotationInfo as they are.
        orderPresenter.updateQuotationInfo(pageState, tradeInfo);
    }

    public void applyMarketState(String pageState) {
        // The page type reaches the presenter before the three style updates, then each target
        // group is restyled for the same pageState.
        orderPresenter.setPageType(pageState);
        updateTargetPriceStyle(pageState);
        updateTargetPrice22Style(pageState);
        updateTargetSlStyle(pageState);
    }

    public void updateTargetPriceStyle(String pageState) {
        // Locking applies only on editOrderPage, where TradeTypeUtils decides from the presenter's
        // market code and trade type. On any other page disable stays false and only the normal
        // theme text color is applied.
        boolean disable = false;
        if (TextUtils.equals(pageState, "editOrderPage")) {
            disable = TradeTypeUtils.isTargetPriceLocked(orderPresenter.getMarketCode(), orderPresenter.getTradeType());
        }

        if (disable) {
            targetPriceInput.setEnabled(false);
            int colorIndex = ThemeManager.getInstance().getGreyColor();
            targetPriceInput.setTextColor(ResourceUtils.getColor2(colorIndex));
        } else {
            int colorIndex = ThemeManager.getInstance().getTextColorRes();
            targetPriceInput.setTextColor(ResourceUtils.getColor2(colorIndex));
        }
    }

    public void resetStockInfo() {
        // Clears the base holder's info first, then the presenter's stock info.
        super.clearInfo();
        orderPresenter.clearStockInfo();
    }

    public void updateTargetSlStyle(String pageState) {
        // Same rule as updateTargetPriceStyle, applied to the trailing-stop field.
        boolean disable = false;
        if (TextUtils.equals(pageState, "editOrderPage")) {
            disable = TradeTypeUtils.isTargetPriceLocked(orderPresenter.getMarketCode(), orderPresenter.getTradeType());
        }
        if (disable) {
            targetSlInput.setEnabled(false);
            int colorIndex = ThemeManager.getInstance().getGreyColor();
            targetSlInput.setTextColor(ResourceUtils.getColor2(colorIndex));
        } else {
            int colorIndex = ThemeManager.getInstance().getTextColorRes();
            targetSlInput.setTextColor(ResourceUtils.getColor2(colorIndex));
        }
    }

    public void updateTargetPrice22Style(String pageState) {
        // Unlike the other two style methods, this lock ignores market and trade type: on
        // editOrderPage only the lockTargetPrice22OnEdit flag of the default TradeOrderConfig
        // decides.
        boolean disable = false;
        if (TextUtils.equals(pageState, "editOrderPage")) {
            if (TradeOrderConfig.getDefaultInstance().lockTargetPrice22OnEdit) {
                disable = true;
            }
        }
        if (disable) {
            targetPrice22Input.setEnabled(false);
            int colorIndex = ThemeManager.getInstance().getGreyColor();
            targetPrice22Input.setTextColor(ResourceUtils.getColor2(colorIndex));
        } else {
            int colorIndex = ThemeManager.getInstance().getTextColorRes();
            targetPrice22Input.setTextColor(ResourceUtils.getColor2(colorIndex));
        }
    }


    public void resetLongTouchViews() {
        // Cancels the long touch on all ten stepper texts, so no stepper keeps running once this
        // is called, as onDestroy does.
        addNumText.cancelLongTouch();
        subNumText.cancelLongTouch();

        addPriceText.cancelLongTouch();
        subPriceText.cancelLongTouch();

        targetAddPriceText.cancelLongTouch();
        targetSubPriceText.cancelLongTouch();

        targetSlAddText.cancelLongTouch();
        targetSlSubText.cancelLongTouch();

        targetPrice22AddText.cancelLongTouch();
        targetPrice22SubText.cancelLongTouch();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Runs the base holder's onDestroy, then releases the presenter, then stops the steppers.
        // Lifecycle callbacks arrive only if this observer was added to a Lifecycle.
        super.onDestroy(owner);
        orderPresenter.onDestroy();
        resetLongTouchViews();
    }
}
