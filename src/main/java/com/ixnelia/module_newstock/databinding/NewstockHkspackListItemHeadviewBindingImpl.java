/*
 * Finds the sixteen head views by id and passes them to the base class. No binding expressions
 * exist, so rebinds do nothing. setHeadBean writes the title, column titles and button visibility
 * straight to the views as soon as it is called, and setIsNight only records the flag.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hkspack_list_item_headview by id; the layout has no binding expressions.
 */
public class NewstockHkspackListItemHeadviewBindingImpl extends NewstockHkspackListItemHeadviewBinding {

    public NewstockHkspackListItemHeadviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.title_text),
                (android.widget.ImageView) root.findViewById(R.id.question_icon),
                (android.widget.LinearLayout) root.findViewById(R.id.expand_toggle),
                (android.widget.ImageView) root.findViewById(R.id.expand_switch_icon),
                (android.widget.TextView) root.findViewById(R.id.expand_text),
                (android.widget.ImageView) root.findViewById(R.id.more_button),
                (android.view.View) root.findViewById(R.id.extra_view),
                (android.view.View) root.findViewById(R.id.option_view),
                (android.widget.LinearLayout) root.findViewById(R.id.list_head_view),
                (android.widget.TextView) root.findViewById(R.id.head_text1),
                (android.widget.TextView) root.findViewById(R.id.head_text2),
                (android.widget.TextView) root.findViewById(R.id.head_text3),
                (android.widget.TextView) root.findViewById(R.id.head_text4),
                (android.widget.LinearLayout) root.findViewById(R.id.list_body_view),
                (android.widget.LinearLayout) root.findViewById(R.id.expand_list_container),
                (android.widget.TextView) root.findViewById(R.id.empty_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even after invalidateAll, since there is nothing deferred to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Kept for the code, which paints by skin itself.
        this.mIsNight = isNight;
    }

    /** Shows the head: its title, the column titles (a column without one is hidden) and buttons. */
    @Override
    public void setHeadBean(com.ixnelia.module_newstock.bean.ItemHeadBean headBean) {
        // Needs a non-null headBean, since this first line already reads one of its fields; the
        // night flag is stored for getIsNight but does not repaint anything.
        mIsNight = headBean.night;
        titleText.setText(headBean.title);
        // A null or empty title is hidden with GONE, so the title collapses, while the columns
        // below use INVISIBLE instead.
        titleText.setVisibility(android.text.TextUtils.isEmpty(headBean.title) ? View.GONE : View.VISIBLE);
        column(headText1, headBean.text1);
        column(headText2, headBean.text2);
        column(headText3, headBean.text3);
        column(headText4, headBean.text4);
        // Each flag drives one control: false hides the expand toggle, the question icon or the
        // more button with GONE, which frees its space.
        expandToggle.setVisibility(headBean.showExpand ? View.VISIBLE : View.GONE);
        questionIcon.setVisibility(headBean.showQuestion ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(headBean.showGoMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the text and hides an empty column with INVISIBLE so that it keeps its width; with
     * text3 null, headText3 shows nothing but still takes its space, so headText4 keeps its
     * position.
     */
    private static void column(android.widget.TextView view, String text) {
        view.setText(text);
        view.setVisibility(android.text.TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
