/*
 * Slides a language panel open and closed and owns the four language buttons drawn over it. A tap
 * toggles state and starts the motion. draw then moves the panel one step per frame until it
 * reaches its stop, and closes it three seconds after it opened. Buttons read state to choose
 * between opening the panel and switching language.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class LangPanel extends Actor implements TouchAction{
	
	public MyGame gameInst;
	public MainMenu menu;

	public boolean state = false;
	private boolean action = false;
	private TextureRegion panel1,
						  panel2;
	private float velocity = 10;
	private long time;
	private int vertIndent = 20 ,
				interval = 30,
				gorIndent = 20,
				moveTime = 40;
	private Array<LangButton> languages = new Array<LangButton>();
	private TextureAtlas spriteSheet;
	

	
	public LangPanel(MyGame gameInst, MainMenu menu, Vector2 coord, TextureAtlas spriteSheet) {
		this.gameInst = gameInst;
		this.menu = menu;
		this.spriteSheet = spriteSheet;
		panel1 = spriteSheet.findRegion("panel");
		panel2 = spriteSheet.findRegion("panel");
		setPosition(coord.x / (GameConst.FACTOR) / GameConst.posFact, coord.y / (GameConst.FACTOR) / GameConst.posFact);
		setSize(panel1.getRegionWidth() / GameConst.FACTOR, panel1.getRegionHeight() / GameConst.FACTOR);
		// The panel is added before its buttons, so scene2d draws the buttons on top.
		menu.getMainStage().addActor(this);
		addLang(1, "eng", new Vector2(coord.x + 55, coord.y - 0));
		addLang(2, "rus", new Vector2(coord.x + 205, coord.y - 0));
		addLang(3, "bel", new Vector2(coord.x + 355, coord.y - 0));
		addLang(4, "lat", new Vector2(coord.x + 505, coord.y - 0));

		// Activating the saved language calls gameInst.langListener, so that listener must be set
		// first; values outside 1 to 4 leave no button active.
		switch(MyGame.CURRENT_LANGUAGE){
			case 1:
				languages.get(0).changeLang();
				break;
			case 2:
				languages.get(1).changeLang();
				break;
			case 3:
				languages.get(2).changeLang();
				break;
			case 4:
				languages.get(3).changeLang();
				break;
		}
		 
	}

	private void addLang(int id, String name, Vector2 coord) {
		// Textures follow the first letter, so "eng" uses "e_ok" and "e"; get(id - 1) needs the
		// ids to be added in order starting from 1.
		languages.add(new LangButton(this, spriteSheet.findRegion(name.charAt(0) + "_ok"), spriteSheet.findRegion(name.charAt(0) + ""), 
																						   coord, id, name));																											
		menu.getMainStage().addActor(languages.get(id - 1));
	}

	public void draw(Batch batch, float parentAlpha) {
		if (!state)
			batch.draw(panel1, getX(), getY(), getWidth(), getHeight());
		else {
			if(System.currentTimeMillis() - time >= 3000)
				setActionEnable();
			batch.draw(panel2, getX(), getY(), getWidth(), getHeight());
		}
		update();
	}

	private void update() {
		if(action)
			moveTo();
	}

	public void action() {
	}

	public void setButtonsState(boolean state) {
		for (int i = 0; i < languages.size; i++) 
			languages.get(i).setState(false);
	}
	
	private void moveTo() {
			
			// setActionEnable flips velocity before each motion. Opening gives -10, so y rises to
			// 0. Closing gives 10, so y falls to -130/FACTOR/posFact, which is -130 in both scale
			// modes.
			setPosition(getX(), getY() - velocity);
			if(state){
				if(getY() >= 0){
					action = false;
				}
			}else{
				if (getY() <= -130 / (GameConst.FACTOR) / GameConst.posFact) {
					action = false;
			}
		}
	}
	
	public void setActionEnable(){
		if(!state){
			time = System.currentTimeMillis();
			state = true;
		}else{
			state = false;
		}
		action = true;
		velocity *= -1;
		
	}
	
}
