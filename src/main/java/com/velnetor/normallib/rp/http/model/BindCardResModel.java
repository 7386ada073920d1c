/*
 * Reply to submitting a bound card; an isHasPwd other than 1 makes the caller open password setup.
 */
package com.velnetor.normallib.rp.http.model;

public class BindCardResModel  extends BaseModel {
    public int isHasPwd;
}
