/*
 * Hidden-object actor with an idle animation and optional detect and post-detect animations, all
 * advanced frame by frame from draw. A touch calls setActionEnable, which arms actEnable and
 * resets the move counters. action, called on every draw, then nudges the actor through move. When
 * move reports done, action hands textureInFrame to the level's frame and marks the object found.
 * All three animations share currentFrame and time, so the animation that is running decides the
 * frame shown. Sprites are flipped in place only when the flip flags differ from the copies last
 * applied.
 */
package com.belvania.game;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

public class ToFindObject extends Actor implements TouchAction, Disposable
{
	protected boolean isFliped,isFlipedY;
	private boolean isFlipedY1;
	private boolean isFliped1;
	private boolean postDetectAnimationStart;
	private boolean isMoveWhenDetect,isSoundAfterFound;
	/**
	 * moveTime counts the whole nudge in move() calls, and moveTime1 counts the steps that
	 * actually move. Both are reset to 50 and 10 on each accepted touch.
	 */
	private int currentFrame,moveTime,moveTime1;
	/**
	 * koef scales GameConst.animationInterval for the idle animation only. It becomes 1.5 when
	 * pdAnima replaces the idle frames.
	 */
	private float koef;
	private Vector2 position;
	private Array<Vector2> coords1;
	private Vector2 moveVelocity,movePosition,postDetectPosition;
	private Array<Sprite> animationList,detectAnimationList,postDetectAnima,pdAnima;
	private Array<Sound> animSound;
	/**
	 * time is shared by the idle, detect and post-detect animations. touchTime holds the moment of
	 * the last accepted touch.
	 */
	private long timeInterval,time,touchTime;
	private Sound detectSound,exSound;
	private int index;
	private Levels screen;
	private Boolean animationStart=false,detectAnimationStart=false,referStart=false,found=false,actEnable=false;
	private AnimObject refer;
	private Random rand;
	private TextureRegion textureInFrame;
	/**
	 * isFounded stops the action pass once the detect animation or the refer sequence has
	 * finished.
	 */
	private Boolean isFounded=false;
	/**
	 * Minimum milliseconds between a touch and the frame handoff. It stays 0 unless
	 * setPostDetectAnima sets it to 1000.
	 */
	private long timeToFrame=0;
	
