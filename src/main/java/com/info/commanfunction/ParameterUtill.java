/*
 * Names of the POST fields that the log tasks send to the handler, so each field name is written
 * only once. EnterBy is always sent with a fixed value, not with user data. The task that needs a
 * given id adds it, for example QuestionId.
 */
package com.info.commanfunction;

public class ParameterUtill {
	
	public static String UserID = "UserID";
	public static String UserName = "UserName";
	public static String RoleName = "RoleName";
	public static String ActionPerformed = "ActionPerformed";
	public static String MobileDateTime="MobileDateTime";
	public static String EnterBy="EnterBy";
	public static String IPAddress="IPAddress";
	public static String DeviceName="DeviceName";
	public static String DeviceVersion="DeviceVersion";
	public static String AppVersion="AppVersion";
	public static String MediaID="MediaID";
	public static String QuestionId = "QuestionId";
	public static String ReadingId="ReadingId";
	public static String Question="Question";
}
