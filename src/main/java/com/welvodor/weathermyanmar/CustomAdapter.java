package com.welvodor.weathermyanmar;

/**
 * The question list's adapter type. QuestionAnswerActivity declares a field of it but lists its
 * questions through its own ArrayListFragment, so nothing more is needed here.
 */
public class CustomAdapter {
}
