package com.fennoto.module.tradeassets.adapter;

import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;

import java.util.ArrayList;

/**
 * A row of the holdings list (HoldStockPresenter fills it from one position): the position, the
 * column keys in header order and one cell per column. A cell (HoldingItemInfo) is also a header
 * cell of the list.
 */
public class HoldingItem {
    /** The position this row shows (a copy, so later changes of the session's row don't show). */
    public TradeHoldStockInfo.Records.RowItem rowItem;
    /** The column keys (HoldStockHeadEnum names) in header order, and them joined by ",". */
    public ArrayList headKeys = new ArrayList();
    public String headKeyText = "";
    /** The cells of headKeys, in that order. */
    public ArrayList columns = new ArrayList();
    public boolean nightMode;
    /** The row's values are shown (the eye column); each cell's openState copies it. */
    public boolean eyesOpen = true;
    /** Drawable of the recall mark (0: none) and of the grey-market flag (0: none). */
    public int recallIconRes;
    public int tintRes;
    /** The row opens its menu on a tap (every row: no file sets it), and whether it is open; the name's icon type. */
    public boolean expandable = true;
    public boolean expanded;
    public int iconType;

    public HoldingItemInfo nameColumn = new HoldingItemInfo();
    public HoldingItemInfo priceColumn = new HoldingItemInfo();
    public HoldingItemInfo marketValueColumn = new HoldingItemInfo();
    public HoldingItemInfo plColumn = new HoldingItemInfo();
    public HoldingItemInfo todayPlColumn = new HoldingItemInfo();
    public HoldingItemInfo holdRatioColumn = new HoldingItemInfo();
    public HoldingItemInfo keepCostColumn = new HoldingItemInfo();
    public HoldingItemInfo ccyColumn = new HoldingItemInfo();
    public HoldingItemInfo openEyesColumn = new HoldingItemInfo();

    /**
     * One text of a cell: its text, colour resource (0: the skin's), a second text (the
     * unformatted value), an icon, whether it is hidden, and a length past which it is cut (0: not
     * cut).
     */
    public static class TextInfo {
        public String text = "";
        public String secondaryText = "";
        public int color;
        public int iconRes;
        public boolean hidden;
        public int maxLength;
    }

    /** A cell: its column key, width (px), whether the width is fixed, two lines of text. */
    public static class HoldingItemInfo {
        public String key = "";
        public int width;
        public boolean fixed;
        public TextInfo leftText = new TextInfo();
        public TextInfo rightText = new TextInfo();
        /** The option's expiry mark in the name cell. */
        public TextInfo expireText = new TextInfo();
        /** The sort arrow of a header cell (0: not sortable). */
        public int sortIcon;
        /** The cell's values are shown (false: masked by the eye). */
        public boolean openState = true;
        /** The texts are centred (else right-aligned). */
        public boolean isLeft;
    }
}
