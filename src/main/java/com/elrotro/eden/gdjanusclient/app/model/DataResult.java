package com.elrotro.eden.gdjanusclient.app.model;

/**
 * The answer wrapper of the sentence list read (YasurService.getSentencesAfterSentenceId).
 */
public class DataResult<T> {
}
