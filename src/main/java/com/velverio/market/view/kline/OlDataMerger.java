/*
 * Merges one live quote (ItemReport) into a newest-first list of intraday day records (OL_Data),
 * keeping at most five days. mergeReport maps the report's date and then does one of three things:
 * it starts a new day at index 0, rejects an earlier date as OUT_OF_ORDER, or passes a same-day
 * report to appendOrUpdate. appendOrUpdate appends a new minute or replaces the last one. After a
 * change, syncData rebuilds currentData's units from all days, provided currentData is one of the
 * list entries.
 */
package com.velverio.market.view.kline;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import unnamed.DateRangeMatcher;

public abstract class OlDataMerger {

    public enum MergeResult {
        APPENDED,
        UPDATED,
        OUT_OF_ORDER,
        IGNORED
    }

    public static MergeResult mergeReport(List datalist, OL_Data currentData, ItemReport report, DateRangeMatcher dateRangeMatcher) throws CloneNotSupportedException {
        if (datalist == null || datalist.isEmpty() || report == null) {
            return MergeResult.IGNORED;
        }
        // Index 0 holds the newest day; if it is empty, it is replaced by a day built from the
        // report alone.
        OL_Data latestData = (OL_Data) datalist.get(0);
        if (latestData == null || latestData.m_units == null || latestData.m_units.isEmpty()) {
            OL_Data newData = new OL_Data();
            newData.m_date = report.m_date;
            newData.m_units.add(mergeUnit(null, report));
            datalist.set(0, newData);
            syncData(datalist, currentData);
            return MergeResult.APPENDED;
        }

        OL_Unit lastUnit = latestData.m_units.lastElement();
        int targetDate = mapDate(dateRangeMatcher, lastUnit.m_date, report.m_date);
        // The new day shares the previous day's m_tses, m_grey and m_greySession references. Its
        // first real unit is seeded from the last gap unit, or built fresh when no gap was added.
        // trimToFive then drops the oldest days from the end.
        if (targetDate > lastUnit.m_date) {
            OL_Data newData = new OL_Data();
            newData.m_date = targetDate;
            newData.m_tses = latestData.m_tses;
            newData.m_grey = latestData.m_grey;
            newData.m_greySession = latestData.m_greySession;
            appendGapUnits(newData.m_units, lastUnit, report, targetDate);
            OL_Unit seedUnit = newData.m_units.isEmpty() ? null : newData.m_units.lastElement();
            newData.m_units.add(buildMergedUnit(seedUnit, report, true, targetDate));
            datalist.add(0, newData);
            trimToFive(datalist);
            syncData(datalist, currentData);
            return MergeResult.APPENDED;
        }

        if (targetDate < lastUnit.m_date) {
            return MergeResult.OUT_OF_ORDER;
        }

        // The report's date is swapped for the mapped date only during appendOrUpdate. The finally
        // block restores it even if cloning throws.
        int reportDate = report.m_date;
        report.m_date = targetDate;
        MergeResult result;
        try {
            result = appendOrUpdate(latestData, report);
        } finally {
            report.m_date = reportDate;
        }
        syncData(datalist, currentData);
        return result;
    }

    public static OL_Unit mergeUnit(OL_Unit chiefUnit, ItemReport datachief) throws CloneNotSupportedException {
        return mergeUnitWithFlag(chiefUnit, datachief, false);
    }

    public static MergeResult appendOrUpdate(OL_Data latestData, ItemReport report) throws CloneNotSupportedException {
        if (latestData == null || latestData.m_units == null || report == null) {
            return MergeResult.IGNORED;
        }

        if (latestData.m_units.isEmpty()) {
            latestData.m_units.add(mergeUnit(null, report));
            latestData.m_date = report.m_date;
            return MergeResult.APPENDED;
        }

        OL_Unit lastUnit = latestData.m_units.lastElement();
        // A positive result means a later minute and appends. Zero replaces the last unit, so a
        // report within the same minute updates it.
        int compareResult = compareReportToUnit(report, lastUnit);
        if (compareResult < 0) {
            return MergeResult.OUT_OF_ORDER;
        }

        OL_Unit mergedUnit = mergeUnitWithFlag(lastUnit, report, compareResult > 0);
        if (compareResult > 0) {
            latestData.m_units.add(mergedUnit);
            return MergeResult.APPENDED;
        }

        latestData.m_units.set(latestData.m_units.size() - 1, mergedUnit);
        return MergeResult.UPDATED;
    }

    public static OL_Unit mergeUnitWithFlag(OL_Unit chiefUnit, ItemReport datachief, boolean isNextUnit) throws CloneNotSupportedException {
        return buildMergedUnit(chiefUnit, datachief, isNextUnit, datachief.m_date);
    }

