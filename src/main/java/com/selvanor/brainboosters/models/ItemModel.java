/*
 * Plain holder returned by DataBaseHelper queries and read by both activities; the id is kept as
 * text and parsed to int only for next and previous lookups, and all fields stay null when no row
 * matched.
 */
package com.selvanor.brainboosters.models;

/**
 * One row of the prebuilt database: id, title, description and whether it is a favourite.
 */
public class ItemModel {
	private String id;
	private String title;
	private String description;
	private boolean favorite;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
