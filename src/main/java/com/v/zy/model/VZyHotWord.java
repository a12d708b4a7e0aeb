package com.v.zy.model;

/**
 * A hot word of the composition page: an id and a name, read like a book type.
 */
public class VZyHotWord extends VZyBookType {
}
