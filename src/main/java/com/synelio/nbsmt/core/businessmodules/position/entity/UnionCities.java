/*
 * Target type for fastjson parsing of the partner-city reply. unionCitysList holds the cities, and
 * each CityCell carries the code, name and homePageId that PositionActivity uses to open or offer
 * that city.
 */
package com.synelio.nbsmt.core.businessmodules.position.entity;

import java.util.List;

public class UnionCities {

    public List<CityCell> unionCitysList;

    public class CityCell{
        public int id;
        public String cityCode;
        public String cityName;
        public int homePageId;
        public int needPwd;
    }


    public int id;
    public String cityCode;
    public String cityName;
    public int homePageId;
    public int needPwd;
}
