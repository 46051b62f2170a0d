/*
 * Holds one score-board entry: nickname, creation time string, three scores, rank and email, set
 * once by the constructor and read through getters that box the scores as Integer.
 */
package net.ralnodor.myBingo;

public class Record {
	public String nickname;
	public String create_at;
	public int score;
	public int rank;
	public String email;
	public int score2;
	public int score3;
	public Record(String nickname, String create_at,
			int score, int rank, String email, int score2, int score3){
		this.nickname = nickname;
		this.create_at = create_at;
		this.score = score;
		this.rank = rank;
		this.email = email;
		this.score2 = score2;
		this.score3 = score3;
	}
	public String getUser(){
		return nickname;
	}
	public int getRank() {
		return rank;
	}
	/**
	 * Returns the first score field.
	 */
	public Integer getResult() {
		return score;
	}
	public Integer getScore2() {
		return score2;
	}	
	public Integer getScore3() {
		return score3;
	}		
}
