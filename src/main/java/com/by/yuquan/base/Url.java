package com.by.yuquan.base;

/**
 * Server addresses. setAttributeValue() rebuilds every endpoint address from BASEURL.
 */
public class Url {

    private static Url instance;

    public String BASEURL = "http://test.service.example";
    public String BASE_HTML_URL = "http://test.service.example/dist/#";

    public String APP_CONFIG;
    public String LOGIN;
    public String USER_INFO;
    public String USER_CREDIT_INFO;
    public String USER_ORDERS;
    public String MESSAGE_LIST;
    public String GOODS_SEARCH;
    public String GOODS_SHOP;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    public String getBASEURL() {
        return BASEURL;
    }

    public void setAttributeValue() {
        APP_CONFIG = BASEURL + "/api/app/config";
        LOGIN = BASEURL + "/api/user/login";
        USER_INFO = BASEURL + "/api/user/info";
        USER_CREDIT_INFO = BASEURL + "/api/user/credit";
        USER_ORDERS = BASEURL + "/api/user/orders";
        MESSAGE_LIST = BASEURL + "/api/message/list";
        GOODS_SEARCH = BASEURL + "/api/goods/search";
        GOODS_SHOP = BASEURL + "/api/goods/shop";
    }
}
