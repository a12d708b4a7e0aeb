package com.v.zy.model;

/**
 * A volume filter entry: an id and a name, read like a book type (id -1 is the app's own "all"
 * entry).
 */
public class VZyVolumes extends VZyBookType {
}
