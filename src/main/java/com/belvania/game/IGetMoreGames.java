/*
 * Declares one no-argument callback for a more-games action, with no result.
 */
package com.belvania.game;

public interface IGetMoreGames {

    void getMoreGames();
}
