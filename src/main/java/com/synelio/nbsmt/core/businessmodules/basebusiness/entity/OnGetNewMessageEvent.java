package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

// Posted when a new message notice arrives.
public class OnGetNewMessageEvent {
}
