/*
 * Turns a JSON array string, passed to the constructor, into a list of QuestionAnswerDto, one per
 * array element. Each element must have an integer "QuestionId" and string "Question", "Option1"
 * to "Option4" and "Answer" values. If the input is null, an empty list comes back. A
 * JSONException stops the loop, and the entries built before the bad element are still returned.
 */
package com.info.parser;

import android.util.Log;

import com.info.dto.QuestionAnswerDto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAnsJSONParser {

	private static final String TAG_QUESTION="Question";
	private static final String TAG_QUESTION_ID="QuestionId";
	private static final String TAG_OPTION1="Option1";
	private static final String TAG_OPTION2="Option2";
	private static final String TAG_OPTION3="Option3";
	private static final String TAG_OPTION4="Option4";
	private static final String TAG_ANSWER="Answer";
	
	
	
	int questionId ;
	String question, option1,option2,option3,option4,correctAnswer;
	JSONArray jArray = null;
	/**
	 * The list is a field, so each call to parseData appends to it, and a second call on the same
	 * parser returns every question twice.
	 */
	ArrayList<QuestionAnswerDto> qaList=new ArrayList<QuestionAnswerDto>();
	QuestionAnswerDto qaDto=new QuestionAnswerDto();
	String jsonResponse;
	
	public QuestionAnsJSONParser(String jsnResponse){
		jsonResponse=jsnResponse;
	}
	
	public ArrayList<QuestionAnswerDto> parseData(){
		JSONObject jsonObject;
		if(jsonResponse != null){
			try{  
				jArray = new JSONArray(jsonResponse);
				
				for(int i=0;i<jArray.length();i++){	
					jsonObject = jArray.getJSONObject(i);
					// getInt and getString throw JSONException when a key is missing or its value
					// cannot be converted, which ends parsing at this element.
					questionId = jsonObject.getInt(TAG_QUESTION_ID);
					question = jsonObject.getString(TAG_QUESTION);
					option1 = jsonObject.getString(TAG_OPTION1);
					option2 = jsonObject.getString(TAG_OPTION2);
					option3 = jsonObject.getString(TAG_OPTION3);
					option4 = jsonObject.getString(TAG_OPTION4);
					correctAnswer =jsonObject.getString(TAG_ANSWER);
					// Logs each parsed row at error level, so every question shows up in the error
					// log.
					Log.e("question,option and answers",questionId+","+question+","+option1+","+option2+","+option3+","+option4+","+correctAnswer);
					// each question gets its own entry in the list
					qaDto=new QuestionAnswerDto();
					qaDto.setQuestionId(questionId);
					qaDto.setQuestion(question);
					qaDto.setOption1(option1);
					qaDto.setOption2(option2);
					qaDto.setOption3(option3);
					qaDto.setOption4(option4);
					qaDto.setCorrectAnswer(correctAnswer);
					qaList.add(qaDto);
				}			
			} catch (JSONException e) {  
				e.printStackTrace();  
			} 
		}
		return qaList;
	}
	  
	
}
