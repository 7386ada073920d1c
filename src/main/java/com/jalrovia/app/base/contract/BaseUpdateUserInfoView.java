/*
 * View callback invoked with no data when a user info update succeeds.
 */
package com.jalrovia.app.base.contract;

public interface BaseUpdateUserInfoView {

    void updateUserInfoSuccess();

}
