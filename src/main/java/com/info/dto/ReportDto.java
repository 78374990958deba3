package com.info.dto;

/**
 * One answered question for the feedback list: the question, its right answer and how many
 * options were tried before it. Two entries for the same question id are equal.
 */
public class ReportDto {
	private int questionid;
	private String question;
	private String answer;
	private int numberofattempet;

	public int getQuestionid() {
		return questionid;
	}

	public void setQuestionid(int questionid) {
		this.questionid = questionid;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getNumberofattempet() {
		return numberofattempet;
	}

	public void setNumberofattempet(int numberofattempet) {
		this.numberofattempet = numberofattempet;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ReportDto && ((ReportDto) other).questionid == questionid;
	}

	@Override
	public int hashCode() {
		return questionid;
	}
}