    /**
     * Fields not set here, such as shares and turnover, carry over from the clone. The low
     * restarts at the nominal price for a new unit and otherwise keeps the minimum. avgPrice takes
     * the nominal price only while it is zero.
     */
    public static OL_Unit buildMergedUnit(OL_Unit chiefUnit, ItemReport datachief, boolean isNextUnit, int targetDate) throws CloneNotSupportedException {
        OL_Unit ol_unit = (chiefUnit == null ? new OL_Unit() : chiefUnit.clone());
        ol_unit.m_price = datachief.m_nominal;
        ol_unit.m_hight = datachief.m_high;
        ol_unit.m_low = ((chiefUnit == null || isNextUnit) ? datachief.m_nominal : Math.min(chiefUnit.m_low, datachief.m_nominal));
        ol_unit.m_time = datachief.m_time;
        ol_unit.m_date = targetDate;
        if (ol_unit.m_avgPrice == 0.0f) {
            ol_unit.m_avgPrice = datachief.m_nominal;
        }
        String builderString = "" +
                (chiefUnit == null ? "null" : chiefUnit.m_date) + ((chiefUnit == null ? "null" : Integer.valueOf(chiefUnit.m_time))) + ((chiefUnit == null ? "null" : chiefUnit.m_avgPrice)) + ((chiefUnit == null ? "null" : chiefUnit.m_shares)) + ((chiefUnit == null ? "null" : chiefUnit.m_turnover));
        builderString.toString();
        return ol_unit;
    }

    /**
     * Gap filling runs only when the last unit is at 21:00 or later and the report is before
     * 20:00. It fills the minutes from 00:00 up to the report's minute with clones that have zero
     * shares and turnover. Example: last unit 235900 with report 000500 gives fillers 000000 to
     * 000400. A null chiefUnit has HHMM 0, so the method returns before cloning.
     */
    public static void appendGapUnits(Vector<OL_Unit> units, OL_Unit chiefUnit, ItemReport datachief, int firstTargetDate) throws CloneNotSupportedException {
        int reportTime = datachief.m_time;
        int reportHHMM = reportTime / 100;
        int chiefHHMM = chiefUnit == null ? 0 : chiefUnit.m_time / 100;
        int missingMinutes = toMinutes(reportTime);
        if (missingMinutes <= 0 || chiefHHMM < 2100 || reportHHMM >= 2000) {
            return;
        }

        for (int i = 0; i < missingMinutes; i++) {
            OL_Unit fillUnit = chiefUnit.clone();
            fillUnit.m_date = firstTargetDate;
            fillUnit.m_time = fromMinutes(i);
            fillUnit.m_shares = 0;
            fillUnit.m_turnover = 0;
            units.add(fillUnit);
        }
    }

    /**
     * Only the sign matters: a one-minute step from 959 to 1000 gives 41.
     */
    public static int compareReportToUnit(ItemReport report, OL_Unit unit) {
        if (report.m_date != unit.m_date) {
            return report.m_date > unit.m_date ? 1 : -1;
        }
        return report.m_time / 100 - unit.m_time / 100;
    }

    /**
     * Times are HHMMSS integers: 93512 gives 9*60+35 = 575, and fromMinutes(575) gives 93500.
     */
    public static int toMinutes(int time) {
        int hour = time / 10000;
        int minute = time / 100 % 100;
        return hour * 60 + minute;
    }

    public static int fromMinutes(int minutes) {
        int hour = minutes / 60;
        int minute = minutes % 60;
        return hour * 10000 + minute * 100;
    }

    public static int mapDate(DateRangeMatcher dateRangeMatcher, int lastDate, int nodeDate) {
        if (dateRangeMatcher == null) {
            return nodeDate;
        }
        return dateRangeMatcher.mapValue(lastDate, nodeDate);
    }

    public static void trimToFive(List datalist) {
        while (datalist.size() > 5) {
            datalist.remove(datalist.size() - 1);
        }
    }

    /**
     * Runs only when currentData is the same object as a list entry. Its units then become a new
     * Vector of every non-null day's units, newest day first.
     */
    public static void syncData(List datalist, OL_Data currentData) {
        if (currentData == null) {
            return;
        }
        Iterator iterator = datalist.iterator();
        while (iterator.hasNext()) {
            if ((OL_Data) iterator.next() == currentData) {
                Vector units = new Vector();
                for (Object dataItem : datalist) {
                    OL_Data data = (OL_Data) dataItem;
                    if (data != null && data.m_units != null) {
                        units.addAll(data.m_units);
                    }
                }
                currentData.m_units = units;
                return;
            }
        }
    }
}
