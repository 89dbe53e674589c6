/*
 * Three static strings held for the whole process; each stays null until some code assigns it.
 */
package com.synelio.nbsmt.core.businessmodules.subway.util;

public class SubwayKeyValueRecordUtil {

  public static String openRecordGuid;
  public static String accessToken;
  public static String guidUser;
}
