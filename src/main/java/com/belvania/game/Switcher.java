/*
 * Actor that swaps between two regions on each touch and passes the touch on to every
 * ShiftingObject it holds. It can also travel back and forth along a list of waypoints. draw
 * drives the movement each frame. When the switcher is marked to find, draw hands its in-frame
 * region to the level's frame once timeBetw milliseconds have passed since the last swap. At the
 * end of the list the waypoints are reversed, and if turning is enabled both regions are mirrored.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Switcher extends Actor implements TouchAction, Disposable
{
	private Levels screen;
	boolean  found=false;
	private boolean isToFind=false,isFliped,isFliped1,enableTurn;
	private TextureRegion texture1,texture2;
	private TextureRegion textureInFrame;
	private TextureRegion texture;
	private Vector2 position;
	private int index,movingIndex;
	private Array<ShiftingObject> objectList=new Array<ShiftingObject>();
	private Array<Vector2> coordinates=new Array<Vector2>();
	private Vector2 movingVelocity;
	/**
	 * pauseLength counts moving() calls spent waiting at a waypoint. velx is both the arrival
	 * tolerance and the step length along the dominant axis.
	 */
	private int pauseLength=1,pauseCounter=1,velx=2;
	/**
	 * time is stamped by change(). movingTime and movingTimeInterval throttle movement steps, in
	 * milliseconds.
	 */
	private long time,timeBetw=0,movingTime,movingTimeInterval=1;
	private Vector2 currentPosition;
	private Sound detectSound;
		
	public Switcher(Levels screen,TextureRegion texture1,TextureRegion texture2,TextureRegion textureInFrame,Vector2 position,int index,Sound detectSound)
	{
		movingVelocity=new Vector2(velx,velx);
		this.screen=screen;
		this.texture1=texture1;
		this.texture2=texture2;
		this.textureInFrame=textureInFrame;
		this.position=position;
		this.index=index;
		this.detectSound=detectSound;
		texture=texture1;
		setSize(texture1.getRegionWidth()/GameConst.FACTOR,texture.getRegionHeight()/GameConst.FACTOR);
		setPosition(position.x/GameConst.FACTOR/GameConst.posFact,position.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
		// currentPosition and position are the same Vector2 object, so moving also changes
		// position.
		currentPosition=position;
	}
	
	public void setTimeBetw(long timeBetw)
	{
		this.timeBetw=timeBetw;
	}
	
	public void addObject(ShiftingObject object)
	{
		objectList.add(object);
	}
	
	public void change()
	{
		time=System.currentTimeMillis();
		if(texture==texture1)
			texture=texture2;
		else
			texture=texture1;
	}
	
	public void moving()
	{
		
		if(coordinates.size>0&&System.currentTimeMillis()-movingTime>=movingTimeInterval)
		{
			movingTime=System.currentTimeMillis();
			// A waypoint counts as reached when both axes are within velx; the actor then waits
			// pauseLength frames before heading on. A single waypoint is where it stays.
			if(Math.abs(currentPosition.x-coordinates.get(movingIndex).x)<velx&&Math.abs(currentPosition.y-coordinates.get(movingIndex).y)<velx)
			{
				pauseCounter--;
				if(pauseCounter==0&&coordinates.size>1)
				{	
					movingIndex++;
					if(movingIndex>=coordinates.size)
					{
						// Reversing the list puts the waypoint just reached at index 0, so index 1
						// is the next target and the path runs back the other way.
						coordinates=turnArray(coordinates);
						movingIndex=1;
						if(enableTurn)
						{
							if(isFliped)
								isFliped=false;
							else
								isFliped=true;
						}
					}
					newVelocity();
				}
			}
			else
			{
				currentPosition.x+=movingVelocity.x;
				currentPosition.y+=movingVelocity.y;
				setX(currentPosition.x/GameConst.FACTOR/GameConst.posFact);
				setY(currentPosition.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
				// Every step taken resets the countdown, so each arrival waits the full
				// pauseLength.
				pauseCounter=pauseLength;			
			}
		}
	}
	
	public void enableTurn()
	{
		enableTurn=true;
	}
	
	public void disableTurn()
	{
		enableTurn=false;
	}
	
	public void newVelocity()
	{
		Vector2 koef=new Vector2();
		koef.x=Math.abs(currentPosition.x-coordinates.get(movingIndex).x)/velx;
		koef.y=Math.abs(currentPosition.y-coordinates.get(movingIndex).y)/velx;
		// Dividing by the larger axis ratio makes the dominant axis advance exactly velx per step.
		// Example: going from (0,0) to (10,4) with velx 2 gives koef (5,2), so a is 5 and the
		// velocity is (2, 0.8).
		float a=Math.max(koef.x,koef.y);
		movingVelocity=new Vector2((coordinates.get(movingIndex).x-currentPosition.x)/a,(coordinates.get(movingIndex).y-currentPosition.y)/a);
	}
	
	public <T> Array<T> turnArray(Array<T> array)
	{
		Array<T> a=new Array<T>();
		for(int i=array.size-1;i>=0;i--)
		{
			a.add(array.get(i));
		}
		return a;
	}
	
	public void setMovingTimeInterval(int interval)
	{
		this.movingTimeInterval=interval;
	}
	
	public void setPauseLength(int pauseLength)
	{
		this.pauseLength=pauseLength;
	}
	
	public void addCoordinates(float x,float y)
	{
		coordinates.add(new Vector2(x,y));
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{	
		moving();
		// time!=0 means change() has run at least once, so the switcher is only handed over after
		// a touch.
		if(isToFind&&!found&&System.currentTimeMillis()-time>=timeBetw&&time!=0)
		{
			screen.getFrame().setInFrameTexture(textureInFrame,new Vector2(getX()+getWidth()/2,getY()+getHeight()/2),screen.getBottomPanel().getIconCoordinates(index),detectSound,null,screen.getBottomPanel(),index);
			screen.getFrame().setToDraw(true);
			setPosition(position.x/GameConst.FACTOR/GameConst.posFact,position.y/GameConst.FACTOR/GameConst.posFact);
			found=true;
		}
		// flip mutates the regions themselves, so it runs only when isFliped differs from the last
		// applied value. isFliped1 records that value.
		if(isFliped1!=isFliped)
		{
			texture1.flip(true,false);
			texture2.flip(true,false);
			isFliped1=isFliped;
		}
		batch.draw(texture,getX(),getY(),getWidth(),getHeight());
	}
	
	public void setIsToFind(boolean isToFind)
	{
		this.isToFind=isToFind;
	}
	
	@Override
	public void setActionEnable()
	{
		change();
		// A switcher that is to be found does not play its sound here. The sound goes to the frame
		// instead.
		if(detectSound!=null&&!isToFind)
			detectSound.play();
		// Every linked ShiftingObject is toggled in the same touch.
		for(int i=0;i<objectList.size;i++)
		{
			objectList.get(i).change();
		}
	}
	
	@Override
	public void action()
	{}

	/**
	 * Releases the touch sound when the level is torn down.
	 */
	@Override
	public void dispose()
	{
		if(detectSound!=null)
			detectSound.dispose();
	}
}
