package com.norrozo.shoppingguide.model.response;

import java.util.List;

/**
 * 9块9 分类 (r=nine/category): the categories, each a cid and a name
 */
public class ResponseNineCategory {

    private int status;
    private List<Category> data;

    public int getStatus() {
        return status;
    }

    public List<Category> getData() {
        return data;
    }

    public static class Category {
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
