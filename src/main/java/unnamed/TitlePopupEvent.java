package unnamed;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

/**
 * Written (stood nowhere): asks the order page to show the title bar's pop-up with these rows;
 * nothing in the first commit posts it.
 */
public class TitlePopupEvent {
    public List<PopWindowsBean> data;

    public TitlePopupEvent(List<PopWindowsBean> data) {
        this.data = data;
    }
}
