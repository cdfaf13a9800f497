/*
 * Carries the options for one share action as a plain serializable bean. It holds the target
 * SharePlatform, text and data strings, report and item details, and the media objects and source
 * bitmaps. It also holds flags that decide whether a QR code, title, title date, disclaimer
 * footer, header and footer views, price or night styling apply. It has no logic. Most properties
 * have a getter and setter that touch only their own field, and three booleans have both an isX
 * and a getX reader returning the same value. Nothing here checks that related fields are set
 * together, so callers must fill every field the chosen share path reads.
 */
package com.evdevan.comm.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ShareContent;
import unnamed.ShareImageParam;
import unnamed.SharePlatform;
import unnamed.TextImageMedia;

public class ShareParam implements Serializable {

	/**
	 * These three start as shown, shown and hidden, so a fresh instance asks only for the QR code
	 * and the trade-ring QR code.
	 */
	private boolean isneedQRCode = true;//是否需要二维码
	private boolean isShowTradeRing = true;//是否需要交易圈二维码
	private boolean isShowTaiDu = false;//是否需要台度二维码

	private int type;
	private SharePlatform platformType;//分享的渠道
	
	private String shareText;
	private String shareData;
	
	private ItemReport itemReport;
	
	private ItemBaseInfo itemBaseInfo;
	
	private ShareContent urlMedia;
	
	private TextImageMedia textImageMedia;
	
	private ShareImageParam imageMedia;
	
	private Uri orgBitmapPath;
	private Bitmap orgBitmap;
	/**
	 * Both lists start empty rather than null, so their getters return a usable list until a
	 * setter stores another reference, possibly null. The setters keep the caller's list itself,
	 * so later changes made by either side are shared.
	 */
	private List<Bitmap> listorgBitmap = new ArrayList<Bitmap>();
	private List<String> listViewPagerTitle = new ArrayList<String>();
	private int height;
	private String QRCodeUrl;
	/**
	 * Title is on by default; the disclaimer footer and the title date stay off until set.
	 */
	private boolean isNeedTitle = true;
	private boolean isNeedMZSMInFoot = false;
	private boolean isNeedTitleDate = false;
	/**
	 * Public yet also behind getSubTitle and setSubTitle; both paths use this one field, which
	 * starts as an empty string rather than null.
	 */
	public String subTitle = "";
	/**
	 * Starts as an empty string rather than null, so it can be compared without a null check until
	 * a setter passes null.
	 */
	private String typePosition = "";
	private String TradeRingpdfUrl;
	private String TradeRingpdfTitle;

	private MarketStates marketStates;
	private String titleText;
	/**
	 * Public with no accessor, so it stays null unless a caller assigns it directly.
	 */
	public DisclaimersSharingConfig disclaimersConfig;
	/**
	 * The price, rank and night flags all start false.
	 */
	private boolean isNeedPrice;
	private boolean isRank = false;
	private boolean isNight;

	public boolean isNight() {
		return isNight;
	}

	/**
	 * Returns the same field as isNight; either reader may be used.
	 */
	public boolean getNight() {
		return isNight;
	}

	public void setNight(boolean night) {
		isNight = night;
	}

	public boolean isTopHeadView() {
		return isTopHeadView;
	}

	/**
	 * Returns the same field as isTopHeadView.
	 */
	public boolean getTopHeadView() {
		return isTopHeadView;
	}

	public void setTopHeadView(boolean topHeadView) {
		isTopHeadView = topHeadView;
	}

	public boolean isBottomFootView() {
		return isBottomFootView;
	}

	public void setBottomFootView(boolean bottomFootView) {
		isBottomFootView = bottomFootView;
	}

	/**
	 * Declared after their accessors; both start false.
	 */
	private boolean isTopHeadView;
	private boolean isBottomFootView;

	public boolean isRank() {
		return isRank;
	}

	public ShareContent getUrlMedia() {
		return urlMedia;
	}

	public void setUrlMedia(ShareContent urlMedia) {
		this.urlMedia = urlMedia;
	}

	public void setRank(boolean rank) {
		isRank = rank;
	}

	public void setNeedPrice(boolean needPrice) {
		isNeedPrice = needPrice;
	}

	public boolean isShowTaiDu() {
		return isShowTaiDu;
	}

	public void setShowTaiDu(boolean showTaiDu) {
		isShowTaiDu = showTaiDu;
	}

	public boolean isNeedPrice() {
		return isNeedPrice;
	}

	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public MarketStates getMarketStates() {
		return marketStates;
	}

	public void setMarketStates(MarketStates marketStates) {
		this.marketStates = marketStates;
	}

	public String getTradeRingpdfTitle() {
		return TradeRingpdfTitle;
	}

