/*
 * Draws one fixed region at a position scaled down from layout coordinates. If a second region is
 * given, it is drawn first as a strip across the whole screen width at the bottom-left corner.
 */
package com.belvania.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class StaticObject extends Actor
{
	private TextureRegion extraTexture,texture;
	private int layer;
	private Vector2 position;
	
	public StaticObject(TextureRegion texture,TextureRegion extraTexture,Vector2 position,int layer)
	{
		this.extraTexture=extraTexture;
		this.texture=texture;
		this.position=position;
		this.layer=layer;
		setSize(texture.getRegionWidth()/GameConst.FACTOR,texture.getRegionHeight()/GameConst.FACTOR);
		// Layout coordinates are divided by FACTOR and posFact, and yKoef is added only to y, the
		// same conversion the other actors use.
		setPosition(position.x/GameConst.FACTOR/GameConst.posFact,position.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{	
		if(extraTexture!=null)
		{
			// The strip is drawn before the main region so the main region appears over it.
			batch.draw(extraTexture,0,0,Gdx.graphics.getWidth(),extraTexture.getRegionHeight()/GameConst.FACTOR);
		}
		batch.draw(texture,getX(),getY(),getWidth(),getHeight());
	}
}
