// Stand-in for the K-line chart library's data adapter (not in the first commit, served by no
// registry): holds the chart's bars, oldest first, and tells its chart when they change.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KLineAdapter {
    private final List<KLineEntity> items = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();

    public void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** The bar's time of day (hhmm), its date, its time stamp and its close, by place. */
    public int getDateTime(int position) {
        return items.get(position).getTime();
    }

    public int getDate(int position) {
        return items.get(position).getDate();
    }

    public long getSecondTime(int position) {
        return items.get(position).getTimestamp();
    }

    public double getClosePrice(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getClose() : 0;
    }

    public boolean isLastPosition(int position) {
        return position == items.size() - 1;
    }

    public List<KLineEntity> getItems() {
        return items;
    }

    /** Replaces the bars; resetShow is kept for the callers (the view shows the newest bars). */
    public void setData(List<KLineEntity> data, boolean resetShow) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    public void setNewData(List<KLineEntity> data, boolean resetShow) {
        setData(data, resetShow);
    }

    /** Puts older bars before the ones held. */
    public void prependData(List<KLineEntity> data, boolean resetShow) {
        if (data != null) items.addAll(0, data);
        notifyDataSetChanged();
    }

    public void addHistoryData(List<KLineEntity> data, boolean resetShow) {
        prependData(data, resetShow);
    }

    public void addItem(KLineEntity item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(KLineEntity item) {
        addItem(item);
    }

    /** Replaces the newest bar. */
    public void updateItem(KLineEntity item) {
        if (items.isEmpty()) items.add(item); else items.set(items.size() - 1, item);
        notifyDataSetChanged();
    }

    public void updateLast(KLineEntity item) {
        updateItem(item);
    }

    public void updateLastItem(KLineEntity item) {
        updateItem(item);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        for (Runnable observer : observers) observer.run();
    }
}
