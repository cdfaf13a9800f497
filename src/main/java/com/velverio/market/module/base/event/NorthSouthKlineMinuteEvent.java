package com.velverio.market.module.base.event;

import java.util.List;

/** EventBus event of the connect's minute fund flow points, as the connect lists receive it. */
public class NorthSouthKlineMinuteEvent {
    public List<?> listBean;

    public NorthSouthKlineMinuteEvent(List<?> listBean) {
        this.listBean = listBean;
    }
}