	public ToFindObject(Levels screen,int index,Array<Sprite> animationList,Array<Sprite> detectAnimationList,Vector2 position,long timeInterval,TextureRegion textureInFrame,Vector2 movePosition,Sound detectSound,Sound exSound)
	{
		
		moveVelocity=new Vector2();
		this.movePosition=new Vector2();
		moveTime=50;
		moveTime1=10;
		koef=1;
		animSound=new Array<Sound>();
		rand=new Random();
		coords1=new Array<Vector2>();
		isMoveWhenDetect=true;
		this.screen=screen;
		this.index=index;
		this.animationList=animationList;
		this.detectAnimationList=detectAnimationList;
		this.position=position;
		this.timeInterval=timeInterval;
		this.textureInFrame=textureInFrame;
		this.movePosition=movePosition;
		this.detectSound=detectSound;
		this.exSound=exSound;
		// The distance to movePosition is split over the moveTime1 steps and converted to actor
		// units. Example: a 100-unit layout gap gives 10 layout units per step, which is then
		// divided by FACTOR and posFact.
		moveVelocity.x=(movePosition.x-position.x)/moveTime1/GameConst.FACTOR/GameConst.posFact;
		moveVelocity.y=(movePosition.y-position.y)/moveTime1/GameConst.FACTOR/GameConst.posFact;
		// Size comes from the first idle sprite, so animationList must not be empty.
		setSize(animationList.get(0).getWidth()/GameConst.FACTOR,animationList.get(0).getHeight()/GameConst.FACTOR);
		setPosition(position.x,position.y);
		setPosition(getX()/GameConst.FACTOR/GameConst.posFact,getY()/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
		
	}
	
	public void setSoundAfterFound(boolean isSoundAfterFound)
	{
		this.isSoundAfterFound=isSoundAfterFound;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha)
	{
		// Once the object is found and a post-detect position is set, it is pinned there on every
		// frame and raised to z-index 15.
		if(found&&postDetectPosition!=null)
		{
			setPosition(postDetectPosition.x/GameConst.FACTOR/GameConst.posFact,postDetectPosition.y/GameConst.FACTOR/GameConst.posFact);
			setZIndex(15);
		}
		
		if(!postDetectAnimationStart||isMoveWhenDetect)
			moving();
		if(!postDetectAnimationStart)
		{
			// With a positive timeInterval the idle animation restarts every timeInterval ms. With
			// zero or less it is re-armed on every draw, so it loops without a gap.
			if(timeInterval>0)
			{
				if(System.currentTimeMillis()-time>=timeInterval)
				{
					time=System.currentTimeMillis();
					currentFrame=0;
					// In the timed branch a random clip plays only while the level's sheep reports
					// state 0. The looping branch has no such check.
					if(animSound.size!=0&&(!found||isSoundAfterFound)&&(screen.getSheep().getState()==0))
						animSound.get(rand.nextInt(animSound.size)).play();
					animationStart=true;
				}
			}
			else
			{
				if(animSound.size!=0&&(!found||isSoundAfterFound))
					animSound.get(rand.nextInt(animSound.size)).play();
				animationStart=true;
			}
		}
		action();
		// The idle frame advances every koef*animationInterval ms and wraps to 0 after the last
		// frame, which stops the cycle until it is re-armed.
		if(animationStart&&System.currentTimeMillis()-time>=koef*GameConst.animationInterval)
		{
			currentFrame++;
			time=System.currentTimeMillis();
			if(currentFrame==animationList.size)
			{
				currentFrame=0;
				animationStart=false;
			}
		}
		if(postDetectAnimationStart)
		{
			animationStart=false;
			detectAnimationStart=false;
			if(System.currentTimeMillis()-time>=GameConst.animationInterval)
			{
				currentFrame++;
				time=System.currentTimeMillis();
				// The index runs 25 ticks past the last frame. Because of the clamp at draw time,
				// the final frame is held for those ticks before the animation ends.
				if(currentFrame==postDetectAnima.size+25)
				{
					currentFrame=0;
					postDetectAnimationStart=false;
				}
			}
		}
		if(detectAnimationStart)
		{
			animationStart=false;
			if(System.currentTimeMillis()-time>=GameConst.animationInterval)
			{
				currentFrame++;
				time=System.currentTimeMillis();
				// The detect animation holds its last frame for 10 extra ticks. It then marks the
				// pass finished, and clears actEnable only if the object is found.
				if(currentFrame==detectAnimationList.size+10)
				{
					currentFrame=0;
					if(found)
						actEnable=false;
					isFounded=true;
					detectAnimationStart=false;
				}
			}
		}
		// Once refer.anim(10) returns true, the refer sequence counts as finished, just as the
		// detect animation does.
		if(referStart&&refer.anim(10))
		{
			referStart=false;
			isFounded=true;
		}
		if(postDetectAnimationStart)
		{
			if(isFliped1!=isFliped)
			{
				for(int i=0;i<postDetectAnima.size;i++)
				{
					postDetectAnima.get(i).setFlip(isFliped,isFlipedY);
				}
				for(int i=0;i<animationList.size;i++)
				{
					animationList.get(i).setFlip(isFliped,isFlipedY);
				}
				isFliped1=isFliped;
			}
			
			// The index is clamped to the last post-detect frame, and the drawn size is taken from
			// the current sprite.
			batch.draw(postDetectAnima.get(Math.min(currentFrame,postDetectAnima.size-1)),getX(),getY(),postDetectAnima.get(Math.min(currentFrame,postDetectAnima.size-1)).getWidth()/GameConst.FACTOR,postDetectAnima.get(Math.min(currentFrame,postDetectAnima.size-1)).getHeight()/GameConst.FACTOR);
		}
		else
		{
			if(!detectAnimationStart)
			{
				if(isFliped1!=isFliped)
				{
					if(postDetectAnima!=null)
						for(int i=0;i<postDetectAnima.size;i++)
						{
							postDetectAnima.get(i).setFlip(isFliped,isFlipedY);
						}
					for(int i=0;i<animationList.size;i++)
					{
						animationList.get(i).setFlip(isFliped,isFlipedY);
					}
					isFliped1=isFliped;
				}
				if(isFlipedY1!=isFlipedY)
				{
					if(postDetectAnima!=null)
						for(int i=0;i<postDetectAnima.size;i++)
						{
							postDetectAnima.get(i).setFlip(isFliped,isFlipedY);
						}
					for(int i=0;i<animationList.size;i++)
					{
						animationList.get(i).setFlip(isFliped,isFlipedY);
					}
					isFlipedY1=isFlipedY;
				}
				
				batch.draw(animationList.get(currentFrame),getX(),getY(),getWidth(),getHeight());
			}
			else
			{
				if(isFliped1!=isFliped)
				{
					for(int i=0;i<detectAnimationList.size;i++)
					{
						detectAnimationList.get(i).setFlip(isFliped,isFlipedY);
					}
					isFliped1=isFliped;
				}
				if(isFlipedY1!=isFlipedY)
				{
					for(int i=0;i<detectAnimationList.size;i++)
					{
						detectAnimationList.get(i).setFlip(isFliped,isFlipedY);
					}
					isFlipedY1=isFlipedY;
				}

				// The detect animation is drawn at the size of its first sprite, not at the
				// actor's size.
				batch.draw(detectAnimationList.get(Math.min(currentFrame,detectAnimationList.size-1)),getX(),getY(),detectAnimationList.get(0).getWidth()/GameConst.FACTOR,detectAnimationList.get(0).getHeight()/GameConst.FACTOR);
			}
		}
	}
	public void setPostDetectAnima(Array<Sprite> postDetectAnima,boolean isMoveWhenDetect)
	{
		this.isMoveWhenDetect=isMoveWhenDetect;
		this.postDetectAnima=postDetectAnima;
		// A post-detect animation delays the frame handoff until 1000 ms after the touch.
		timeToFrame=1000;
	}
	
	public void setPDanima(Array<Sprite> pdAnima)
	{
		this.pdAnima=pdAnima;
	}
	
	@Override
	public void action()
	{
		// The first pass after a touch starts the detect animation if one exists and is not
		// running. Otherwise it starts the refer sequence, if one is set.
		if(actEnable&&!isFounded)
		{
			if(found)
				move();
			if(detectAnimationList!=null&&!detectAnimationStart)
			{
				detectAnimationStart=true;
				currentFrame=0;
			}
			else
				if(refer!=null)
					referStart=true;
			
		}
		if(actEnable&&!found)
		{
			if(move())
			{
				if((detectAnimationList!=null&&!detectAnimationStart)||detectAnimationList==null)
				{
					// If the touch was less than timeToFrame ago, found stays false and the check
					// repeats on later draws while actEnable holds.
					if(System.currentTimeMillis()-touchTime>=timeToFrame)
					{
						GameConst.lastActorTouchTime=System.currentTimeMillis();
						screen.setTimeBetw(System.currentTimeMillis(),true);
						// The object's screen centre is passed as the start point and the
						// bottom-panel icon as the target. Both sounds go to the frame.
						screen.getFrame().setInFrameTexture(textureInFrame,new Vector2(getX()+getWidth()/2,getY()+getHeight()/2),screen.getBottomPanel().getIconCoordinates(index),exSound,detectSound,screen.getBottomPanel(),index);
						screen.getFrame().setToDraw(true);
						screen.getFrame().frameZone.setVisible(true);
						found=true;
					}
					if(postDetectAnima!=null)
					{
						postDetectAnimationStart=true;
					}
				}
					
			}
		}
	}
	
	public void afterFoundingAction()
	{
		
	}
	
	private Boolean move()
	{
		// Counts down one frame per call: the actor moves for 10 frames, then stays still until
		// frame 50 snaps it back to its start, and from then on move() returns true. With zero
		// velocity it returns true at once.
		moveTime--;
		moveTime1--;
		if(moveTime<=0||(moveVelocity.x==0&&moveVelocity.y==0))
		{
			if(moveVelocity.x!=0||moveVelocity.y!=0)
				setPosition(position.x/GameConst.FACTOR/GameConst.posFact,position.y/GameConst.FACTOR/GameConst.posFact+GameConst.yKoef);
			return true;
		}
		else
		{
			if(moveTime1>=0)
				setPosition(getX()+moveVelocity.x,getY()+moveVelocity.y);
			return false;
		}
	}
	
	public void setKoef(float koef)
	{
		this.koef=koef;
	}
	
	public void setRefer(AnimObject refer)
	{
		this.refer=refer;
	}
	
	public void addAnimSound(Sound sound)
	{
		animSound.add(sound);
	}
	
	public void setCoordinates(Array<Vector2> coordinates)
	{}
	
	public void moving()
	{}
	
	public void addCoords(float x,float y)
	{
		coords1.add(new Vector2(x,y));
	}
	
	@Override
	public void setActionEnable()
	{
		// A found object whose bottom-panel slot does not report it as found is treated as not
		// found again.
		if(found&&!screen.getBottomPanel().getFounded(index))
			found=false;
		// After the first swap animationList refers to the same Array as pdAnima, so equals is
		// true and the swap runs only once.
		if(pdAnima!=null&&!pdAnima.equals(animationList))
		{
			animationList=pdAnima;
			currentFrame=0;
			setCoordinates(coords1);
			setSize(animationList.get(0).getWidth()/GameConst.FACTOR,animationList.get(0).getHeight()/GameConst.FACTOR);
			setKoef(1.5f);
			timeInterval=0;
		}
		if(postDetectPosition!=null)
		{
			setPosition(postDetectPosition.x/GameConst.FACTOR/GameConst.posFact,postDetectPosition.y/GameConst.FACTOR/GameConst.posFact);
		}
		// Touches are ignored within 10 ms of the level's time and while the frame is being drawn.
		if(System.currentTimeMillis()-screen.getTime()>=10&&!screen.getFrame().getToDraw())
		{
			touchTime=System.currentTimeMillis();
			screen.setTimeBetw(System.currentTimeMillis(),false);
			if(found&&detectSound!=null)
			{
				screen.setTimeBetw(System.currentTimeMillis(),false);
				detectSound.play();
				afterFoundingAction();
			}
			if(found&&postDetectAnima!=null)
			{
				postDetectAnimationStart=true;
				currentFrame=0;
			}
			// Resetting the counters lets move() replay the whole nudge for this touch.
			moveTime=50;
			moveTime1=10;
			actEnable=true;
			isFounded=false;
		}
	}
	
	public void setPostDetectPosition(float x,float y)
	{
		postDetectPosition=new Vector2(x,y);
	}

	/**
	 * Releases the object's own clips when its level is torn down.
	 */
	@Override
	public void dispose()
	{
		if(detectSound!=null)
			detectSound.dispose();
		if(exSound!=null)
			exSound.dispose();
		for(int i=0;i<animSound.size;i++)
			animSound.get(i).dispose();
	}

}
