package com.synelio.nbsmt.core.businessmodules.basebusiness.constants;

/**
 * The environment the app runs in, recorded at start-up.
 */
public class AppEnvironmentConstants {

    /**
     * mPaaS workspace named by the manifest's workspaceId meta-data; it tells the environment.
     */
    public static String WORKSPACEID = "";

    public static void initEnvironmentInfo(String workspaceId) {
        WORKSPACEID = workspaceId == null ? "" : workspaceId;
    }
}
