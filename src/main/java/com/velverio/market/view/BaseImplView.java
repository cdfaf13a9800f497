package com.velverio.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velverio.market.module.base.mvp.BasePresenter;

/**
 * A view that holds its own presenter (MVP): the subclass makes it in getPresenter, which runs once
 * when the view is built; the view keeps the context it was built with.
 */
public abstract class BaseImplView<P extends BasePresenter> extends RelativeLayout {

    public Context context;
    public P mPresenter;

    public BaseImplView(Context context) {
        super(context);
        init(context);
    }

    public BaseImplView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseImplView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mPresenter = getPresenter();
    }

    public abstract P getPresenter();
}
