package com.v.zy.model;

/**
 * A city, read like a province (id, name, type): type 0 has counties below it, any other type is
 * itself the county.
 */
public class VZyCity extends VZyProvince {
}
