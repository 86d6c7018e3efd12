package com.belvania.game;

public interface IPrivacyHandler {

    /**
     * Records that the privacy dialog was accepted, so later starts do not show it.
     */
    void SetPrivacyDialogShow();
}
