/*
 * Draws one language choice that follows its panel vertically and shows an active or an inactive
 * texture. A tap on a closed panel opens it. On an open panel the tap selects this language: it
 * clears the other buttons, updates GameConst's language folder, plays the menu sound and tells
 * the game's language listener.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LangButton extends Actor implements TouchAction, ILangPressedNotifier {

	
	private LangPanel panel;
	private TextureRegion 	  				activeTexture,
											nonActiveTexture;
	private boolean 						state = false;
	private int 							index;
	private String 							name;
	private ILangPressedListener 			listener;
	public LangButton(LangPanel panel, TextureRegion active, TextureRegion nonActive, Vector2 coord, int index, String name) {
		this.panel = panel;
		this.activeTexture = active;
		this.nonActiveTexture = nonActive;
		this.index = index;
		this.name = name;
		addListener(new MyActorListener());
		
		setPosition(coord.x / (GameConst.FACTOR) / GameConst.posFact, coord.y / (GameConst.FACTOR) / GameConst.posFact);
		setSize(active.getRegionWidth() / GameConst.FACTOR, active.getRegionHeight() / GameConst.FACTOR);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Re-anchors y to the panel on every frame, so the button slides with it and sits 5 scaled
		// units above the panel's bottom.
		setPosition(getX(), panel.getY() + 5 / (GameConst.FACTOR) / GameConst.posFact);
		if(state)
			batch.draw(activeTexture, getX(), getY(), getWidth(), getHeight());
		else
			batch.draw(nonActiveTexture, getX(), getY(), getWidth(), getHeight());
	}

	public void action() {
	
	}
	
	public void setActionEnable(){
		if(!panel.state){
			panel.setActionEnable();
		}else{
			if (!state) {
				changeLang();
			}
		}
	}
	
	
	public void changeLang(){

 		// All buttons are cleared before this one is activated, which leaves exactly one button
 		// active.
 		panel.setButtonsState(false);

		setState(true);
		
		GameConst.setLanguage(name);

		panel.menu.newSound();
		notify(index);

	}

	public void setState(boolean state) {
		this.state = state;
	}
	
	public void notify(int num){
		panel.gameInst.langListener.setLang(num, true);
	}

}
