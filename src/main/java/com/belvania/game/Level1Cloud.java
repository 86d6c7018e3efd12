/*
 * Draws a tappable cloud that toggles a thunderstorm. Turning it on swaps the level's shared
 * backgrMusic to the looping thunder track at full volume and seeds rain drops. Turning it off
 * restores the passed-in track at volume 0.2. While it rains, each drawn frame adds a drop and
 * moves all drops. It then paints a full-screen backdrop, the visible drops and the second cloud
 * texture, in that order. Drops live in three parallel arrays, x, y and types, which stay aligned
 * by index.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

public class Level1Cloud extends Actor implements TouchAction, Disposable{
	
	private Levels level;
	private TextureRegion texture1, texture2,
						  backgr;
	private Boolean state = false;
	private Random rand = new Random();
	private int time;
	private Vector2 velocity = new Vector2(-1f, -15f);
	private Array<Integer> x = new Array<Integer>(),
						   y = new Array<Integer>(),
						   types = new Array<Integer>();
	private TextureRegion dribTexture;
	private Array<Sprite> dribs;
	private int dribCounter;
	private Music groza, noGroza;
		public Level1Cloud(Levels level, TextureRegion texture1, TextureRegion texture2, TextureRegion backgr, Array<Sprite> dribs, Vector2 coord, Music noGroza) {
		this.level = level;
		this.texture1 = texture1;
		this.texture2 = texture2;
		this.backgr = backgr;
		this.dribs = dribs;
		// The thunder track is created once per cloud and reused each time the rain starts, until
		// dispose releases it with the level.
		groza = Gdx.audio.newMusic(Gdx.files.internal("data/soundnew/level1/groza.mp3"));
		this.noGroza = noGroza;
		setSize(texture1.getRegionWidth() / GameConst.FACTOR,
			texture1.getRegionHeight() / GameConst.FACTOR);
			setPosition(coord.x / (GameConst.FACTOR) / GameConst.posFact, coord.y / (GameConst.FACTOR) / GameConst.posFact + GameConst.yKoef);
		}
	
	private void startRain() {
		addDribs();
	}

	private void addDribs() {
		x = new Array<Integer>();
		y = new Array<Integer>();
		types = new Array<Integer>();
		for (int i = 0; i < 10; i++) {
			// Drops start inside the cloud's bounds; types picks one of four sprites, so dribs
			// needs at least four entries.
			x.add((int)(rand.nextInt((int)getWidth()) + getX()));
			y.add((int)(rand.nextInt((int)getHeight()) + getY()));
			types.add(rand.nextInt(4));
		}
	}
	
	private void newDrib() {
		if (x.size >= 100)
			dribCounter = 0;
		
		for(int i = 0; i < x.size; i++){
			// Drops at or below 300/FACTOR/posFact, which is 300 in both scale modes, are removed
			// from all three arrays at the same index.
			if(y.get(i) <= 300 / (GameConst.FACTOR) / GameConst.posFact){
				x.removeIndex(i);
				y.removeIndex(i);
				types.removeIndex(i);
			}
		}
		
			x.add((int)(rand.nextInt((int)getWidth()) + getX()));
			y.add((int)(rand.nextInt((int)getHeight()) + getY()));
			types.add(rand.nextInt(4));
		
		
	}

	public void draw(Batch batch, float parentAlpha) {
		if(state){
			time++;
			// time goes from 0 to 1 and is reset here, so a drop is added on every frame.
			if(time == 1){
				newDrib();
				time = 0;
			}
			moveDrib();
			batch.draw(backgr, 0, 0, 1920 , 1080);
			for(int i = 0; i < x.size; i++){
				// A drop shows only once it is below the cloud's bottom by its sprite height minus
				// 20. With cloud y 600, a sprite of 60 and FACTOR 1, it shows at y <= 560, which a
				// drop starting at 600 reaches after three moves of 15.
				if(y.get(i) <= (getY() - (dribs.get(types.get(i)).getHeight() - 20) / GameConst.FACTOR))
					batch.draw((dribTexture = dribs.get(types.get(i))), x.get(i), y.get(i), dribTexture.getRegionWidth() / GameConst.FACTOR, dribTexture.getRegionHeight() / GameConst.FACTOR);
			}
			batch.draw(texture2, getX(), getY(), getWidth(), getHeight());
		}else
			batch.draw(texture1, getX(), getY(), getWidth(), getHeight());	
	}
	
	private void moveDrib(){
		for(int i = 0; i < x.size; i++){
			x.set(i, x.get(i) + ((int)velocity.x));
			y.set(i, y.get(i) + ((int)velocity.y));
		}
	}

	public void action() {	
	
	}

	public void setActionEnable() {
		if(!state){
			// The level's current track is stopped before backgrMusic is replaced, so the replaced
			// track does not keep playing.
			level.backgrMusic.stop();
			level.backgrMusic = groza;
			level.backgrMusic.setVolume(1f);
			level.backgrMusic.setLooping(true);
			level.backgrMusic.play();
			state = true;
		}else{
			level.backgrMusic.stop();
			level.backgrMusic = noGroza;
			level.backgrMusic.setVolume(0.2f);
			level.backgrMusic.setLooping(true);
			level.backgrMusic.play();
			state = false;
		}
		if(state)
			startRain();
		
	}

	/**
	 * Releases only the thunder track; noGroza comes from the caller and is left alone.
	 */
	public void dispose() {
		groza.dispose();
	}

}
