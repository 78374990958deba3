/*
 * Carries one song's name, URI string, thumbnail string and a decoded Bitmap; every field starts
 * as null and the accessors store and return references unchanged.
 */
package com.info.dto;

import android.graphics.Bitmap;

public class MusicDTO {
	private String songname;
	/**
	 * Holding the Bitmap here keeps its pixel memory alive for as long as this object is
	 * reachable.
	 */
	private Bitmap imgBitMap;
	private String songuri;
	private String thumbimage;

	public Bitmap getImgBitMap() {
		return imgBitMap;
	}

	public void setImgBitMap(Bitmap imgBitMap) {
		this.imgBitMap = imgBitMap;
	}

	public String getSongname() {
		return songname;
	}

	public void setSongname(String songnames) {
		this.songname = songnames;
	}

	public String getSonguri() {
		return songuri;
	}

	public void setSonguri(String songuris) {
		this.songuri = songuris;
	}

	public String getThumbimage() {
		return thumbimage;
	}

	public void setThumbimage(String thumbimages) {
		this.thumbimage = thumbimages;
	}

}
