/*
 * Lets the user pick a conditional order type from the text list in TradeOrderConfig, and converts
 * between that display text and BrokerConditionalOrder values. The chosen text is kept in
 * selectedCondition. getCondition and getConditionLabel map it back by comparing it with the
 * config's up, down and empty texts, while setCondition maps an enum value to its text. Every
 * change of selection pushes the text to the presenter, but only selectCondition also posts the
 * event on EventBus. setOrderNo, and setCondition with BASIC, fall back to the first entry of the
 * list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 选择条件单类型，选中后发送{@link ConditionChangedEvent}事件
 */
public class ConditionalOrderSelector extends ConditionalOrderView {

    /**
     * Holds display text taken from the config list, not an enum, so any text that matches none of
     * the three config texts reads back as BASIC or an empty label.
     */
    public String selectedCondition;

    /**
     * Copied into each ConditionChangedEvent so receivers can tell which order the choice belongs
     * to.
     */
    public String orderNo;

    /**
     * Set through setOnlyRead; while it is true the picker popup is not shown.
     */
    public boolean readOnly;

    public ConditionalOrderSelector(Context context, ConditionalOrderPresenter presenter) {
        super(context, presenter);
    }

    /**
     * 获取条件订单标签(UT, DT, SL)，非条件订单返回""
     *
     * @return 条件订单标签(UT, DT, SL)，非条件订单返回""
     */
    @Override
    public String getConditionLabel() {
        // Checked in the order up, down, then SL, so if two config texts were equal the earlier
        // check would win.
        boolean up = TextUtils.equals(TradeOrderConfig.getDefaultInstance().conditionUpText, selectedCondition);
        boolean down = TextUtils.equals(TradeOrderConfig.getDefaultInstance().conditionDownText, selectedCondition);
        boolean sl = TextUtils.equals(TradeOrderConfig.getDefaultInstance().emptyText, selectedCondition);

        if (up) {
            return "UT";
        } else if (down) {
            return "DT";
        } else if (sl) {
            // The SL label comes from the enum's toString, while UT and DT are literals.
            return BrokerConditionalOrder.SL.toString();
        }
        return "";
    }

    /**
     * 设置订单号
     *
     * @param orderNo
     */
    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        // A new order number resets the choice to the first list entry without posting an event.
        selectDefaultCondition();
    }

    @Override
    public void showConditionPopup(View view) {
        // Editing an existing order is read-only, so the call only logs and returns.
        if (readOnly) {
            AppLogger.warn("改单状态 只可读,不显示条件选择");
            return;
        }

        List conditionList = getConditionList();
        ArrayList beans = new ArrayList();
        for (Object condition : conditionList) {
            PopWindowsBean top = new PopWindowsBean(
                    "BrokerConditionalType",
                    (String) condition,
                    "");
            // Marks the current choice in the list by giving that entry a blue text color.
            if (TextUtils.equals(selectedCondition, (String) condition)) {
                top.textColor = R.color.broker_blue_308_color;
            }
            beans.add(top);
        }
        // The popup reports picks through onItemSelected and is anchored at the bottom right of
        // the given view.
        new CommListPopup(context, beans, (position, bean) -> onItemSelected(position, bean)).showAtBottomRight(view);
    }

    /**
     * 设置条件订单
     *
     * @param orderNo
     * @param brokerConditionalOrder
     */
    @Override
    public void setCondition(String orderNo, BrokerConditionalOrder brokerConditionalOrder) {
        this.orderNo = orderNo;
        // BASIC has no text of its own, so the first list entry is selected instead and the
        // presenter is updated there.
        if (brokerConditionalOrder == BrokerConditionalOrder.BASIC) {
            selectDefaultCondition();
            return;
        }

        TradeOrderConfig instance = TradeOrderConfig.getDefaultInstance();
        if (brokerConditionalOrder == BrokerConditionalOrder.DT) {
            selectedCondition = instance.conditionDownText;
        }
        if (brokerConditionalOrder == BrokerConditionalOrder.UT) {
            selectedCondition = instance.conditionUpText;
        }
        if (brokerConditionalOrder == BrokerConditionalOrder.SL) {
            selectedCondition = instance.emptyText;
        }

        // Any other value leaves selectedCondition as it was, but the presenter is still given
        // that text; no event is posted on this path.
        presenter.setConditionText(selectedCondition);
    }

    /**
     * 获取条件订单
     *
     * @return
     */
    public BrokerConditionalOrder getCondition() {
        // Mirrors getConditionLabel: up gives UT, down gives DT, the empty text gives SL, and
        // anything else gives BASIC.
        boolean up = TextUtils.equals(TradeOrderConfig.getDefaultInstance().conditionUpText, selectedCondition);
        boolean down = TextUtils.equals(TradeOrderConfig.getDefaultInstance().conditionDownText, selectedCondition);
        boolean sl = TextUtils.equals(TradeOrderConfig.getDefaultInstance().emptyText, selectedCondition);
        if (up) {
            return BrokerConditionalOrder.UT;
        } else if (down) {
            return BrokerConditionalOrder.DT;
        } else if (sl) {
            return BrokerConditionalOrder.SL;
        }
        return BrokerConditionalOrder.BASIC;
    }

    public List getConditionList() {
        TradeOrderConfig instance = TradeOrderConfig.getDefaultInstance();
        String[] conditionTypes = instance.conditionTypes;
        // Arrays.asList wraps the config array, so the list has fixed size and reflects later
        // writes to that same array.
        return Arrays.asList(conditionTypes);
    }

    public final boolean onItemSelected(int pos, PopWindowsBean bean) {
        if (bean != null) {
            selectCondition(bean);
        }
        // Returns true for any position, including a null bean, which is simply ignored.
        return true;
    }

    public void selectCondition(PopWindowsBean bean) {
        // The bean's name is the list text set in showConditionPopup, so it can be compared with
        // the config texts in getCondition.
        selectedCondition = bean.name;
        presenter.setConditionText(bean.name);
        BrokerConditionalOrder condition = getCondition();
        ConditionChangedEvent event = new ConditionChangedEvent(orderNo);
        event.conditionalOrder = condition;
        // Receivers get both the order number and the derived enum value.
        EventBus.getDefault().post(event);
    }

    public void selectDefaultCondition() {
        List conditionList = getConditionList();
        // An empty list leaves the previous choice and the presenter text unchanged.
        if (conditionList != null && conditionList.size() > 0) {
            String o = (String) conditionList.get(0);
            selectedCondition = o;
            presenter.setConditionText(o);
        }
    }

    @Override
    public void setOnlyRead(boolean isOnlyRead) {
        this.readOnly = isOnlyRead;
        if (isOnlyRead) {
            // Read-only mode greys the text; the theme gives a resource id, which ResourceUtils
            // turns into a color value.
            int id = ThemeManager.getInstance().getGreyColor();
            int color = ResourceUtils.getColor2(id);
            presenter.setTextColor(color);
        } else {
            int id = ThemeManager.getInstance().getTextColorRes();
            int color = ResourceUtils.getColor2(id);
            presenter.setTextColor(color);
        }
    }
}
