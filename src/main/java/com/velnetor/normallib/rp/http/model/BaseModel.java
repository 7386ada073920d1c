/*
 * Base of the response models: it holds the reply status fields and checks them in isSuccess, and
 * being Serializable lets subclasses travel as intent extras.
 */
package com.velnetor.normallib.rp.http.model;

import java.io.Serializable;

public class BaseModel implements Serializable{
    private static final long serialVersionUID = 1; 
    public int status;
    public String respstat;
    public String respmsg;
    

    /**
     * Either check is enough: a reply with status 0 but respstat "0000" still counts as success.
     */
    public boolean isSuccess(){
        return status == 1 || "0000".equals(respstat);
    }
    
}
