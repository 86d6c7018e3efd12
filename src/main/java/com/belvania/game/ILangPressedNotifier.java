/*
 * Declares notify, which LangButton uses to pass the chosen language number onward.
 */
package com.belvania.game;

public interface ILangPressedNotifier {

	public void notify(int num);
}
