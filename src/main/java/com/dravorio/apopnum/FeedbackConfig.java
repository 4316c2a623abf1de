/*
 * Holds the feedback address, resolved once at class load and publicly writable.
 */
package com.dravorio.apopnum;

public class FeedbackConfig {
    public static String feedbackEmail = strings.StringResolver.resolve(new byte[]{}, "");
}
