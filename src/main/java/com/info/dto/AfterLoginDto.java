/*
 * Holds what the app knows about a logged-in user: the user id and name, a role name, one video,
 * audio and image URL with its id, and the video and audio titles. It also holds separate string
 * arrays for lists of video, audio and image URLs, ids and titles. Every setter stores the value
 * it is given and every getter returns the stored value, with no checks or conversion. Fields have
 * no access modifier, so other classes in the same package can also read and write them directly.
 */
package com.info.dto;

public class AfterLoginDto {

	/**
	 * The single-value fields start as empty strings, so their getters return "" rather than null
	 * until a setter passes null.
	 */
	String user_Id = "";
	String user_Name = "";
	
	String video_Url = "";
	String video_Id = "";
	
	String audio_Url = "";
	String audio_Id = "";
	
	String image_Url = "";
	String image_Id = "";
	
	String RoleName = "";
	public String getVideo_Title() {
		return Video_Title;
	}

	public void setVideo_Title(String video_Title) {
		Video_Title = video_Title;
	}

	public String getAudio_Title() {
		return Audio_Title;
	}

	public void setAudio_Title(String audio_Title) {
		Audio_Title = audio_Title;
	}

	/**
	 * These two title fields are declared after their accessors, which Java allows because field
	 * order inside a class does not matter.
	 */
	String Video_Title = "";
	String Audio_Title = "";
	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	/**
	 * The array fields have no initializer, so their getters return null until the matching setter
	 * is called.
	 */
	String[] video_Url_array;
	String[] video_Id_array;
	String[] audio_Url_array;
	String[] audio_Id_array;
	String[] image_Url_array;
	String[] image_Id_array;
	
	String[] Audio_Title_array;
	String[] Video_Title_array;
	
	/**
	 * Returns the stored array itself, so a caller that changes an element also changes what this
	 * object holds.
	 */
	public String[] getVideo_Url_array() {
		return video_Url_array;
	}

	/**
	 * Stores the caller's array reference without copying it, and nothing here checks that the id,
	 * URL and title arrays have matching lengths.
	 */
	public void setVideo_Url_array(String[] videoUrlArray) {
		video_Url_array = videoUrlArray;
	}

	public String[] getVideo_Id_array() {
		return video_Id_array;
	}

	public void setVideo_Id_array(String[] videoIdArray) {
		video_Id_array = videoIdArray;
	}

	public String[] getAudio_Url_array() {
		return audio_Url_array;
	}

	public void setAudio_Url_array(String[] audioUrlArray) {
		audio_Url_array = audioUrlArray;
	}

	public String[] getAudio_Id_array() {
		return audio_Id_array;
	}

	public void setAudio_Id_array(String[] audioIdArray) {
		audio_Id_array = audioIdArray;
	}

	public String[] getImage_Url_array() {
		return image_Url_array;
	}

	public void setImage_Url_array(String[] imageUrlArray) {
		image_Url_array = imageUrlArray;
	}

	public String[] getImage_Id_array() {
		return image_Id_array;
	}

	public void setImage_Id_array(String[] imageIdArray) {
		image_Id_array = imageIdArray;
	}

	
	public String[] getAudio_Title_array() {
		return Audio_Title_array;
	}

	public void setAudio_Title_array(String[] audio_Title_array) {
		Audio_Title_array = audio_Title_array;
	}

	public String[] getVideo_Title_array() {
		return Video_Title_array;
	}

	public void setVideo_Title_array(String[] video_Title_array) {
		Video_Title_array = video_Title_array;
	}

	public String getUser_Id() {
		return user_Id;
	}

	public void setUser_Id(String userId) {
		user_Id = userId;
	}

	public String getUser_Name() {
		return user_Name;
	}

	public void setUser_Name(String userName) {
		user_Name = userName;
	}

	public String getVideo_Url() {
		return video_Url;
	}

	public void setVideo_Url(String videoUrl) {
		video_Url = videoUrl;
	}

	public String getVideo_Id() {
		return video_Id;
	}

	public void setVideo_Id(String videoId) {
		video_Id = videoId;
	}

	public String getAudio_Url() {
		return audio_Url;
	}

	public void setAudio_Url(String audioUrl) {
		audio_Url = audioUrl;
	}

	public String getAudio_Id() {
		return audio_Id;
	}

	public void setAudio_Id(String audioId) {
		audio_Id = audioId;
	}

	public String getImage_Url() {
		return image_Url;
	}

	public void setImage_Url(String imageUrl) {
		image_Url = imageUrl;
	}

	public String getImage_Id() {
		return image_Id;
	}

	public void setImage_Id(String imageId) {
		image_Id = imageId;
	}
	
}
