package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

// Asks MainActivity to check for an app-opening ad.
public class ADCheckRequest {
}
