// Stands in for the identity SDK's (com.idsmanager.tallario) login-page UI config; subclasses
// style the one-click login page.
package com.idsmanager.tallario.config;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    public abstract void configAuthPage(PhoneNumberAuthHelper authHelper);
}
