/*
 * Reads the holding_stock_response reply: a records element holding a flat list of row elements,
 * with each row's attributes becoming string fields of a RowItem. isNotNull lets a caller test
 * that both the optional wrapper and the optional list exist before walking records.row. Each
 * RowItem also carries fields that XML mapping never touches, a quotation object plus profit and
 * loss strings. getCcy prefers the quotation's currency over the row's own ccy, and clone sets the
 * copy's quotation to that object's clone() result.
 */
package com.fennoto.module.dataservice.socket.response;

import android.text.TextUtils;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import unnamed.AppLogger;

@Root(name = "holding_stock_response", strict = false)
public class TradeHoldStockInfo extends BaseResponse
{
	/**
	 * Returns true only when the response, its records and the row list are all non-null; an empty
	 * but present list still passes, and a reply without a records element yields false.
	 */
	public static boolean isNotNull(TradeHoldStockInfo tradeHoldStockInfo)
	{
		return tradeHoldStockInfo != null && tradeHoldStockInfo.records != null && tradeHoldStockInfo.records.row != null;
	}

	/**
	 * Maps the records element, whose only content is the row list.
	 */
	@Root(name = "records", strict = false)
	public static class Records
	{
		/**
		 * inline = true means row elements sit directly inside records with no extra wrapper;
		 * required = false lets a records element without rows parse without error.
		 */
		@ElementList(name = "row", required = false, inline = true)
		public List<RowItem> row;

		/**
		 * One holding as sent by the server: every mapped value is an attribute string, left null
		 * when absent, so any numeric use needs parsing and a null check.
		 */
		@Root(name = "row", strict = false)
		public static class RowItem implements Serializable, Cloneable
		{
			@Attribute(required = false)
			public String latest_price;

			@Attribute(required = false)
			public String pending;

			@Attribute(required = false)
			public String qty;

			@Attribute(required = false)
			public String stock_name;

			@Attribute(required = false)
			public String keep_cost_price;

			@Attribute(required = false)
			public String product_type;

			@Attribute(required = false)
			public String stock_code;

			@Attribute(required = false)
			public String market_code;

			@Attribute(required = false)
			public String qty_sellable;

			@Attribute(required = false)
			public String bidAvgPrice;

			@Attribute(required = false)
			public String grey_flag;

			@Attribute(required = false)
			public String proincome;

			@Attribute(required = false)
			public String amount_today_buy;

			@Attribute(required = false)
			public String dtdc_qty;

			@Attribute(required = false)
			public String totalCostAmount;

			@Attribute(required = false)
			public String qty_onhold;

			@Attribute(required = false)
			public String market_value;

			@Attribute(required = false)
			public String qty_bod;

			@Attribute(required = false)
			public String qty_use;

			@Attribute(required = false)
			public String margin_ratio;
			
			@Attribute(required = false)
			public String act_ledger;
			
			@Attribute(required = false)
			public String prev_mv_plus_net_buy_amt;

			@Attribute(required = false)
			public String pl_per;

			@Attribute(required = false)
			public String qty_bod_buy_sell;

			@Attribute(required = false)
			public String cost_price;

			@Attribute(required = false)
			public String tSettled;

			// 盈亏额
			@Attribute(required = false)
			public String pl;

			@Attribute(required = false)
			public String prev_close;

			@Attribute(required = false)
			public String today_trade_net_qty;

			@Attribute(required = false)
			public String will_expire;

			@Attribute(required = false)
			public String order_side;

			@Attribute(required = false)
			public String qty_last_settle;

			@Attribute(required = false)
			public String qty_s;

			@Attribute(required = false)
			public String amount_today_sell;

			@Attribute(required = false)
			public String uncleared_qty;

			@Attribute(required = false)
			public String margin_value;

			@Attribute(required = false)
			public String loan_percent;

			@Attribute(required = false)
			public String real_sell_amount;

			@Attribute(required = false)
			public String income_balance;

			@Attribute(required = false)
			public String pre_close_price;

			@Attribute(required = false)
			public String qty_sellable_s;

			@Attribute(required = false)
			public String ref_buy_cost;

			@Attribute(required = false)
			public String ccy;

			@Attribute(required = false)
			public String fund_qty_sellable;

