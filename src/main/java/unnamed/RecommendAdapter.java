/*
 * Shows recommended groups from a Vector of SubjectInList as rows with a title, up to five tags,
 * up to five stock names and an add button. Each row view's lookups are done once on inflation and
 * cached in a holder stored as the view's tag. Tapping add sends the group's stock codes that are
 * not yet in the user's list through WatchListRouterUtils. On success the group is flagged and the
 * list rebinds, so its row shows the added icon. On result -177 a rules dialog opens, and its
 * confirm button finishes the host, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.ixnelia.module_watchlist.R;

import java.util.ArrayList;
import java.util.Vector;

public class RecommendAdapter extends BaseAdapter {

    //上下文
    public Context context;
    //列表项目
    public Vector items;
    /**
     * Holds the most recently shown rules dialog so its buttons can dismiss it; each
     * showRulesDialog call replaces it.
     */
    public CleanCacheDialog dialog;

    /**
     * 初始化载入参数
     */
    public RecommendAdapter(Context c, Vector items) {
        // The Vector is kept by reference and each entry is cast to SubjectInList on use, so it
        // must hold only that type and must not be null once the list starts counting rows.
        this.context = c;
        this.items = items;
    }

    /**
     * 设置列表项目
     */
    public void setItems(Vector items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * 获取项目个数
     */
    public int getCount() {
        return items.size();
    }

    /**
     * 获取指定索引项目
     */
    public Object getItem(int position) {
        // Returns the raw Vector entry; getView and addSubjectToWatchList index items directly
        // instead of calling this.
        return items.get(position);
    }

    /**
     * 获取指定项目 id
     */
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable after setItems or reordering.
        return position;
    }

    /**
     * 获取指定索引项目的视图
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        final RecommendViewHolder holder;

        // A new view is inflated without a parent, so the root's layout params from XML are not
        // applied. Recycled views reuse the cached holder.
        if (convertView == null) {
            //创建新视图
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.portfolio_recommend_item, null);
            //创建视图界面
            holder = new RecommendViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tagView1 = (TextView) convertView.findViewById(R.id.tv_bq1);
            holder.tagView2 = (TextView) convertView.findViewById(R.id.tv_bq2);
            holder.tagView3 = (TextView) convertView.findViewById(R.id.tv_bq3);
            holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.ll_bq);
            holder.tagView4 = (TextView) convertView.findViewById(R.id.tv_bq4);
            holder.tagView5 = (TextView) convertView.findViewById(R.id.tv_bq5);
            holder.stockView1 = (TextView) convertView.findViewById(R.id.tv_gp1);
            holder.stockView2 = (TextView) convertView.findViewById(R.id.tv_gp2);
            holder.stockView3 = (TextView) convertView.findViewById(R.id.tv_gp3);
            holder.stockLayout = (LinearLayout) convertView.findViewById(R.id.ll_gp);
            holder.stockView4 = (TextView) convertView.findViewById(R.id.tv_gp4);
            holder.stockView5 = (TextView) convertView.findViewById(R.id.tv_gp5);
            holder.addButton = (ImageButton) convertView.findViewById(R.id.ib_add);
            //绑定视图数据
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }
        //设置组合名称
        holder.titleView.setText(((SubjectInList) items.get(position)).m_name);

        //设置标签数量，标签名称
        int tagNum = ((SubjectInList) items.get(position)).m_tags.size();
        // Tags 1-3 sit in one line; tags 4-5 live in tagLayout, which is GONE for three or fewer
        // tags. Unused slots in a shown line become INVISIBLE so the used ones keep their
        // positions. For example, two tags show views 1-2, hide view 3 and drop tagLayout.
        if (tagNum < 1) {
            holder.tagView1.setVisibility(View.INVISIBLE);
            holder.tagView2.setVisibility(View.INVISIBLE);
            holder.tagView3.setVisibility(View.INVISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
        } else if (tagNum == 1) {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView2.setVisibility(View.INVISIBLE);
            holder.tagView3.setVisibility(View.INVISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            holder.tagView1.setText(((SubjectInList) items.get(position)).m_tags.get(0).m_name);
        } else if (tagNum == 2) {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView2.setVisibility(View.VISIBLE);
            holder.tagView3.setVisibility(View.INVISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            holder.tagView1.setText(((SubjectInList) items.get(position)).m_tags.get(0).m_name);
            holder.tagView2.setText(((SubjectInList) items.get(position)).m_tags.get(1).m_name);
        } else if (tagNum == 3) {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView2.setVisibility(View.VISIBLE);
            holder.tagView3.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            holder.tagView1.setText(((SubjectInList) items.get(position)).m_tags.get(0).m_name);
            holder.tagView2.setText(((SubjectInList) items.get(position)).m_tags.get(1).m_name);
            holder.tagView3.setText(((SubjectInList) items.get(position)).m_tags.get(2).m_name);
        } else if (tagNum == 4) {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView2.setVisibility(View.VISIBLE);
            holder.tagView3.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.tagView4.setVisibility(View.VISIBLE);
            holder.tagView5.setVisibility(View.INVISIBLE);
            holder.tagView1.setText(((SubjectInList) items.get(position)).m_tags.get(0).m_name);
            holder.tagView2.setText(((SubjectInList) items.get(position)).m_tags.get(1).m_name);
            holder.tagView3.setText(((SubjectInList) items.get(position)).m_tags.get(2).m_name);
            holder.tagView4.setText(((SubjectInList) items.get(position)).m_tags.get(3).m_name);
        } else if (tagNum >= 5) {
            holder.tagView1.setVisibility(View.VISIBLE);
            holder.tagView2.setVisibility(View.VISIBLE);
            holder.tagView3.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.tagView4.setVisibility(View.VISIBLE);
            holder.tagView5.setVisibility(View.VISIBLE);
            holder.tagView1.setText(((SubjectInList) items.get(position)).m_tags.get(0).m_name);
            holder.tagView2.setText(((SubjectInList) items.get(position)).m_tags.get(1).m_name);
            holder.tagView3.setText(((SubjectInList) items.get(position)).m_tags.get(2).m_name);
            holder.tagView4.setText(((SubjectInList) items.get(position)).m_tags.get(3).m_name);
            holder.tagView5.setText(((SubjectInList) items.get(position)).m_tags.get(4).m_name);
        }


        //设置股票数量、股票名称
        int stockNum = ((SubjectInList) items.get(position)).m_stocks.size();
        // i runs from 0 to stockNum inclusive, and only i from 1 to 5 copy stock i-1 into view i,
        // so i = 0 and any i above 5 do nothing. For example, stockNum 3 fills views 1-3. Views
        // past stockNum keep text from the row's previous item but are hidden by the block below.
        for (int i = 0; i <= stockNum; i++) {
            if (i == 1) {
                holder.stockView1.setText(((SubjectInList) items.get(position)).m_stocks.get(0).m_name);
            } else if (i == 2) {
                holder.stockView2.setText(((SubjectInList) items.get(position)).m_stocks.get(1).m_name);
            } else if (i == 3) {
                holder.stockView3.setText(((SubjectInList) items.get(position)).m_stocks.get(2).m_name);
            } else if (i == 4) {
                holder.stockView4.setText(((SubjectInList) items.get(position)).m_stocks.get(3).m_name);
            } else if (i == 5) {
                holder.stockView5.setText(((SubjectInList) items.get(position)).m_stocks.get(4).m_name);
            }
        }

        // Stock views use the same scheme as tags: views 4-5 live in stockLayout, which is GONE
        // for three or fewer stocks, and unused slots in a shown line are INVISIBLE.
        if (stockNum < 1) {
            holder.stockView1.setVisibility(View.INVISIBLE);
            holder.stockView2.setVisibility(View.INVISIBLE);
            holder.stockView3.setVisibility(View.INVISIBLE);
            holder.stockLayout.setVisibility(View.GONE);
        } else if (stockNum == 1) {
            holder.stockView1.setVisibility(View.VISIBLE);
            holder.stockView2.setVisibility(View.INVISIBLE);
            holder.stockView3.setVisibility(View.INVISIBLE);
            holder.stockLayout.setVisibility(View.GONE);
        } else if (stockNum == 2) {
            holder.stockView1.setVisibility(View.VISIBLE);
            holder.stockView2.setVisibility(View.VISIBLE);
            holder.stockView3.setVisibility(View.INVISIBLE);
            holder.stockLayout.setVisibility(View.GONE);
        } else if (stockNum == 3) {
            holder.stockView1.setVisibility(View.VISIBLE);
            holder.stockView2.setVisibility(View.VISIBLE);
            holder.stockView3.setVisibility(View.VISIBLE);
            holder.stockLayout.setVisibility(View.GONE);
        } else if (stockNum == 4) {
            holder.stockView1.setVisibility(View.VISIBLE);
            holder.stockView2.setVisibility(View.VISIBLE);
            holder.stockView3.setVisibility(View.VISIBLE);
            holder.stockLayout.setVisibility(View.VISIBLE);
            holder.stockView4.setVisibility(View.VISIBLE);
            holder.stockView5.setVisibility(View.INVISIBLE);
        } else if (stockNum >= 5) {
            holder.stockView1.setVisibility(View.VISIBLE);
            holder.stockView2.setVisibility(View.VISIBLE);
            holder.stockView3.setVisibility(View.VISIBLE);
            holder.stockLayout.setVisibility(View.VISIBLE);
            holder.stockView4.setVisibility(View.VISIBLE);
            holder.stockView5.setVisibility(View.VISIBLE);
        }
        //设置添加按钮
        boolean isCanClick = ((SubjectInList) items.get(position)).isCanClick;
        // isCanClick picks the icon. It starts from the data and is set to false after a
        // successful add, so the row then shows the added selector.
        if (isCanClick) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setImageResource(R.drawable.pofolio_recommed_add);
        } else {
            holder.addButton.setImageResource(R.drawable.portfolio_mystock_added_selector);
        }

        // A fresh listener is set on every bind, capturing this position, so a recycled row's
        // button acts on the item it currently shows.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubjectToWatchList(holder, position);
            }
        });

        return convertView;
    }

    /**
     * Plain view cache built once per inflated row and reused through the view tag.
     */
    public static class RecommendViewHolder {
        public TextView titleView;
        public TextView tagView1;
        public TextView tagView2;
        public TextView tagView3;
        public LinearLayout tagLayout;
        public TextView tagView4;
        public TextView tagView5;
        public TextView stockView1;
        public TextView stockView2;
        public TextView stockView3;
        public LinearLayout stockLayout;
        public TextView stockView4;
        public TextView stockView5;
        public ImageButton addButton;
    }


    /**
     * 一键添加
     *
     * @param holder
     * @param position
     */
    public final void addSubjectToWatchList(final RecommendViewHolder holder, final int position) {
        // codes de-duplicates within the group and stocks carries StockInList objects with only
        // m_code set. For example, group stocks A, B, A with A already in myStock sends just B. If
        // every code is already held, the request is still sent with an empty list.
        ArrayList<String> codes = new ArrayList<String>();
        ArrayList<StockInList> stocks = new ArrayList<StockInList>();
        final SubjectInList subject = (SubjectInList) items.get(position);
        int itemCount = ((SubjectInList) items.get(position)).m_stocks.size();
        for (int i = 0; i < itemCount; i++) {
            String code = (((SubjectInList) items.get(position)).m_stocks.get(i)).m_code;
            if (!PortfolioLogic.getInstance(context).myStock.contains(code) && !codes.contains(code)) {
                codes.add(code);
                StockInList stock = new StockInList();
                stock.m_code = code;
                stocks.add(stock);
            }
        }
        // 开始添加
        WatchListRouterUtils.INSTANCE.modifyMyStocksPost("a", stocks, "", new ArrayList<String>(), new SuccessCallBack() {
            // On success the item is flagged not clickable, so later binds show the added icon;
            // visible rows are rebound so the item's row shows it now.
            @Override
            public void success(Response response) {
                subject.isCanClick = false;
                JToast.toast(context, context.getString(R.string.add_success));
                notifyDataSetChanged();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // The server message is shown for every failure; only result -177 also opens the
                // rules dialog.
                JToast.toast(context, response.m_msg);
                if (response.m_result == -177) {
                    showRulesDialog();
                }
            }
        });
    }

    /**
     * 提示
     */
    public final void showRulesDialog() {
        // Inflates the dialog layout and builds the dialog around it. Listeners are attached after
        // show because the button views already exist in the inflated layout.
        final View layout = View.inflate(context, R.layout.personal_dialog_cleancache, null);
        dialog = new CleanCacheDialog(context, layout, R.style.mydialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window comes from the dialog built above and takes a custom animation style;
        // touching outside cancels the dialog.
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView confirm_btn = (TextView) layout.findViewById(R.id.tv_comfin);
        TextView cancel_btn = (TextView) layout.findViewById(R.id.tv_cancel);

        TextView content = (TextView) layout.findViewById(R.id.tv_content);
        // The body text comes from the add_stock_25_rules string; the confirm and cancel handlers
        // are attached next.
        content.setText(context.getString(R.string.add_stock_25_rules));

        // Confirm dismisses the dialog, opens the login screen with argument 4 only when
        // isTradeBook is true, then finishes the host. The cast to Activity throws if the adapter
        // was built with another kind of Context.
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (MarketApplication.isTradeBook()) {
                    BaseRouteConfig.startLoginActivity(4);
                }
                ((Activity) context).finish();
            }
        });

        // Cancel only dismisses, leaving the host screen open.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
