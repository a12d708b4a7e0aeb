/*
 * Database contract: each call takes SQL with ? placeholders and a matching positional argument
 * array. Reads go through an IVDBQueryReader; writes return a row id or a count.
 */
package org.prilarex.mobile.data.db;

/**
 * Runs SQL with positional arguments (? binds).
 */
public interface IVDBProcessor {
	/**
	 * @return true if at least one row was read
	 */
	public boolean select(String sql, Object[] args, IVDBQueryReader reader);

	/**
	 * @return the row id of the inserted row, or -1
	 */
	public long insert(String sql, Object[] args);

	public int update(String sql, Object[] args);

	public long replace(String sql, Object[] args);

	public int delete(String sql, Object[] args);

	public boolean hasData(String sql, Object[] args);
}
