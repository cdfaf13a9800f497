/*
 * Holds one row of quote fields, with plain getters and setters that return this so calls can be
 * chained. Its ordering depends on two static values in MarketSpreadCache: spreadIndexF chooses
 * which field to compare and spreadIndexE chooses the direction. Because both are read at compare
 * time, they must be set before a sort starts and left unchanged until it ends, or the ordering is
 * inconsistent. clone gives a field-by-field copy through Object.clone.
 */
package com.velverio.market.module.quotes.bean;

import unnamed.MarketSpreadCache;

public class CBBCItemBean implements Cloneable, Comparable<CBBCItemBean> {

	private float 	m_BreakEven;

	private int 	m_CBBC_Type;

	private float 	m_CallPrice;

	private float 	m_Chg;

	private float 	m_ChgPer;


	private float 	m_ConvRatio;

	private float 	m_DTNZJZ;

	private float 	m_DifCallPrice;

	private float 	m_DisCallPrice;

	private int 	m_ExpiryDate;

	private float 	m_GearRatio;

	private String 	m_Issue;

	private String 	m_ItemCode;

	private String 	m_ItemName;

	private float 	m_Nominal;

	private float 	m_PremiumPerc;

	private float 	m_Shares;

	private float 	m_ShrInMarkPerc;

	private float 	m_Strike;

	private float 	m_Turnover;

	private float 	m_ZBL;

	private int 	m_marketTime;

	/**
	 * Public, unlike the other fields, so it can be assigned directly as well as through
	 * setM_jldqr; it is sort key 19.
	 */
	public int m_jldqr;

	/**
	 * Public like m_jldqr; it is sort key 6.
	 */
	public float m_zf;

	/**
	 * These three getters are used by getCompareValue for keys 17, 19 and 6.
	 */
	public int getM_marketTime() {
		return m_marketTime;
	}

	public int getM_jldqr() {
		return m_jldqr;
	}

	public float getM_zf() {
		return m_zf;
	}

	/**
	 * Object.clone copies each primitive and String reference; since the class implements
	 * Cloneable, the checked exception is not thrown here.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Returns this item's value minus the other's for the field chosen by spreadIndexF, e.g. key 2
	 * with m_ChgPer 3.5 against 1.2 gives 2.3. The int fields (keys 17 to 19) subtract as int and
	 * then widen to float, and any key outside 1 to 19 gives 0.
	 */
	private float getCompareValue(CBBCItemBean nodeBuy) {
		int capture = MarketSpreadCache.spreadIndexF;

		switch (capture) {
			case 1:
				return this.m_Nominal - nodeBuy.getM_Nominal();
			case 2:
				return this.m_ChgPer - nodeBuy.getM_ChgPer();
			case 3:
				return this.m_Turnover - nodeBuy.getM_Turnover();
			case 4:
				return this.m_Shares - nodeBuy.getM_Shares();
			case 5:
				return this.m_Chg - nodeBuy.getM_Chg();
			case 6:
				return this.m_zf - nodeBuy.getM_zf();
			case 7:
				return this.m_DifCallPrice - nodeBuy.getM_DifCallPrice();
			case 8:
				return this.m_DisCallPrice - nodeBuy.getM_DisCallPrice();
			case 9:
				return this.m_Strike - nodeBuy.getM_Strike();
			case 10:
				return this.m_ShrInMarkPerc - nodeBuy.getM_ShrInMarkPerc();
			case 11:
				return this.m_DTNZJZ - nodeBuy.getM_DTNZJZ();
			case 12:
				return this.m_ZBL - nodeBuy.getM_ZBL();
			case 13:
				return this.m_BreakEven - nodeBuy.getM_BreakEven();
			case 14:
				return this.m_PremiumPerc - nodeBuy.getM_PremiumPerc();
			case 15:
				return this.m_GearRatio - nodeBuy.getM_GearRatio();
			case 16:
				return this.m_ConvRatio - nodeBuy.getM_ConvRatio();
			case 17:
				return this.m_marketTime - nodeBuy.getM_marketTime();
			case 18:
				return this.m_ExpiryDate - nodeBuy.getM_ExpiryDate();
			case 19:
				return this.m_jldqr - nodeBuy.getM_jldqr();
			default:
				return 0;
		}
	}

	/**
	 * Sort direction comes from spreadIndexE: 1 sorts ascending, -1 descending, and 0 returns
	 * before any field is read, leaving every pair equal.
	 */
	public int compareTo(CBBCItemBean another) {
		if (MarketSpreadCache.spreadIndexE == 0) {
			return 0;
		}
		float diffValue = getCompareValue(another);

		// The float difference is reduced to its sign rather than cast to int, so a gap such as
		// 0.3 still counts as 1 instead of truncating to 0.
		int compareValue = 0;
		if (diffValue > 0) {
			compareValue = 1;
		} else if (diffValue < 0) {
			compareValue = -1;
		}
		if (MarketSpreadCache.spreadIndexE == 1) {
			return compareValue;
		} else if (MarketSpreadCache.spreadIndexE == -1) {
			// Negating flips the order, e.g. a difference of 2.3 becomes 1 and then -1, so the
			// larger value sorts first.
			return compareValue * -1;
		}

		// Any spreadIndexE other than 1, -1 or 0 also makes the items compare as equal.
		return 0;
	}
	public float getM_BreakEven() {
		return m_BreakEven;
	}

