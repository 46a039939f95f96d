package com.welvodor.weathermyanmar;

/**
 * Shares a push registration id with the app's server. QuestionAnswerActivity only declares a
 * field of it and never calls it, so it has no members.
 */
public class ShareExternalServer {
}
