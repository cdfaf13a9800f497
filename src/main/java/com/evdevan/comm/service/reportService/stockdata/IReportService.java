package com.evdevan.comm.service.reportService.stockdata;

public interface IReportService {
}
