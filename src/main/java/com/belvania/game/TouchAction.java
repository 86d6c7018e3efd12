/*
 * Touch contract: setActionEnable handles a touch, and action runs follow-up work.
 */
package com.belvania.game;

public interface TouchAction
{
	public void action();
	
	public void setActionEnable();
}
