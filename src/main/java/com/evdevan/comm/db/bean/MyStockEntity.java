/*
 * Holds one watch-list stock entry read and written through getters and setters: a boxed Long id,
 * code, type and name text, three double values and an int position. The boxed id starts null,
 * while the numeric fields start at 0 or 0.0.
 */
package com.evdevan.comm.db.bean;

/**
 * A watch-list stock kept in the local database (table MY_STOCK_ENTITY, see MyStockEntityDao).
 */
public class MyStockEntity {

    private Long id;
    private String m_code;
    private String m_type;
    private String m_name;
    private double m_price;
    private double zdf;
    private double zde;
    /**
     * Defaults to 0, so entries whose position is never set all share position 0.
     */
    private int position;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public double getM_price() {
        return m_price;
    }

    public void setM_price(double m_price) {
        this.m_price = m_price;
    }

    public double getZdf() {
        return zdf;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }

    public double getZde() {
        return zde;
    }

    public void setZde(double zde) {
        this.zde = zde;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
