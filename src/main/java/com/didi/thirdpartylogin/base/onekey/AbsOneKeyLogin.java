/*
 * Passes the app key to the base class and answers true to isOneKeyLogin for every subclass. It
 * declares no abstract methods of its own.
 */
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/** A sign-in that needs no password: the carrier confirms the phone number. */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public AbsOneKeyLogin(String appKey) {
        super(appKey);
    }

    @Override
    public boolean isOneKeyLogin() {
        return true;
    }
}
