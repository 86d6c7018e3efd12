/*
 * Invisible actor that copies a ToFindObject's position and size on every draw and passes its
 * touches on, so the object can be touched through a second actor that follows it.
 */
package com.belvania.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TransActor extends Actor implements TouchAction
{
	ToFindObject refer;
	
	public TransActor(ToFindObject refer)
	{
		this.refer=refer;
		setPosition(refer.getX(),refer.getY());
		setSize(refer.getWidth(),refer.getHeight());
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{	
		setPosition(refer.getX(),refer.getY());
		setSize(refer.getWidth(),refer.getHeight());
	}
	
	@Override
	public void setActionEnable()
	{
		refer.setActionEnable();
	}
	
	@Override
	public void action()
	{
		
	}
}
