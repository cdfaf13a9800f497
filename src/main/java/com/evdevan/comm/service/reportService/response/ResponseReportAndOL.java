/*
 * Carries one security's quote reply: base info, market states, time-share data, live report and
 * trade ticks, each created empty so readers can use them without a null check. Beside these it
 * holds a list of further OL_Data entries, a second base-info object, four extra info objects and
 * a list of index snapshots, which stay null or empty until set.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.CASInfo;
import com.evdevan.comm.service.reportService.stockdata.IPEVInfo;
import com.evdevan.comm.service.reportService.stockdata.POSInfo;
import com.evdevan.comm.service.reportService.stockdata.VCMInfo;

public class ResponseReportAndOL extends Response {
    /**
     * A plain flag that defaults to false.
     */
    public boolean isAhStock;
    /** The reply answers a timed refresh, not a user's or the page's own request (the quote tab then skips its one-off follow-up requests). */
    public boolean isFromTimer;
    public ItemBaseInfo m_itemBaseInfo = new ItemBaseInfo();
    public MarketStates m_marketStates = new MarketStates();
    public OL_Data m_ol = new OL_Data();
    public ItemReport m_report = new ItemReport();
    /** The day's trade ticks that come with the quote (TradeTick rows). */
    public java.util.Vector m_ticks = new java.util.Vector();
    public ArrayList<OL_Data> ol_datas = new ArrayList<>();
    /**
     * Unlike m_itemBaseInfo, this is not created up front, so it is null until assigned.
     */
    public ItemBaseInfo snap;
    /**
     * The four info objects sit behind getters and setters and start null, so callers must check
     * before reading their fields.
     */
    private IPEVInfo ipevInfo;
    private CASInfo casInfo;
    private POSInfo posInfo;
    private VCMInfo vcmInfo;
    /**
     * Index snapshots in the order added; empty by default.
     */
    public ArrayList<SnapIndex> snapIndexs = new ArrayList<>();

    public IPEVInfo getIpevInfo() {
        return ipevInfo;
    }

    public void setIpevInfo(IPEVInfo ipevInfo) {
        this.ipevInfo = ipevInfo;
    }

    public CASInfo getCasInfo() {
        return casInfo;
    }

    public void setCasInfo(CASInfo casInfo) {
        this.casInfo = casInfo;
    }

    public POSInfo getPosInfo() {
        return posInfo;
    }

    public void setPosInfo(POSInfo posInfo) {
        this.posInfo = posInfo;
    }

    public VCMInfo getVcmInfo() {
        return vcmInfo;
    }

    public void setVcmInfo(VCMInfo vcmInfo) {
        this.vcmInfo = vcmInfo;
    }
}
