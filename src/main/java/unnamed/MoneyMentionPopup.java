/*
 * Builds a screen-wide PopupWindow from an inflated layout once, in the constructor. Each show
 * call then places it at the bottom of the anchor's window, and a click on the i_know button
 * dismisses it. The constructor order matters: initView needs the inflater, and bindListeners
 * needs knowButton, which initView assigns.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;

/**
 * Full-width popup showing a money notice image, closed by its "I know" button.
 */
public class MoneyMentionPopup implements View.OnClickListener {
    public LayoutInflater inflater;
    public PopupWindow popupWindow;
    public View contentView;
    public Context context;
    public View anchor;
    public Button knowButton;
    public ImageView imageView;

    public MoneyMentionPopup(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        initView();
        bindListeners();
    }

    public final int getScreenWidth() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public final void bindListeners() {
        knowButton.setOnClickListener(this);
    }

    public final void initView() {
        contentView = inflater.inflate(R.layout.stock_f10_money_mentiono_pop, null);

        // The width is the display width in pixels read once at construction, so it does not
        // follow later size changes.
        popupWindow = new PopupWindow(contentView,
                getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Lets the window extend beyond the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        knowButton = (Button) contentView.findViewById(R.id.i_know);
        imageView = (ImageView)contentView.findViewById(R.id.img);
        // Only for English does the image change; other languages keep the one set in the layout.
        if (BaseConfig.isEn()){
            imageView.setImageResource(R.drawable.image_money_metion_us);
        }
    }

    public void show() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Checks the id so clicks from any other view given this listener are ignored.
        if (view.getId() == R.id.i_know) {
            popupWindow.dismiss();
        }
    }
}
