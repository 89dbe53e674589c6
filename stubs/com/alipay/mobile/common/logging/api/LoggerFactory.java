/*
 * Stand-in for the mPaaS logger factory: the trace logger, the process info and the log context.
 */
package com.alipay.mobile.common.logging.api;

import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class LoggerFactory {

    private static final TraceLogger TRACE_LOGGER = new TraceLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static ProcessInfo getProcessInfo() {
        return new ProcessInfo();
    }

    public static LogContext getLogContext() {
        return new LogContext();
    }

    public static class ProcessInfo {
        public String getPackageName() {
            return ContextHolder.getContext().getPackageName();
        }
    }

    /** The stand-in writes logs at once, so there is nothing to flush. */
    public static class LogContext {
        public void flush(boolean sync) {
        }
    }
}
