package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

// Posted when a new app message arrives.
public class OnGetNewAppMessageEvent {
}