			@Attribute(required = false)
			public String avail_qty;

			@Attribute(required = false)
			public String qty_total_sell;

			@Attribute(required = false)
			public String return_sell_amount;

			@Attribute(required = false)
			public String price_today_sell;

			@Attribute(required = false)
			public String qty_sell_pending;

			@Attribute(required = false)
			public String return_buy_balance;

			@Attribute(required = false)
			public String sell_filled_price;

			@Attribute(required = false)
			public String fos_long;

			@Attribute(required = false)
			public String askAvgPrice;

			@Attribute(required = false)
			public String afe_today_sell_qty;

			@Attribute(required = false)
			public String price_today_buy;

			@Attribute(required = false)
			public String floatingPL;

			@Attribute(required = false)
			public String return_sell_balance;

			@Attribute(required = false)
			public String avg_price;

			@Attribute(required = false)
			public String qty_today_buy;

			@Attribute(required = false)
			public String fos_short;

			@Attribute(required = false)
			public String qty_today_sell;

			@Attribute(required = false)
			public String fund_prev_close;

			@Attribute(required = false)
			public String profitratio;

			@Attribute(required = false)
			public String last_price_decimal;

			@Attribute(required = false)
			public String begin_amount;

			@Attribute(required = false)
			public String enable_amount;

			@Attribute(required = false)
			public String fund_qty;

			@Attribute(required = false)
			public String afe_due_and_overdue_qty;

			@Attribute(required = false)
			public String return_buy_amount;

			@Attribute(required = false)
			public String floating_pl;

			@Attribute(required = false)
			public String cost_price_bod;

			@Attribute(required = false)
			public String fund_cost_price;

			@Attribute(required = false)
			public String pl_percent;

			@Attribute(required = false)
			public String afe_under_due_qty;

			@Attribute(required = false)
			public String afe_today_sold_qty;

			@Attribute(required = false)
			public String afe_today_bought_qty;

			@Attribute(required = false)
			public String afe_str_current_avg_cost;

			/**
			 * Not annotated, so Simple neither reads nor writes it; it starts as an empty
			 * StockQuotationInfo, which keeps getCcy from dereferencing null unless the field is
			 * later set to null.
			 */
			public StockQuotationInfo quotationInfo = new StockQuotationInfo();

			/**
			 * Makes a field-by-field copy through Object.clone, which RowItem permits by
			 * implementing Cloneable; String fields can be shared because strings are immutable.
			 */
			@Override
			public RowItem clone()
			{
				try
				{
					RowItem copy = (RowItem) super.clone();

					// These assignments store the same references the shallow copy already holds,
					// covering the name, price, quantity and profit fields.
					copy.stock_code = stock_code;
					copy.stock_name = stock_name;
					copy.prev_close = prev_close;
					copy.pl = pl;
					copy.profitLossRate = profitLossRate;
					copy.profitLoss = profitLoss;
					copy.ccy = ccy;
					copy.market_value = market_value;
					copy.cost_price = cost_price;
					copy.avg_price = avg_price;
					copy.qty = qty;
					copy.prev_mv_plus_net_buy_amt = prev_mv_plus_net_buy_amt;

					// quotationInfo is the only non-String field, so the copy gets the result of
					// its clone() instead of sharing the original's reference.
					copy.quotationInfo = quotationInfo.clone();
					return copy;
				}
				catch (CloneNotSupportedException e)
				{
					// Falls back to returning this same instance, so on this path the caller
					// shares all state with the original; the error is only logged.
					AppLogger.error("HoldStock Item clone", e);
					return this;
				}
			}

			/**
			 * 盈亏比例
			 */
			public String profitLossRate;

			/**
			 * 盈亏额
			 */
			public String profitLoss;

			/**
			 * Prefers the quotation's currency and falls back to the row's ccy attribute when that
			 * is null or empty. Example: currency "" and ccy "HKD" returns "HKD"; currency "USD"
			 * returns "USD" whatever ccy holds.
			 */
			public String getCcy()
			{
				return TextUtils.isEmpty(quotationInfo.currency) ? ccy : quotationInfo.currency;
			}

		}
	}

	/**
	 * Optional: a reply without a records element leaves this null, which isNotNull guards
	 * against.
	 */
	@Element(required = false)
	public Records records;
}
