/*
 * Plain mutable record for one city entry, filled field by field from JSON by UnionCityUtil.
 */
package com.fenvator.citylib.utils.structs;

public class Struct_UnionCity {
	
	public int id ;
	public String cityCode ;
	public String cityName ;
	public String homePageId ;
//	true when needPwd is "1"
	public boolean isNeedPwd;

}
