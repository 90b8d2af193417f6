/*
 * Replacement for the RankPlat SDK's registration service: each start records
 * the score that the intent carries through the data manager, then stops.
 * Nothing is sent to a ranking server.
 */
package com.rank_plat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.rank_plat.util.RankPlatDataBaseManager;

public abstract class RankPlatBaseService extends Service {

	public abstract RankPlatDataBaseManager getRankPlatDataManager();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		getRankPlatDataManager().saveScore(
				intent.getStringExtra("appKey"),
				intent.getStringExtra("userName"),
				intent.getLongExtra("score", 0),
				intent.hasExtra("mode") ? intent.getLongExtra("mode", 0) : null,
				intent.hasExtra("charaKey") ? intent.getLongExtra("charaKey", 0) : null,
				intent.getStringExtra("comment"));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
