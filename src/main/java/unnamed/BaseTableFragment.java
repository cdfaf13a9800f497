/*
 * Abstract base for table screens that keeps the owning CashIoView, gives a default one-week date
 * range and a scroll hook, and leaves data requests, titles, column counts, header building and
 * selection handling to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.Calendar;

public abstract class BaseTableFragment extends ResponseHandler {
   public CashIoView owner;

   public BaseTableFragment(CashIoView owner) {
      this.owner = owner;
   }

   /**
    * from is moved back seven days and to is left at now, since adding zero days changes nothing;
    * on day 10 the range is day 3 to day 10.
    */
   public Calendar[] getDateRange() {
      Calendar from = Calendar.getInstance();
      from.add(Calendar.DAY_OF_MONTH, -7);
      Calendar to = Calendar.getInstance();
      to.add(Calendar.DAY_OF_MONTH, 0);
      return new Calendar[]{from, to};
   }

   public void bindScrollListener(BaseScrollRecyclerView rv, RecyclerConfig config) {
      // Any scroll of the list calls fling(0) on the configured scroll view; when config has no
      // scroll view the scroll is ignored.
      rv.setOnScrollListener((dx, dy, oldX, oldY) -> {
         if (config.scrollView != null) {
            config.scrollView.fling(0);
         }
      });
   }

   public abstract void requestData(boolean assetNameReset, boolean isCapital, String accountNumber, String accountName, String assetType);

   public abstract String[] getTitles();

   public abstract int getHeaderCount();

   public abstract int getColumnCount();

   public abstract int getFixedColumnCount();

   public abstract void addHeader(LinearLayout table);

   public abstract void onSelected(String assetNumber);

   public abstract void onClick(View view);
}
