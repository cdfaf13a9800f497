/*
 * Maps CryptoBean objects to and from rows of a SQLite table whose twenty columns are all nullable
 * TEXT, through greenDAO's AbstractDao. createTable and dropTable manage the schema. On writes the
 * base class calls one of the two bindValues overloads, which copy each getter into a statement
 * parameter. On reads it calls readEntity, which copies cursor columns back through the setters.
 * One ordering ties the Properties ordinals, the column order in createTable, the bind indexes and
 * the cursor offsets together: property n is column n, parameter n + 1 and cursor column offset +
 * n, so adding or moving a field means changing all four in step.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evdevan.comm.db.bean.CryptoBean;

/**
 * DAO for table "CRYPTO_BEAN": CryptoBean has no key column, rows are kept by rowid, as greenDAO
 * generates it for an entity without @Id.
 */
public class CryptoBeanDao extends AbstractDao<CryptoBean, Void> {

    /**
     * Table name also written literally in createTable and dropTable, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "CRYPTO_BEAN";

    /**
     * Properties of entity CryptoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which must equal its column position in
         * createTable and its cursor offset in readEntity, and be one less than its bind index;
         * the false marks it as not a primary key.
         */
        public final static Property TickSize = new Property(0, String.class, "tickSize", false, "TICK_SIZE");
        public final static Property StepSize = new Property(1, String.class, "stepSize", false, "STEP_SIZE");
        public final static Property PriceDecimals = new Property(2, String.class, "priceDecimals", false, "PRICE_DECIMALS");
        public final static Property PriceDecimalsOSL = new Property(3, String.class, "priceDecimalsOSL", false, "PRICE_DECIMALS_OSL");
        public final static Property QuantityDecimals = new Property(4, String.class, "quantityDecimals", false, "QUANTITY_DECIMALS");
        public final static Property QuantityDecimalsOSL = new Property(5, String.class, "quantityDecimalsOSL", false, "QUANTITY_DECIMALS_OSL");
        public final static Property MinTradePrice = new Property(6, String.class, "minTradePrice", false, "MIN_TRADE_PRICE");
        public final static Property MinTradeQuantity = new Property(7, String.class, "minTradeQuantity", false, "MIN_TRADE_QUANTITY");
        /**
         * Flags such as this one are declared as String and stored as TEXT, so no boolean
         * conversion happens here and the entity holds whatever text was written.
         */
        public final static Property ChartEnabled = new Property(8, String.class, "chartEnabled", false, "CHART_ENABLED");
        public final static Property DisplayPriceDecimals = new Property(9, String.class, "displayPriceDecimals", false, "DISPLAY_PRICE_DECIMALS");
        public final static Property MaxOrderRate = new Property(10, String.class, "maxOrderRate", false, "MAX_ORDER_RATE");
        public final static Property MinOrderRate = new Property(11, String.class, "minOrderRate", false, "MIN_ORDER_RATE");
        public final static Property PreferredMarket = new Property(12, String.class, "preferredMarket", false, "PREFERRED_MARKET");
        public final static Property SettlementCcy = new Property(13, String.class, "settlementCcy", false, "SETTLEMENT_CCY");
        public final static Property SimpleTradeEnabled = new Property(14, String.class, "simpleTradeEnabled", false, "SIMPLE_TRADE_ENABLED");
        public final static Property TradedCcy = new Property(15, String.class, "tradedCcy", false, "TRADED_CCY");
        public final static Property CryName = new Property(16, String.class, "cryName", false, "CRY_NAME");
        public final static Property Domainimages = new Property(17, String.class, "domainimages", false, "DOMAINIMAGES");
        public final static Property AssetIcon = new Property(18, String.class, "assetIcon", false, "ASSET_ICON");
        /**
         * Ordinal 19 is the last, so a row of this entity spans exactly twenty cursor columns
         * starting at the read offset.
         */
        public final static Property EngineId = new Property(19, String.class, "engineId", false, "ENGINE_ID");
    }

    /**
     * Both constructors only forward to AbstractDao; this class keeps no fields of its own beyond
     * the static column metadata.
     */
    public CryptoBeanDao(DaoConfig config) {
        super(config);
    }

    public CryptoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, SQLite raises an error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY, so SQLite's implicit rowid is the only row identity;
        // the columns appear in ordinal order 0 to 19, which the bind and read methods depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"CRYPTO_BEAN\" (" +
                "\"TICK_SIZE\" TEXT," + // 0: tickSize
                "\"STEP_SIZE\" TEXT," + // 1: stepSize
                "\"PRICE_DECIMALS\" TEXT," + // 2: priceDecimals
                "\"PRICE_DECIMALS_OSL\" TEXT," + // 3: priceDecimalsOSL
                "\"QUANTITY_DECIMALS\" TEXT," + // 4: quantityDecimals
                "\"QUANTITY_DECIMALS_OSL\" TEXT," + // 5: quantityDecimalsOSL
                "\"MIN_TRADE_PRICE\" TEXT," + // 6: minTradePrice
                "\"MIN_TRADE_QUANTITY\" TEXT," + // 7: minTradeQuantity
                "\"CHART_ENABLED\" TEXT," + // 8: chartEnabled
                "\"DISPLAY_PRICE_DECIMALS\" TEXT," + // 9: displayPriceDecimals
                "\"MAX_ORDER_RATE\" TEXT," + // 10: maxOrderRate
                "\"MIN_ORDER_RATE\" TEXT," + // 11: minOrderRate
                "\"PREFERRED_MARKET\" TEXT," + // 12: preferredMarket
                "\"SETTLEMENT_CCY\" TEXT," + // 13: settlementCcy
                "\"SIMPLE_TRADE_ENABLED\" TEXT," + // 14: simpleTradeEnabled
                "\"TRADED_CCY\" TEXT," + // 15: tradedCcy
                "\"CRY_NAME\" TEXT," + // 16: cryName
                "\"DOMAINIMAGES\" TEXT," + // 17: domainimages
                "\"ASSET_ICON\" TEXT," + // 18: assetIcon
                "\"ENGINE_ID\" TEXT);"); // 19: engineId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRYPTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CryptoBean entity) {
        // Statements can be reused across entities, so old values are cleared first; without this
        // a field that is null now would silently keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so each field binds at its ordinal plus one: tickSize,
        // ordinal 0, goes to parameter 1.
        String tickSize = entity.getTickSize();
        // A null field is simply not bound, which after clearBindings leaves the parameter as SQL
        // NULL; readEntity turns that back into null.
        if (tickSize != null) {
            stmt.bindString(1, tickSize);
        }

        String stepSize = entity.getStepSize();
        if (stepSize != null) {
            stmt.bindString(2, stepSize);
        }

        String priceDecimals = entity.getPriceDecimals();
        if (priceDecimals != null) {
            stmt.bindString(3, priceDecimals);
        }

        String priceDecimalsOSL = entity.getPriceDecimalsOSL();
        if (priceDecimalsOSL != null) {
            stmt.bindString(4, priceDecimalsOSL);
        }

        String quantityDecimals = entity.getQuantityDecimals();
        if (quantityDecimals != null) {
            stmt.bindString(5, quantityDecimals);
        }

        String quantityDecimalsOSL = entity.getQuantityDecimalsOSL();
        if (quantityDecimalsOSL != null) {
            stmt.bindString(6, quantityDecimalsOSL);
        }

        String minTradePrice = entity.getMinTradePrice();
        if (minTradePrice != null) {
            stmt.bindString(7, minTradePrice);
        }

        String minTradeQuantity = entity.getMinTradeQuantity();
        if (minTradeQuantity != null) {
            stmt.bindString(8, minTradeQuantity);
        }

        // chartEnabled, ordinal 8, binds at 9; the value is stored as the exact string the entity
        // holds.
        String chartEnabled = entity.getChartEnabled();
        if (chartEnabled != null) {
            stmt.bindString(9, chartEnabled);
        }

        String displayPriceDecimals = entity.getDisplayPriceDecimals();
        if (displayPriceDecimals != null) {
            stmt.bindString(10, displayPriceDecimals);
        }

        String maxOrderRate = entity.getMaxOrderRate();
        if (maxOrderRate != null) {
            stmt.bindString(11, maxOrderRate);
        }

        String minOrderRate = entity.getMinOrderRate();
        if (minOrderRate != null) {
            stmt.bindString(12, minOrderRate);
        }

        String preferredMarket = entity.getPreferredMarket();
        if (preferredMarket != null) {
            stmt.bindString(13, preferredMarket);
        }

        String settlementCcy = entity.getSettlementCcy();
        if (settlementCcy != null) {
            stmt.bindString(14, settlementCcy);
        }

        String simpleTradeEnabled = entity.getSimpleTradeEnabled();
        if (simpleTradeEnabled != null) {
            stmt.bindString(15, simpleTradeEnabled);
        }

        String tradedCcy = entity.getTradedCcy();
        if (tradedCcy != null) {
            stmt.bindString(16, tradedCcy);
        }

        // cryName, ordinal 16, binds at 17.
        String cryName = entity.getCryName();
        if (cryName != null) {
            stmt.bindString(17, cryName);
        }

        String domainimages = entity.getDomainimages();
        if (domainimages != null) {
            stmt.bindString(18, domainimages);
        }

        String assetIcon = entity.getAssetIcon();
        if (assetIcon != null) {
            stmt.bindString(19, assetIcon);
        }

        String engineId = entity.getEngineId();
        if (engineId != null) {
            // engineId, ordinal 19, is parameter 20, the last of the twenty placeholders the
            // statement must hold.
            stmt.bindString(20, engineId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CryptoBean entity) {
        // Same binding as the DatabaseStatement overload but on the Android framework statement
        // type; the two must stay identical in indexes and null handling, or rows would differ
        // depending on which overload the base class uses.
        stmt.clearBindings();

        String tickSize = entity.getTickSize();
        if (tickSize != null) {
            stmt.bindString(1, tickSize);
        }

        String stepSize = entity.getStepSize();
        if (stepSize != null) {
            stmt.bindString(2, stepSize);
        }

        String priceDecimals = entity.getPriceDecimals();
        if (priceDecimals != null) {
            stmt.bindString(3, priceDecimals);
        }

        String priceDecimalsOSL = entity.getPriceDecimalsOSL();
        if (priceDecimalsOSL != null) {
            stmt.bindString(4, priceDecimalsOSL);
        }

        String quantityDecimals = entity.getQuantityDecimals();
        if (quantityDecimals != null) {
            stmt.bindString(5, quantityDecimals);
        }

        String quantityDecimalsOSL = entity.getQuantityDecimalsOSL();
        if (quantityDecimalsOSL != null) {
            stmt.bindString(6, quantityDecimalsOSL);
        }

        String minTradePrice = entity.getMinTradePrice();
        if (minTradePrice != null) {
            stmt.bindString(7, minTradePrice);
        }

        String minTradeQuantity = entity.getMinTradeQuantity();
        if (minTradeQuantity != null) {
            stmt.bindString(8, minTradeQuantity);
        }

        String chartEnabled = entity.getChartEnabled();
        if (chartEnabled != null) {
            stmt.bindString(9, chartEnabled);
        }

        String displayPriceDecimals = entity.getDisplayPriceDecimals();
        if (displayPriceDecimals != null) {
            stmt.bindString(10, displayPriceDecimals);
        }

        String maxOrderRate = entity.getMaxOrderRate();
        if (maxOrderRate != null) {
            stmt.bindString(11, maxOrderRate);
        }

        String minOrderRate = entity.getMinOrderRate();
        if (minOrderRate != null) {
            stmt.bindString(12, minOrderRate);
        }

        String preferredMarket = entity.getPreferredMarket();
        if (preferredMarket != null) {
            stmt.bindString(13, preferredMarket);
        }

        String settlementCcy = entity.getSettlementCcy();
        if (settlementCcy != null) {
            stmt.bindString(14, settlementCcy);
        }

        String simpleTradeEnabled = entity.getSimpleTradeEnabled();
        if (simpleTradeEnabled != null) {
            stmt.bindString(15, simpleTradeEnabled);
        }

        String tradedCcy = entity.getTradedCcy();
        if (tradedCcy != null) {
            stmt.bindString(16, tradedCcy);
        }

        String cryName = entity.getCryName();
        if (cryName != null) {
            stmt.bindString(17, cryName);
        }

        String domainimages = entity.getDomainimages();
        if (domainimages != null) {
            stmt.bindString(18, domainimages);
        }

        String assetIcon = entity.getAssetIcon();
        if (assetIcon != null) {
            stmt.bindString(19, assetIcon);
        }

        String engineId = entity.getEngineId();
        if (engineId != null) {
            stmt.bindString(20, engineId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Rows have no key column, so no key is ever read from the cursor and the Void key type is
        // always null.
        return null;
    }

    @Override
    public CryptoBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity with the no-argument constructor and lets the three-argument
        // overload fill every field, so both read paths share one column mapping.
        CryptoBean entity = new CryptoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CryptoBean entity, int offset) {
        // offset is the cursor column where this entity's twenty columns begin: with offset 0
        // tickSize is column 0 and engineId column 19; with offset 5 they are columns 5 and 24.
        entity.setTickSize(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStepSize(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceDecimals(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriceDecimalsOSL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuantityDecimals(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuantityDecimalsOSL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinTradePrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMinTradeQuantity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The isNull check turns SQL NULL into Java null explicitly, so a field left unbound on
        // insert reads back as null rather than as text.
        entity.setChartEnabled(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayPriceDecimals(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaxOrderRate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMinOrderRate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPreferredMarket(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSettlementCcy(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSimpleTradeEnabled(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTradedCcy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCryName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDomainimages(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAssetIcon(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Every setter is called, so an entity passed in for reuse has all twenty fields
        // overwritten, including with null.
        entity.setEngineId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Void updateKeyAfterInsert(CryptoBean entity, long rowId) {
        // The rowId SQLite assigned on insert is not stored anywhere on the entity, so after
        // insert the object still cannot name its own row.
        return null;
    }

    @Override
    public Void getKey(CryptoBean entity) {
        // With no key property there is nothing to return, so key-based operations in the base
        // class receive null for every entity.
        return null;
    }

    @Override
    public boolean hasKey(CryptoBean entity) {
        // Always false, telling the base class that no entity of this type carries a key, whether
        // or not it has been inserted.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that entities of this type are not read-only as far as the base class is
        // concerned.
        return true;
    }
}
