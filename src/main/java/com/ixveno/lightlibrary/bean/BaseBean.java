package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * Common envelope of every backend response: result tells success, errorCode and errorMsg explain
 * a failure. Subclasses add the payload fields.
 */
public class BaseBean implements Serializable {
    protected boolean result;
    protected int errorCode;
    protected String errorMsg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
