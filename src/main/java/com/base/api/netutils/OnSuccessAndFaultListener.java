/*
 * Callback pair for list requests: string items on success, a message on failure.
 */
package com.base.api.netutils;

import java.util.List;

public interface OnSuccessAndFaultListener {
    void onSuccess(List<String> data);

    void onFault(String errorMsg);
}
