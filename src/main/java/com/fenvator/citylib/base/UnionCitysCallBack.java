package com.fenvator.citylib.base;

/**
 * Answer of CLConfigure.getUnionCitys.
 */
public interface UnionCitysCallBack {

    /**
     * @param result the list as JSON: {"unionCitysList":[{"id","cityCode","cityName","homePageId","needPwd"}]}
     */
    void success(String result);

    void fail(int code, Exception e);
}
