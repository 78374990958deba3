/*
 * Checks QuestionAnsJSONParser against a reply fetched through CustomHttpClient from a local
 * RitualHandlerServer, then against hand-written arrays with a malformed element and against null
 * input.
 */
package com.info.parser;

import static org.junit.Assert.assertEquals;

import com.info.dto.QuestionAnswerDto;
import com.info.services.CustomHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ritualhandler.RitualHandlerServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnsJSONParserTest {

	@Test
	public void readsTheHandlersQuestions() throws Exception {
		// Started without the Host rule, so RITUAL_HANDLER is left as it is; the server URL goes
		// straight to the post.
		RitualHandlerServer server = RitualHandlerServer.start();
		ArrayList<NameValuePair> post = new ArrayList<>();
		post.add(new BasicNameValuePair("Media_id", "101"));
		post.add(new BasicNameValuePair("key", "GetMediaDetail"));
		String reply = CustomHttpClient.executeHttpPost(server.url(), post);
		server.stop();

		List<QuestionAnswerDto> questions = new QuestionAnsJSONParser(reply).parseData();
		assertEquals(2, questions.size());
		assertEquals(11, questions.get(0).getQuestionId());
		assertEquals("At the assembly point", questions.get(0).getCorrectAnswer());
		assertEquals("Which number do you call for the fire service?", questions.get(1).getQuestion());
		assertEquals("999", questions.get(1).getOption4());
	}

	@Test
	public void aMalformedElementStopsParsingAndKeepsTheQuestionsBeforeIt() {
		String good = "{\"QuestionId\":1,\"Question\":\"Q\",\"Option1\":\"a\",\"Option2\":\"b\","
				+ "\"Option3\":\"c\",\"Option4\":\"d\",\"Answer\":\"a\"}";
		// The middle element has a non-numeric QuestionId and no options, so parsing stops there:
		// only the first of the three elements is kept, never the third.
		String json = "[" + good + ",{\"QuestionId\":\"two\",\"Question\":\"Q\"}," + good + "]";
		assertEquals(1, new QuestionAnsJSONParser(json).parseData().size());
		// A null reply gives an empty list, not an exception.
		assertEquals(0, new QuestionAnsJSONParser(null).parseData().size());
	}
}
