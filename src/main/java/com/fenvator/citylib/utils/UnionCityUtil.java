/*
 * Parses a JSON string whose unionCitysList array holds city entries into Struct_UnionCity
 * records, and keeps them in a static map keyed by cityCode for lookups by code.
 * setUnionCitysCache must run before getUnionCityByCode, since the map is null until the first
 * parse.
 */
package com.fenvator.citylib.utils;

import com.fenvator.citylib.utils.structs.Struct_UnionCity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnionCityUtil {
	
	private static HashMap<String, Struct_UnionCity> mUnionCitysCache;
	
	/**
	 * A parse error stops the loop, but the entries read before it are kept and still replace the
	 * old map. With a duplicate cityCode, the last entry wins.
	 */
	public static void setUnionCitysCache(String UnionCitysCache){
		HashMap<String, Struct_UnionCity> unionCitysCaches = new HashMap<String, Struct_UnionCity>();
		try {
			JSONObject rootObject = new JSONObject(UnionCitysCache);
			JSONArray unionCitysList = rootObject.getJSONArray("unionCitysList");
			for (int i = 0; i < unionCitysList.length(); i++) {
				JSONObject unionCitysItem = unionCitysList.getJSONObject(i);
				Struct_UnionCity unionCity = new Struct_UnionCity();
				unionCity.id = unionCitysItem.getInt("id");
				unionCity.cityCode = unionCitysItem.getString("cityCode");
				unionCity.cityName = unionCitysItem.getString("cityName");
				unionCity.homePageId = unionCitysItem.getString("homePageId");
				// needPwd is read with get().toString(), so both a JSON number 1 and a string "1"
				// make the flag true.
				String needPwd = unionCitysItem.get("needPwd").toString();
				if ("1".equals(needPwd)) {
					unionCity.isNeedPwd = true;
				}else {
					unionCity.isNeedPwd = false;
				}
				unionCitysCaches.put(unionCity.cityCode, unionCity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mUnionCitysCache = unionCitysCaches;
	}
	
	public static Struct_UnionCity getUnionCityByCode(String cityCode){
		Struct_UnionCity result =  mUnionCitysCache.get(cityCode);
		return result;
	}

}
