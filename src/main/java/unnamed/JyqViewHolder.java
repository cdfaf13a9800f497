package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The trade ring's holder in a share picture's head (shown where {@link TradeSupport#isTradeRingNeeded}
 * allows it): it names the stock the picture is about; a text view as its view shows the code.
 */
public class JyqViewHolder {
    private final Context context;
    private final View view;
    private String code;

    public JyqViewHolder(Context context, View view, String code) {
        this.context = context;
        this.view = view;
        setCode(code);
    }

    public void setCode(String code) {
        this.code = code;
        if (view instanceof TextView) {
            ((TextView) view).setText(code);
        }
    }

    public String getCode() {
        return code;
    }
}
