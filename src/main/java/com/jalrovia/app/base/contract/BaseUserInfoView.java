/*
 * View callback that receives the parsed user profile and certification data.
 */
package com.jalrovia.app.base.contract;

import com.jalrovia.app.base.bean.MineUserInfoBean;

public interface BaseUserInfoView {

    void initUserInfo(MineUserInfoBean bean);

}
