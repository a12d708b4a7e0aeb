package com.v.zy.model;

/**
 * A subject filter entry: an id and a name, read like a book type.
 */
public class VZySubject extends VZyBookType {
}
