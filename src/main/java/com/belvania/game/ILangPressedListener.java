/*
 * Receives a chosen language number, with a flag for animating the change.
 */
package com.belvania.game;

public interface ILangPressedListener {

	public void setLang(int num, boolean animate);
	
}
