package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

// 用户登录完成的事件
public class UserLoginFinishEvent {
}
