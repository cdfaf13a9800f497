/*
 * Drives three linked wheel views from a root view as a cascading picker. The first wheel shows a
 * flat list, the second's entries depend on the first selection, and the third's depend on the
 * first two. setPickerData stores the three data levels, fills each wheel from its first entries
 * and hides wheels whose level is null. While linkage is on, it installs listeners so a change on
 * one wheel refills the wheels after it and reports the triple of positions through
 * onOptionsSelectChanged. getCurrentItems reads positions back, corrected against the current
 * data, and setCurrentItems pushes them in. Most remaining setters apply one styling value to all
 * three wheels.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.trademart.comm.thirdui.R;
import com.wheelView.view.WheelView;

import java.util.List;

public class OptionsPicker
{
    public View view;
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    /**
     * Nothing shown here changes this, so it stays true. setCurrentItems rebuilds the dependent
     * adapters, and setPickerData installs the cascading listeners, only while it is true.
     */
    public boolean linkage = true;
    /**
     * Cascading handlers are created anew by each setPickerData call and are null before the first
     * one. The first handler calls the second directly when a third level exists.
     */
    public ItemSelectedListener option1Listener;
    public ItemSelectedListener option2Listener;
    /**
     * options1Items is the flat first level. options2Items holds one list per first-wheel index.
     * options3Items holds, per first-wheel index, one list per second-wheel index.
     */
    public List options1Items;
    public List options2Items;
    public List options3Items;
    /**
     * When true, changing a parent wheel moves the dependent wheel to index 0. When false, the
     * dependent wheel keeps its position, clamped to the last entry of its new list.
     */
    public boolean resetOnChange;
    /**
     * The first two wheels' handlers read this at callback time, but setPickerData checks it only
     * once when deciding whether to attach the third wheel's handler.
     */
    public LabelFormatter selectChangeListener;

    public OptionsPicker(View rootView, boolean resetOnChange)
    {
        this.resetOnChange = resetOnChange;
        view = rootView;
        wheel1 = ((WheelView)rootView.findViewById(R.id.options1));
        wheel2 = ((WheelView)rootView.findViewById(R.id.options2));
        wheel3 = ((WheelView)rootView.findViewById(R.id.options3));
    }

    /**
     * Returns the three wheel positions and replaces any dependent position that lies past the end
     * of its current list with 0. For example, if the list for the chosen first item has 3 entries
     * and the second wheel shows 5, items[1] becomes 0.
     */
    public int[] getCurrentItems()
    {
        int[] items = new int[3];
        items[0] = wheel1.getCurrentItem();
        if ((options2Items != null) && (options2Items.size() > 0))
        {
            int j = wheel2.getCurrentItem();
            int k = ((List)options2Items.get(items[0])).size();
            int m = 0;
            if (j > k - 1)
                m = 0;
            else
                m = wheel2.getCurrentItem();
            items[1] = m;
        }
        else
        {
            // Without a second level, the raw wheel position is returned unchecked.
            items[1] = wheel2.getCurrentItem();
        }
        // Uses the already corrected items[1], so the third-level lookup indexes the list that the
        // second position really refers to.
        if ((options3Items != null) && (options3Items.size() > 0))
        {
            int i = 0;
            if (wheel3.getCurrentItem() <= ((List)((List)options3Items.get(items[0])).get(items[1])).size() - 1)
                i = wheel3.getCurrentItem();
            items[2] = i;
        }
        else
        {
            items[2] = wheel3.getCurrentItem();
        }
        return items;
    }

    public void setTouchEnabled(boolean enabled)
    {
        wheel1.i(enabled);
        wheel2.i(enabled);
        wheel3.i(enabled);
    }

    /**
     * Sets the first wheel, then rebuilds the second wheel's adapter from the sublist for option1
     * and the third's from the sublist for (option1, option2) before selecting their positions.
     * Each index must lie within its list, or the List.get calls throw.
     */
    public final void applyCurrentItems(int option1, int option2, int option3)
    {
        if (options1Items != null)
            wheel1.setCurrentItem(option1);
        if (options2Items != null)
        {
            wheel2.setAdapter(new WheelArrayAdapter((List)options2Items.get(option1)));
            wheel2.setCurrentItem(option2);
        }
        if (options3Items != null)
        {
            wheel3.setAdapter(new WheelArrayAdapter((List)((List)options3Items.get(option1)).get(option2)));
            wheel3.setCurrentItem(option3);
        }
    }

    public void setAlphaGradient(boolean alphaGradient)
    {
        wheel1.setAlphaGradient(alphaGradient);
        wheel2.setAlphaGradient(alphaGradient);
        wheel3.setAlphaGradient(alphaGradient);
    }

    /**
     * With linkage, the dependent adapters are swapped first so option2 and option3 point into the
     * right lists. Without it, only the positions are set on the existing adapters.
     */
    public void setCurrentItems(int option1, int option2, int option3)
    {
        if (linkage)
        {
            applyCurrentItems(option1, option2, option3);
            return;
        }
        wheel1.setCurrentItem(option1);
        wheel2.setCurrentItem(option2);
        wheel3.setCurrentItem(option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3)
    {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public void setDividerColor(int color)
    {
        wheel1.setDividerColor(color);
        wheel2.setDividerColor(color);
        wheel3.setDividerColor(color);
    }

    public void setDividerType(WheelView.c dividerType)
    {
        wheel1.setDividerType(dividerType);
        wheel2.setDividerType(dividerType);
        wheel3.setDividerType(dividerType);
    }

    public void setItemsVisibleCount(int count)
    {
        wheel1.setItemsVisibleCount(count);
        wheel2.setItemsVisibleCount(count);
        wheel3.setItemsVisibleCount(count);
    }

    /**
     * A null label leaves that wheel's current label unchanged.
     */
    public void setLabels(String label1, String label2, String label3)
    {
        if (label1 != null)
            wheel1.setLabel(label1);
        if (label2 != null)
            wheel2.setLabel(label2);
        if (label3 != null)
            wheel3.setLabel(label3);
    }

    public void setLineSpacingMultiplier(float multiplier)
    {
        wheel1.setLineSpacingMultiplier(multiplier);
        wheel2.setLineSpacingMultiplier(multiplier);
        wheel3.setLineSpacingMultiplier(multiplier);
    }

    /**
     * Call this before setPickerData if third-wheel changes should be reported, because that
     * wheel's handler is attached only when this field is already set.
     */
    public void setOptionsSelectChangeListener(LabelFormatter listener)
    {
        selectChangeListener = listener;
    }

    /**
     * Stores the levels, selects the first item of the first wheel, and fills the lower wheels
     * with the lists found under index 0 (and 0, 0). options2Items and options3Items must
     * therefore be non-empty whenever they are not null.
     */
    public void setPickerData(List items1, List items2, List items3)
    {
        options1Items = items1;
        options2Items = items2;
        options3Items = items3;
        wheel1.setAdapter(new WheelArrayAdapter(items1));
        wheel1.setCurrentItem(0);
        if (options2Items != null)
            wheel2.setAdapter(new WheelArrayAdapter((List)options2Items.get(0)));
        // Re-applies the wheel's current position after the adapter swap. This line also runs when
        // the wheel keeps its previous adapter because its level is null.
        wheel2.setCurrentItem(wheel2.getCurrentItem());
        if (options3Items != null)
            wheel3.setAdapter(new WheelArrayAdapter((List)((List)options3Items.get(0)).get(0)));
        wheel3.setCurrentItem(wheel3.getCurrentItem());
        wheel1.setIsOptions(true);
        wheel2.setIsOptions(true);
        wheel3.setIsOptions(true);
        // A null level removes its wheel from the layout with GONE, so a one- or two-column picker
        // can use the same root view.
        if (options2Items == null)
            wheel2.setVisibility(View.GONE);
        else
            wheel2.setVisibility(View.VISIBLE);
        if (options3Items == null)
            wheel3.setVisibility(View.GONE);
        else
            wheel3.setVisibility(View.VISIBLE);

        // First wheel changed: refill the second wheel and keep its position in range
        option1Listener = new ItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // Without a second level, only the first position is reported, with 0 for the
                // other two.
                if (options2Items == null)
                {
                    if (selectChangeListener != null)
                        selectChangeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), 0, 0);
                    return;
                }
                int option2;
                // Keeps the old second position but clamps it to the new list. For example, at
                // position 4 with a new list of 3 entries, option2 becomes 2.
                if (!resetOnChange)
                {
                    option2 = wheel2.getCurrentItem();
                    if (option2 >= ((List)options2Items.get(index)).size() - 1)
                        option2 = ((List)options2Items.get(index)).size() - 1;
                }
                else
                {
                    option2 = 0;
                }
                wheel2.setAdapter(new WheelArrayAdapter((List)options2Items.get(index)));
                wheel2.setCurrentItem(option2);
                // With a third level, the second handler is invoked directly, so the third wheel
                // is refilled and the change is reported once, from there.
                if (options3Items != null)
                {
                    option2Listener.onItemSelected(option2);
                    return;
                }
                if (selectChangeListener != null)
                    selectChangeListener.onOptionsSelectChanged(index, option2, 0);
            }
        };

        // Second wheel changed: refill the third wheel and keep its position in range
        option2Listener = new ItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                int option3 = 0;
                if (options3Items != null)
                {
                    int option1 = wheel1.getCurrentItem();
                    // Clamps the first index to the last entry of options3Items, and the second
                    // index to the last entry of the matching options2Items sublist, before
                    // indexing the third level.
                    if (option1 >= options3Items.size() - 1)
                        option1 = options3Items.size() - 1;
                    if (index >= ((List)options2Items.get(option1)).size() - 1)
                        index = ((List)options2Items.get(option1)).size() - 1;
                    // Keeps the third position, clamped to the new list's last entry, unless
                    // resetOnChange is set, which leaves option3 at 0.
                    if (!resetOnChange)
                    {
                        int current3 = wheel3.getCurrentItem();
                        int last3 = ((List)((List)options3Items.get(option1)).get(index)).size() - 1;
                        option3 = current3 >= last3 ? ((List)((List)options3Items.get(option1)).get(index)).size() - 1
                                : wheel3.getCurrentItem();
                    }
                    wheel3.setAdapter(new WheelArrayAdapter((List)((List)options3Items.get(wheel1.getCurrentItem())).get(index)));
                    wheel3.setCurrentItem(option3);
                    if (selectChangeListener != null)
                        selectChangeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), index, option3);
                }
                else if (selectChangeListener != null)
                {
                    selectChangeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), index, 0);
                }
            }
        };

        // Handlers are attached only while linkage is on, and only for wheels whose level is not
        // null.
        if (items1 != null && linkage)
            wheel1.setOnItemSelectedListener(option1Listener);
        if (items2 != null && linkage)
            wheel2.setOnItemSelectedListener(option2Listener);
        // The third wheel only reports its own position together with the other two wheels'
        // current positions.
        if (items3 != null && linkage && selectChangeListener != null)
        {
            wheel3.setOnItemSelectedListener(new ItemSelectedListener()
            {
                @Override
                public void onItemSelected(int index)
                {
                    selectChangeListener.onOptionsSelectChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), index);
                }
            });
        }
    }

    public void setTextColorCenter(int color)
    {
        wheel1.setTextColorCenter(color);
        wheel2.setTextColorCenter(color);
        wheel3.setTextColorCenter(color);
    }

    public void setTextColorOut(int color)
    {
        wheel1.setTextColorOut(color);
        wheel2.setTextColorOut(color);
        wheel3.setTextColorOut(color);
    }

    public void setTextSize(int size)
    {
        wheel1.setTextSize(size);
        wheel2.setTextSize(size);
        wheel3.setTextSize(size);
    }

    /**
     * Unlike most setters here, this gives each wheel its own horizontal text offset.
     */
    public void setTextXOffset(int offset1, int offset2, int offset3)
    {
        wheel1.setTextXOffset(offset1);
        wheel2.setTextXOffset(offset2);
        wheel3.setTextXOffset(offset3);
    }

    public void setTypeface(Typeface typeface)
    {
        wheel1.setTypeface(typeface);
        wheel2.setTypeface(typeface);
        wheel3.setTypeface(typeface);
    }
}
