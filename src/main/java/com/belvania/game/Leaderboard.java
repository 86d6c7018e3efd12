package com.belvania.game;

public interface Leaderboard {

	public void submitScore(String id, int score);
	
}
