/*
 * Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the result of a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Some or all of the permissions are granted; all is true when every one asked for is.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some permissions are refused; never is true when one of them may no longer be asked for.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
