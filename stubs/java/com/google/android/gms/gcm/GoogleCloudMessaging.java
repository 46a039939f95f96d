/*
 * Stand-in for Google Cloud Messaging (play-services-gcm, not served by any registry, and a
 * discontinued Google service). QuestionAnswerActivity only declares a field of this type and
 * calls none of its members. See README.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
}
