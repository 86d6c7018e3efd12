/*
 * Declares registering a back-press listener and notifying it of a press.
 */
package com.belvania.game;

public interface IBackPressedNotifier {
	public void setListener(IbackPressedListener listener);
	public void notifyListener();
}
