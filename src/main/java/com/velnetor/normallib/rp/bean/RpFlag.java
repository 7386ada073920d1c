/*
 * Carries a single mutable boolean in a public field, with no accessors.
 */
package com.velnetor.normallib.rp.bean;

public class RpFlag {
    public boolean flag;

}
