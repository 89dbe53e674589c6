package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

// Posted when the ad page closes.
public class ADPageFinishEvent {
}
