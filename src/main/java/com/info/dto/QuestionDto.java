/*
 * Plain mutable holder for one question in the five-option form: an id, the question text, five
 * option fields and the right answer text. No setter validates anything, so an instance can carry
 * a right answer that matches none of its options; keeping them in step is left to the code that
 * fills it.
 */
package com.info.dto;

/**
 * One question as QuestionsActivity shows it: five options and the right answer, which must
 * match one option's text.
 */
public class QuestionDto {
	/**
	 * Stays 0 until setId runs; an int has no way to mark an absent id.
	 */
	private int id;
	private String question;
	private String firstWrongans;
	private String secondWrongans;
	private String thirdWrongans;
	private String forthWrongans;
	private String fifthWrongans;
	private String rightAns;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getFirstWrongans() {
		return firstWrongans;
	}

	public void setFirstWrongans(String firstWrongans) {
		this.firstWrongans = firstWrongans;
	}

	public String getSecondWrongans() {
		return secondWrongans;
	}

	public void setSecondWrongans(String secondWrongans) {
		this.secondWrongans = secondWrongans;
	}

	public String getThirdWrongans() {
		return thirdWrongans;
	}

	public void setThirdWrongans(String thirdWrongans) {
		this.thirdWrongans = thirdWrongans;
	}

	public String getForthWrongans() {
		return forthWrongans;
	}

	public void setForthWrongans(String forthWrongans) {
		this.forthWrongans = forthWrongans;
	}

	public String getFifthWrongans() {
		return fifthWrongans;
	}

	public void setFifthWrongans(String fifthWrongans) {
		this.fifthWrongans = fifthWrongans;
	}

	public String getRightAns() {
		return rightAns;
	}

	public void setRightAns(String rightAns) {
		this.rightAns = rightAns;
	}
}
