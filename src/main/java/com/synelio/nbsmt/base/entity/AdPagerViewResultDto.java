/*
 * Response shape for an advert list request: a success flag and a result holding three separate
 * advert lists under APP_1101, APP_1102 and APP_1111. If a field-name based JSON mapper fills it,
 * each field name must match its response key, and a renamed field would leave that list null.
 * Each list holds the nested AdPagerViewDto, which is a different class from the top-level
 * AdPagerViewDto in this package and carries two extra fields, toFoladerName and toParentId.
 */
package com.synelio.nbsmt.base.entity;

import java.util.List;

public class AdPagerViewResultDto {

    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean success;
    /**
     * Null until set, so check it before reading any list.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Being static, it can be instantiated without an enclosing AdPagerViewResultDto.
     */
    public static class ResultBean {
        /**
         * Each list is null when never set and may be empty. The three lists are independent, and
         * none is merged with the others.
         */
        private List<AdPagerViewDto> APP_1101;
        private List<AdPagerViewDto> APP_1102;
        private List<AdPagerViewDto> APP_1111;

        public List<AdPagerViewDto> getAPP_1101() {
            return APP_1101;
        }

        public void setAPP_1101(List<AdPagerViewDto> APP_1101) {
            this.APP_1101 = APP_1101;
        }

        public List<AdPagerViewDto> getAPP_1102() {
            return APP_1102;
        }

        public void setAPP_1102(List<AdPagerViewDto> APP_1102) {
            this.APP_1102 = APP_1102;
        }

        public List<AdPagerViewDto> getAPP_1111() {
            return APP_1111;
        }

        public void setAPP_1111(List<AdPagerViewDto> APP_1111) {
            this.APP_1111 = APP_1111;
        }

        /**
         * Shadows the top-level AdPagerViewDto within this file. Code naming
         * ResultBean.AdPagerViewDto gets this variant, which is not Serializable and is not
         * assignable to or from the other class.
         */
        public static class AdPagerViewDto {

           private int advertId;
           private String advertName;
           private String popuUrl;
           private String imgSrc;
           private String isLogin;
           private String folderUri;
           private String isHtml5;
           private String toFolderId;
           private String folderCode;
           /**
            * Spelled toFoladerName as it stands. If a field-name based mapper fills it, the
            * incoming key must use the same spelling.
            */
           private String toFoladerName;
           private String toParentId;

            public String getFolderCode() {
                return folderCode;
            }

            public void setFolderCode(String folderCode) {
                this.folderCode = folderCode;
            }

            public int getAdvertId() {
                return advertId;
            }

            public void setAdvertId(int advertId) {
                this.advertId = advertId;
            }

            public String getAdvertName() {
                return advertName;
            }

            public void setAdvertName(String advertName) {
                this.advertName = advertName;
            }

            public String getPopuUrl() {
                return popuUrl;
            }

            public void setPopuUrl(String popuUrl) {
                this.popuUrl = popuUrl;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public void setImgSrc(String imgSrc) {
                this.imgSrc = imgSrc;
            }

            public String getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(String isLogin) {
                this.isLogin = isLogin;
            }

            public String getFolderUri() {
                return folderUri;
            }

            public void setFolderUri(String folderUri) {
                this.folderUri = folderUri;
            }

            public String getIsHtml5() {
                return isHtml5;
            }

            public void setIsHtml5(String isHtml5) {
                this.isHtml5 = isHtml5;
            }

            public String getToFolderId() {
                return toFolderId;
            }

            public void setToFolderId(String toFolderId) {
                this.toFolderId = toFolderId;
            }

            public String getToFoladerName() {
                return toFoladerName;
            }

            public void setToFoladerName(String toFoladerName) {
                this.toFoladerName = toFoladerName;
            }

            public String getToParentId() {
                return toParentId;
            }

            public void setToParentId(String toParentId) {
                this.toParentId = toParentId;
            }
        }
    }
}
