package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import java.util.List;

/**
 * A named group of inner apps; the group named "index" holds the user's own apps.
 */
public class AppList {
    public String groupName;
    public List<InnerApp> members;
}
