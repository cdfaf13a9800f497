/*
 * Logging contract: levelled messages with format arguments, a tagged Logger from withTag, added
 * LogSink outputs, and calls for trade records, throwables, JSON, events and flushing.
 */
package unnamed;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

public interface Logger {
  void addLogSink(LogSink sink);

  Logger withTag(String tag);

  void debug(Object o);

  void debug(String msg, Object... args);

  void info(String msg, Object... args);

  void verbose(String msg, Object... args);

  void error(String msg, Object... args);

  void warn(String msg, Object... args);

  void json(String json);

  void tradeLog(TradeLogInfo info);

  void logError(Throwable t, String msg, Object... args);

  void flushLogs();

  void logEvent(LogTree tree);
}
