/*
 * Replacement for the RankPlat SDK's save utility type: it reads and writes
 * the ranking save data.
 */
package com.rank_plat.util;

public interface SaveDataUtil {

	/** The save data, or null when nothing is saved yet. */
	String read();

	void write(String data);
}
