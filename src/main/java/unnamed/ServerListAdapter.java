/*
 * Fills list rows with server entries: the name, an arrow shown when the entry reports down, and a
 * speed label coloured by its total score. The raw numeric total appears only when not in product
 * mode. getView builds or recycles a row, stores its views in the shared holder field, and then
 * applySkin recolours that same holder for day or night skin. Because of this, applySkin depends
 * on getView having set holder first.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.util.CommUtilsKtKt;

import java.util.ArrayList;

public class ServerListAdapter extends BaseAdapter
{

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Raw list whose elements must be RdstcpServerBean, since getItem and getView cast each
     * element to that type.
     */
    public ArrayList data;
    /**
     * Read once at construction, so later changes to the application flag do not affect an
     * existing adapter.
     */
    public final boolean productMode;
    /**
     * Holds only the views of the row most recently bound in getView; it is not per row.
     */
    public ViewHolder holder;

    public ServerListAdapter(Context context, ArrayList data)
    {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
        productMode = MarketApplication.isProduct;
    }


    /**
     * 换肤
     */
    public final void applySkin()
    {
        ChangeSkinUtils.getInstance().setBase333Color(holder.totalScoreText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.layout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.dividerLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.nameText, BaseConfig.IS_NIGHT_SKIN);

    }

    @Override
    public ResponseServersDomain.RdstcpServerBean getItem(int arg0)
    {
        // The cast fails with ClassCastException if the list holds another type.
        return (ResponseServersDomain.RdstcpServerBean) data.get(arg0);
    }

    @Override
    public long getItemId(int arg0)
    {
        // The position itself serves as the id, so ids are stable only while the list order does
        // not change.
        return arg0;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(ArrayList list)
    {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2)
    {

        // Recycled rows reuse the holder kept in the view tag, which skips the findViewById
        // lookups.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.personal_service_list_item, null);
            holder.nameText = convertView.findViewById(R.id.list_item_tv_name);
            holder.arrowImage = convertView.findViewById(R.id.list_item_im);
            holder.scoreText = convertView.findViewById(R.id.list_item_score);
            holder.totalScoreText = convertView.findViewById(R.id.list_item_score1);
            holder.layout = convertView.findViewById(R.id.tv_totraditional_layout);
            holder.dividerLine = convertView.findViewById(R.id.divider_line);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the list is empty, a recycled row keeps its earlier text, and only the skin is
        // reapplied.
        if (data.size() != 0)
        {
            ResponseServersDomain.RdstcpServerBean bean = (ResponseServersDomain.RdstcpServerBean) data.get(arg0);
            holder.nameText.setText(bean.getName());
            if (bean.isDown())
            {
                holder.arrowImage.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.arrowImage.setVisibility(View.INVISIBLE);
            }
            String textScore;
            // Score bands run 0–30, 31–60, 61–80 and 81–100, each with its own label and colour.
            // For example, 45 falls in the second band, while negative values and values above 100
            // fall through to the last branch.
            if (bean.getTotal() <= 30 && bean.getTotal() >= 0)
            {
                textScore = CommUtilsKtKt.getStr(R.string.yiban);
                holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_red));
            }
            else if (bean.getTotal() <= 60 && bean.getTotal() > 30)
            {
                textScore = CommUtilsKtKt.getStr(R.string.zhengchang);
                holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.trade_open_account_bt_pressed));
            }
            else if (bean.getTotal() <= 80 && bean.getTotal() > 60)
            {
                textScore = CommUtilsKtKt.getStr(R.string.kuai);
                holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.color_FE6900));

            }
            else if (bean.getTotal() <= 100 && bean.getTotal() > 80)
            {
                textScore = CommUtilsKtKt.getStr(R.string.henkuai);
                holder.scoreText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_green));

            }
            else
            {
                textScore = CommUtilsKtKt.getStr(R.string.cesuzhong);
                // Takes its colour from the skin helper rather than a fixed resource, so it
                // follows day or night mode.
                ChangeSkinUtils.getInstance().setBase666Color(holder.scoreText, BaseConfig.IS_NIGHT_SKIN);
            }
            holder.scoreText.setText(textScore);

            if (productMode)
            {
                holder.totalScoreText.setVisibility(View.GONE);
            }
            else
            {
                holder.totalScoreText.setVisibility(View.VISIBLE);
                if (data.size() != 0)
                {
                    holder.totalScoreText.setText("" + ((ResponseServersDomain.RdstcpServerBean) data.get(arg0)).getTotal());
                }
            }
        }
        // Runs on every bind so that recycled rows pick up a skin change.
        applySkin();
        return convertView;
    }

    public static class ViewHolder
    {
        public RelativeLayout layout;
        public View dividerLine;
        public TextView nameText;
        public ImageView arrowImage;
        public TextView scoreText;
        public TextView totalScoreText;
    }


}
