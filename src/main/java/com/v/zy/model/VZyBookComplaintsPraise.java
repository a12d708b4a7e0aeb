package com.v.zy.model;

/**
 * A user's praise of a book complaint: the server takes the same record as a report (id, type,
 * time, book_complaints_id, user_id).
 */
public class VZyBookComplaintsPraise extends VZyBookComplaintsReport {
}
