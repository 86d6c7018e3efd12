package com.belvania.game;

public interface IPrivacyHandler {

    /**
     * Shows the privacy dialog.
     */
    void SetPrivacyDialogShow();
}
