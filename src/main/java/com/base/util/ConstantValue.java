/*
 * Shared request parameter names and paging defaults: page size 10, first page 1.
 */
package com.base.util;

/**
 * 各种业务逻辑常量
 */

public class ConstantValue {
    public static final String PARAMS_FILES = "files";
    public static final String PARAMS_PAGE = "page";
    public static final String PARAMS_ROWS = "rows";
    public static final int PAGE_SIZE = 10;
    public static final int PAGE = 1;
}