	public void setTradeRingpdfTitle(String tradeRingpdfTitle) {
		TradeRingpdfTitle = tradeRingpdfTitle;
	}

	public String getTypePosition() {
		return typePosition;
	}

	public void setTypePosition(String typePosition) {
		this.typePosition = typePosition;
	}

	public boolean isNeedMZSMInFoot() {
		return isNeedMZSMInFoot;
	}

	public void setNeedMZSMInFoot(boolean needMZSMInFoot) {
		isNeedMZSMInFoot = needMZSMInFoot;
	}

	public boolean isNeedTitleDate() {
		return isNeedTitleDate;
	}

	public void setNeedTitleDate(boolean needTitleDate) {
		isNeedTitleDate = needTitleDate;
	}

	/**
	 * Returns the live list, so adding bitmaps through it changes this object.
	 */
	public List<Bitmap> getListorgBitmap() {
		return listorgBitmap;
	}

	public void setListorgBitmap(List<Bitmap> listorgBitmap) {
		this.listorgBitmap = listorgBitmap;
	}

	/**
	 * Starts true, unlike most flags in this class.
	 */
	private boolean isPreShareImage = true;

	public boolean isPreShareImage() {
		return isPreShareImage;
	}

	public void setPreShareImage(boolean PreShareImage) {
		isPreShareImage = PreShareImage;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isBitMapAndUrl() {
		return isBitMapAndUrl;
	}
	public void setBitMapAndUrl(boolean isBitMapAndUrl) {
		this.isBitMapAndUrl = isBitMapAndUrl;
	}

	/**
	 * Starts false until setBitMapAndUrl turns it on.
	 */
	private boolean isBitMapAndUrl = false;

	public boolean isIsneedQRCode() {
		return isneedQRCode;
	}

	public void setIsneedQRCode(boolean isneedQRCode) {
		this.isneedQRCode = isneedQRCode;
	}

	public String getQRCodeUrl() {
		return QRCodeUrl;
	}

	public void setQRCodeUrl(String qRCodeUrl) {
		QRCodeUrl = qRCodeUrl;
	}

	public boolean isNeedTitle() {
		return isNeedTitle;
	}

	public void setNeedTitle(boolean isNeedTitle) {
		this.isNeedTitle = isNeedTitle;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns the live list, so changes made through it are seen by every later reader of this
	 * object.
	 */
	public List<String> getListViewPagerTitle() {
		return listViewPagerTitle;
	}

	public void setListViewPagerTitle(List<String> listViewPagerTitle) {
		this.listViewPagerTitle = listViewPagerTitle;
	}

	public Uri getOrgBitmapPath() {
		return orgBitmapPath;
	}

	public void setOrgBitmapPath(Uri orgBitmapPath) {
		this.orgBitmapPath = orgBitmapPath;
	}

	public Bitmap getOrgBitmap() {
		return orgBitmap;
	}

	public void setOrgBitmap(Bitmap orgBitmap) {
		this.orgBitmap = orgBitmap;
	}

	public SharePlatform getPlatformType() {
		return platformType;
	}
	public void setPlatformType(SharePlatform platformType) {
		this.platformType = platformType;
	}
	public ShareImageParam getImageMedia() {
		return imageMedia;
	}
	public void setImageMedia(ShareImageParam imageMedia) {
		this.imageMedia = imageMedia;
	}
	public String getShareText() {
		return shareText;
	}
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}
	public String getShareData() {
		return shareData;
	}
	public void setShareData(String shareData) {
		this.shareData = shareData;
	}
	public ItemReport getItemReport() {
		return itemReport;
	}
	public void setItemReport(ItemReport itemReport) {
		this.itemReport = itemReport;
	}
	public ItemBaseInfo getItemBaseInfo() {
		return itemBaseInfo;
	}
	public void setItemBaseInfo(ItemBaseInfo itemBaseInfo) {
		this.itemBaseInfo = itemBaseInfo;
	}
	public TextImageMedia getTextImageMedia() {
		return textImageMedia;
	}
	public void setTextImageMedia(TextImageMedia textImageMedia) {
		this.textImageMedia = textImageMedia;
	}
	public String getTradeRingpdfUrl() {
		return TradeRingpdfUrl;
	}
	public void setTradeRingpdfUrl(String tradeRingpdfUrl) {
		TradeRingpdfUrl = tradeRingpdfUrl;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public boolean isShowTradeRing() {
		return isShowTradeRing;
	}

	/**
	 * Returns the same field as isShowTradeRing.
	 */
	public boolean getShowTradeRing() {
		return isShowTradeRing;
	}

	public void setShowTradeRing(boolean showTradeRing) {
		isShowTradeRing = showTradeRing;
	}
}
