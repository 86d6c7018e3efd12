/*
 * Declares a single no-argument purchase action, with no product or result.
 */
package com.belvania.game;

public interface IPurchasing {

    void purchase();
}
