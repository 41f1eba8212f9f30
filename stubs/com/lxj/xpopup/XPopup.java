// Stands in for XPopup (com.lxj.xpopup, not served): the builder that shows a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {

    public static class Builder {
        private boolean shadowBg = true;
        private boolean moveUpToKeyboard = true;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            moveUpToKeyboard = moveUp;
            return this;
        }

        /** Only dialog mode (false), as the code asks, is offered: the popup gets its own window. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popup) {
            popup.setOptions(shadowBg, moveUpToKeyboard, destroyOnDismiss);
            return popup;
        }
    }
}
