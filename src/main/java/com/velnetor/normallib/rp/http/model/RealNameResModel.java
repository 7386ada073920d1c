/*
 * Reply to a real-name check, carrying only a validation token besides the shared status fields.
 */
package com.velnetor.normallib.rp.http.model;

public class RealNameResModel extends BaseModel {

    public String valiToken;

}