	public int getM_CBBC_Type() {
		return m_CBBC_Type;
	}

	public float getM_CallPrice() {
		return m_CallPrice;
	}

	public float getM_Chg() {
		return m_Chg;
	}

	public float getM_ChgPer() {
		return m_ChgPer;
	}

	public float getM_ConvRatio() {
		return m_ConvRatio;
	}

	public float getM_DTNZJZ() {
		return m_DTNZJZ;
	}

	public float getM_DifCallPrice() {
		return m_DifCallPrice;
	}

	public float getM_DisCallPrice() {
		return m_DisCallPrice;
	}

	public int getM_ExpiryDate() {
		return m_ExpiryDate;
	}

	public float getM_GearRatio() {
		return m_GearRatio;
	}

	public String getM_Issue() {
		return m_Issue;
	}

	public String getM_ItemCode() {
		return m_ItemCode;
	}

	public String getM_ItemName() {
		return m_ItemName;
	}

	public float getM_Nominal() {
		return m_Nominal;
	}

	public float getM_PremiumPerc() {
		return m_PremiumPerc;
	}

	public float getM_Shares() {
		return m_Shares;
	}

	public float getM_ShrInMarkPerc() {
		return m_ShrInMarkPerc;
	}

	public float getM_Strike() {
		return m_Strike;
	}

	public float getM_Turnover() {
		return m_Turnover;
	}

	public float getM_ZBL() {
		return m_ZBL;
	}

	/**
	 * Each setter returns this, so a row can be built in one expression such as new
	 * CBBCItemBean().setM_ItemCode(code).setM_Nominal(value).
	 */
	public CBBCItemBean setM_BreakEven(float m_BreakEven) {
		this.m_BreakEven = m_BreakEven;
		return this;
	}

	public CBBCItemBean setM_CBBC_Type(int m_CBBC_Type) {
		this.m_CBBC_Type = m_CBBC_Type;
		return this;
	}

	public CBBCItemBean setM_CallPrice(float m_CallPrice) {
		this.m_CallPrice = m_CallPrice;
		return this;
	}

	public CBBCItemBean setM_Chg(float m_Chg) {
		this.m_Chg = m_Chg;
		return this;
	}

	public CBBCItemBean setM_ChgPer(float m_ChgPer) {
		this.m_ChgPer = m_ChgPer;
		return this;
	}

	public CBBCItemBean setM_ConvRatio(float m_ConvRatio) {
		this.m_ConvRatio = m_ConvRatio;
		return this;
	}

	public CBBCItemBean setM_DTNZJZ(float m_DTNZJZ) {
		this.m_DTNZJZ = m_DTNZJZ;
		return this;
	}

	public CBBCItemBean setM_DifCallPrice(float m_DifCallPrice) {
		this.m_DifCallPrice = m_DifCallPrice;
		return this;
	}

	public CBBCItemBean setM_DisCallPrice(float m_DisCallPrice) {
		this.m_DisCallPrice = m_DisCallPrice;
		return this;
	}

	/**
	 * The expiry date is stored as an int and compared by integer subtraction under key 18.
	 */
	public CBBCItemBean setM_ExpiryDate(int m_ExpiryDate) {
		this.m_ExpiryDate = m_ExpiryDate;
		return this;
	}

	public CBBCItemBean setM_GearRatio(float m_GearRatio) {
		this.m_GearRatio = m_GearRatio;
		return this;
	}

	public CBBCItemBean setM_Issue(String m_Issue) {
		this.m_Issue = m_Issue;
		return this;
	}

	public CBBCItemBean setM_ItemCode(String m_ItemCode) {
		this.m_ItemCode = m_ItemCode;
		return this;
	}

	public CBBCItemBean setM_ItemName(String m_ItemName) {
		this.m_ItemName = m_ItemName;
		return this;
	}

	public CBBCItemBean setM_Nominal(float m_Nominal) {
		this.m_Nominal = m_Nominal;
		return this;
	}

	public CBBCItemBean setM_PremiumPerc(float m_PremiumPerc) {
		this.m_PremiumPerc = m_PremiumPerc;
		return this;
	}

	public CBBCItemBean setM_Shares(float m_Shares) {
		this.m_Shares = m_Shares;
		return this;
	}

	public CBBCItemBean setM_ShrInMarkPerc(float m_ShrInMarkPerc) {
		this.m_ShrInMarkPerc = m_ShrInMarkPerc;
		return this;
	}

	public CBBCItemBean setM_Strike(float m_Strike) {
		this.m_Strike = m_Strike;
		return this;
	}

	public CBBCItemBean setM_Turnover(float m_Turnover) {
		this.m_Turnover = m_Turnover;
		return this;
	}

	public CBBCItemBean setM_ZBL(float m_ZBL) {
		this.m_ZBL = m_ZBL;
		return this;
	}

	/**
	 * Market time is an int field compared under key 17, like the expiry date.
	 */
	public CBBCItemBean setM_marketTime(int m_marketTime) {
		this.m_marketTime = m_marketTime;
		return this;
	}

	public CBBCItemBean setM_jldqr(int m_jldqr) {
		this.m_jldqr = m_jldqr;
		return this;
	}

	/**
	 * Has the same effect as assigning the public m_zf directly.
	 */
	public CBBCItemBean setM_zf(float m_zf) {
		this.m_zf = m_zf;
		return this;
	}
}
