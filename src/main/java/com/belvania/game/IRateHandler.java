/*
 * Declares one no-argument rate action, with no result returned.
 */
package com.belvania.game;

public interface IRateHandler {

    void rate();
}
