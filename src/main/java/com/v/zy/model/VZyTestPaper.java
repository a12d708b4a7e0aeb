package com.v.zy.model;

/**
 * A test paper a message points at: an id and a name, read like a book type.
 */
public class VZyTestPaper extends VZyBookType {
}
