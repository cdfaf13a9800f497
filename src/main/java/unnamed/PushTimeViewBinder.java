/*
 * Binds push-time rows in a multi-type recycler list. createViewHolder inflates the row through
 * data binding, and bind casts the holder and item before handing them to bindItem. bindItem
 * applies the night-skin flag and the formatted push time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalPushTimeItemBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.personalandmessage.bean.PushTimeBean;

public class PushTimeViewBinder extends MultiTypeItemBinder
{

    public PushTimeViewBinder()
    {
    }

    /**
     * executePendingBindings applies the binding changes at once, so the row is up to date before
     * it is measured and drawn, not on the next frame.
     */
    public void bindItem(BaseBindingViewHolder basebindingviewholder, PushTimeBean pushtimebean)
    {
        ((PersonalPushTimeItemBinding)basebindingviewholder.getBinding()).setIsNight(BaseConfig.IS_NIGHT_SKIN);
        ((PersonalPushTimeItemBinding)basebindingviewholder.getBinding()).timeText.setText(JDate.getTimeFromCurrentTime(pushtimebean.time, "yyyy-MM-dd HH:mm"));
        ((PersonalPushTimeItemBinding)basebindingviewholder.getBinding()).executePendingBindings();
    }

    @Override
    public BaseBindingViewHolder createViewHolder(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        // attachToParent is false because RecyclerView adds item views itself.
        return new BaseBindingViewHolder((PersonalPushTimeItemBinding)DataBindingUtil.inflate(layoutinflater, R.layout.personal_push_time_item, viewgroup, false));
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewholder, Object obj)
    {
        // Both casts throw ClassCastException if this binder is registered for another holder or
        // item type.
        bindItem((BaseBindingViewHolder)viewholder, (PushTimeBean)obj);
    }
}
