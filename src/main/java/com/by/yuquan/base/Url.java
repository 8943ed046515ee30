/*
 * Holds one shared set of server addresses: a base address and every API endpoint built from it.
 * The first getInstance call creates it, and the constructor fills the endpoints from the default
 * base. Since BASEURL is a public field, setAttributeValue must be called after changing it, or
 * the endpoints keep the old base.
 */
package com.by.yuquan.base;

/**
 * Server addresses. setAttributeValue() rebuilds every endpoint address from BASEURL.
 */
public class Url {

    private static Url instance;

    public String BASEURL = "http://test.service.example";
    /**
     * Not rebuilt by setAttributeValue; it keeps its own value when BASEURL changes.
     */
    public String BASE_HTML_URL = "http://test.service.example/dist/#";

    public String APP_CONFIG;
    public String LOGIN;
    public String USER_INFO;
    public String USER_CREDIT_INFO;
    public String USER_ORDERS;
    public String MESSAGE_LIST;
    public String SECRET;
    public String AGREEMENT;
    public String GIFT_RULE;
    public String USER_CHANGE_INFO;
    public String APP_NEWEST_VERSION;
    public String USER_SERVICE_QRCODE;
    public String PROFIT_INFO;
    public String EXTRACT_INFO;
    public String EXTRACT;
    public String EXTRACT_ACCOUNT;
    public String FANS_INFO;
    public String FANS_LIST;
    public String FANS_REFERRER;
    public String ORDER_CONFIG;
    public String ORDER_LIST;
    public String MATERIAL_CATEGORY;
    public String MATERIAL_LIST;
    public String MATERIAL_SHARE;
    public String GOODS_SEARCH;
    public String GOODS_SHOP;

    /**
     * Endpoints are filled here, so none is null once getInstance returns.
     */
    private Url() {
        setAttributeValue();
    }

    /**
     * Synchronized so two threads calling at once still share one instance.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Reads the field directly, so callers see a new base at once, with or without a rebuild.
     */
    public String getBASEURL() {
        return BASEURL;
    }

    /**
     * Each endpoint is the base plus a fixed path: with base B, LOGIN becomes B/api/user/login.
     */
    public void setAttributeValue() {
        APP_CONFIG = BASEURL + "/api/app/config";
        LOGIN = BASEURL + "/api/user/login";
        USER_INFO = BASEURL + "/api/user/info";
        USER_CREDIT_INFO = BASEURL + "/api/user/credit";
        USER_ORDERS = BASEURL + "/api/user/orders";
        MESSAGE_LIST = BASEURL + "/api/message/list";
        SECRET = BASEURL + "/api/app/secret";
        AGREEMENT = BASEURL + "/api/app/agreement";
        GIFT_RULE = BASEURL + "/api/app/gift_rule";
        USER_CHANGE_INFO = BASEURL + "/api/user/change";
        APP_NEWEST_VERSION = BASEURL + "/api/app/version";
        USER_SERVICE_QRCODE = BASEURL + "/api/user/service";
        PROFIT_INFO = BASEURL + "/api/profit/info";
        EXTRACT_INFO = BASEURL + "/api/profit/extract/info";
        EXTRACT = BASEURL + "/api/profit/extract";
        EXTRACT_ACCOUNT = BASEURL + "/api/profit/account";
        FANS_INFO = BASEURL + "/api/fans/info";
        FANS_LIST = BASEURL + "/api/fans/list";
        FANS_REFERRER = BASEURL + "/api/fans/referrer";
        ORDER_CONFIG = BASEURL + "/api/order/config";
        ORDER_LIST = BASEURL + "/api/order/list";
        MATERIAL_CATEGORY = BASEURL + "/api/material/category";
        MATERIAL_LIST = BASEURL + "/api/material/list";
        MATERIAL_SHARE = BASEURL + "/api/material/share";
        GOODS_SEARCH = BASEURL + "/api/goods/search";
        GOODS_SHOP = BASEURL + "/api/goods/shop";
    }
}
