package com.v.zy.model;

/**
 * A grade filter entry: an id and a name, read like a book type.
 */
public class VZyGrade extends VZyBookType {
}
