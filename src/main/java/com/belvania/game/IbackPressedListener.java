/*
 * Callback run on a back press, through onClick with no arguments.
 */
package com.belvania.game;

public interface IbackPressedListener {

	public void onClick();
}
