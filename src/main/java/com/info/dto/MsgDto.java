package com.info.dto;

/**
 * A page text for AboutActivity and the URL that replaces its "{url}" placeholder.
 */
public class MsgDto {
	private String masg;
	private String url;

	public String getMasg() {
		return masg;
	}

	public void setMasg(String masg) {
		this.masg = masg;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
