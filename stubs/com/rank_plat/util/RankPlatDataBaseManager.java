/*
 * Replacement for the RankPlat SDK's data manager: it keeps the score
 * registrations in the save data, one entry a mode, and gives the ranking
 * page's address. The ranking server itself is not rebuilt.
 */
package com.rank_plat.util;

import org.json.JSONException;
import org.json.JSONObject;

public class RankPlatDataBaseManager {

	/** The ranking site: this machine. */
	private static final String SITE_URL = "http://localhost/";

	private SaveDataUtil saveDataUtil = null;

	public void setSaveDataUtil(SaveDataUtil saveDataUtil) {
		this.saveDataUtil = saveDataUtil;
	}

	public String getRankingPageUrl(String appKey, Integer mode) {
		String url = SITE_URL + "ranking?appKey=" + appKey;
		if (mode != null) {
			url += "&mode=" + mode;
		}
		return url;
	}

	/** Records a registration; a later one for the same mode replaces it. */
	public void saveScore(String appKey, String userName, long score, Long mode,
			Long charaKey, String comment) {
		try {
			String data = saveDataUtil.read();
			JSONObject saveData = data == null ? new JSONObject() : new JSONObject(data);
			JSONObject entry = new JSONObject()
					.put("appKey", appKey)
					.put("userName", userName)
					.put("score", score)
					.putOpt("charaKey", charaKey)
					.put("comment", comment);
			saveData.put(String.valueOf(mode), entry);
			saveDataUtil.write(saveData.toString());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
