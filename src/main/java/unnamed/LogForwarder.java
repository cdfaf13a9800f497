/*
 * Static facade that hands every logging call to one shared Logger kept in the public static
 * logger field, which starts as a DebugTree. Each method reads the field at call time, so
 * assigning a different Logger to it redirects all later calls from every caller.
 */
package unnamed;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

/**
 * 日志管理
 */

public abstract class LogForwarder {

    //实际日志对象
    public static Logger logger = new DebugTree();

    /**
     * 调试事件 输出各对象信息
     */
    public static void debugEvent(LogTree param) {
        logger.logEvent(param);
    }

    /**
     * 调试事件 输出各对象信息
     */
    public static void debugObject(Object object) {
        logger.debug(object);
    }

    /**
     * 调试事件 输出各对象信息
     */
    public static void debugFormat(String format, Object... args) {
        logger.debug(format, args);
    }

    /**
     * 异常错误信息
     */
    public static void error(Throwable throwable, String format, Object... args) {
        logger.logError(throwable, format, args);
    }

    /**
     * 一般信息
     */
    public static void info(String format, Object... args) {
        logger.info(format, args);
    }

    /**
     * json格式数据
     */
    public static void json(String json) {
        logger.json(json);
    }


    public static void logTradeInfo(TradeLogInfo info) {
        logger.tradeLog(info);
    }

    /**
     * 标记
     */
    public static Logger tag(String tag) {
        // Returns the result of the current logger's withTag; the other static methods here keep
        // calling the shared logger itself, not that result.
        return logger.withTag(tag);
    }

    /**
     * 最为详细的日志
     */
    public static void verbose(String format, Object... args) {
        logger.verbose(format, args);
    }

    /**
     * 警告信息
     */
    public static void warn(String format, Object... args) {
        logger.warn(format, args);
    }


}
