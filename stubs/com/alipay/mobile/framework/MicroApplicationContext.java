/*
 * Stand-in for the mPaaS micro-application context: holds the framework's services by
 * interface name and the application context.
 */
package com.alipay.mobile.framework;

import android.content.Context;

import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Services come from a map filled once with an RpcService and a TaskScheduleService; any other
 * interface name gives null.
 */
public class MicroApplicationContext {

    private final Map<String, Object> services = new HashMap<>();

    MicroApplicationContext() {
        services.put(RpcService.class.getName(), new RpcService());
        services.put(TaskScheduleService.class.getName(), new TaskScheduleService());
    }

    public Object findServiceByInterface(String interfaceName) {
        return services.get(interfaceName);
    }

    public Context getApplicationContext() {
        return ContextHolder.getContext();
    }
}
