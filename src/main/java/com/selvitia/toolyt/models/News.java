/*
 * Maps a news response from JSON: a list of news details, a news list, a read status and a total
 * count. It also has a user_id string with no annotation, which a default Gson reads from the key
 * "user_id".
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class News {
	@SerializedName("newsDetails")
	private ArrayList<NewsDetails> newsDetails;

	@SerializedName("newslist")
	private ArrayList<Newslist> newslists;

	@SerializedName("read_status")
	private int readStatus;

	@SerializedName("totalcount")
	private int totalcount;

	private String user_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public ArrayList<NewsDetails> getNewsDetails() {
		return newsDetails;
	}

	public void setNewsDetails(ArrayList<NewsDetails> newsDetails) {
		this.newsDetails = newsDetails;
	}

	public ArrayList<Newslist> getNewslists() {
		return newslists;
	}

	public void setNewslists(ArrayList<Newslist> newslists) {
		this.newslists = newslists;
	}

	public int getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public int getTotalcount() {
		return totalcount;
	}

	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}
}
