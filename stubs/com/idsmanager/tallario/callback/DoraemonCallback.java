// Stands in for the identity SDK's (com.idsmanager.tallario) result callback.
package com.idsmanager.tallario.callback;

public interface DoraemonCallback {
    void onSuccess(String result);

    void onFailure(Exception e);
}
