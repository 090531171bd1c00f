/*
 * Integer codes that choose the full or the favourites list, plus two string constants.
 */
package com.selvanor.brainboosters.interfaces;

public interface Extras {
	
	public static final int ALL_LIST=0;
	public static final int FAVOURITE_LIST =1;
	public static final String DATA="id";
	public static final String SELECTION="from";
}
