package com.v.zy.model;

/**
 * An answer a user uploaded for one question: the same record as a standard answer (id,
 * question_id, answers).
 */
public class VZyUserAnswer extends VZyStandardAnswer {
}
